/*
 * Forwards each click on the pin intro's continue button to PinIntroFragment.onContinueClick,
 * which opens the pin entry screen.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class PinIntroClickListener implements View.OnClickListener {
    final PinIntroFragment owner;

    PinIntroClickListener(PinIntroFragment pinIntroFragment) {
        owner = pinIntroFragment;
    }

    @Override
    public void onClick(View v) {
        owner.onContinueClick();
    }
}
