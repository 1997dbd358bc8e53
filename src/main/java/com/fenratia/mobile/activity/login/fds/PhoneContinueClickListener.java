/*
 * Forwards a Continue click to FdsTelephoneSelectFragment.onContinueClick, which ignores it until
 * a phone has been selected.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class PhoneContinueClickListener implements View.OnClickListener {
    final FdsTelephoneSelectFragment owner;

    PhoneContinueClickListener(FdsTelephoneSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onContinueClick();
    }
}
