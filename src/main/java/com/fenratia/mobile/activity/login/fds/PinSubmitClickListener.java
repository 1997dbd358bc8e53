/*
 * Forwards each click on the submit button to PinSubmitFragment.submitPin, which shows progress
 * and starts the pin check.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class PinSubmitClickListener implements View.OnClickListener {
    final PinSubmitFragment owner;

    PinSubmitClickListener(PinSubmitFragment pinSubmitFragment) {
        owner = pinSubmitFragment;
    }

    @Override
    public void onClick(View v) {
        owner.submitPin();
    }
}
