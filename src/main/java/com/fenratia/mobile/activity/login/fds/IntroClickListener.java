/*
 * Forwards each click to the access code fragment's submitAccessCode, so the submit logic stays in
 * that fragment.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class IntroClickListener implements View.OnClickListener {
    final FdsAccessCodeFragment owner;

    IntroClickListener(FdsAccessCodeFragment fdsAccessCodeFragment) {
        owner = fdsAccessCodeFragment;
    }

    @Override
    public void onClick(View v) {
        owner.submitAccessCode();
    }
}
