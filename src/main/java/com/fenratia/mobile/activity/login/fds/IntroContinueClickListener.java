/*
 * Forwards a click on the intro screen's Continue button to onContinueClick of the
 * FdsTelephoneIntroFragment it was built with.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class IntroContinueClickListener implements View.OnClickListener {

    private final FdsTelephoneIntroFragment owner;

    IntroContinueClickListener(FdsTelephoneIntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onContinueClick();
    }
}
