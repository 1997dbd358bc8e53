/*
 * Forwards each click on the intro's continue button to SecurityIntroFragment.onContinueClick,
 * which opens the position selection screen.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class IntroContinueListener implements View.OnClickListener {
    final SecurityIntroFragment owner;

    IntroContinueListener(SecurityIntroFragment securityIntroFragment) {
        owner = securityIntroFragment;
    }

    @Override
    public void onClick(View v) {
        owner.onContinueClick();
    }
}
