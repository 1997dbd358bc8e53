/*
 * When the error dialog it is attached to closes, opens the next screen with request code -1 and
 * the pin screen's arguments, which then hold the failed reply.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.DialogInterface;

class PinSubmitDismissListener implements DialogInterface.OnDismissListener {
    final PinSubmitFragment owner;

    PinSubmitDismissListener(PinSubmitFragment pinSubmitFragment) {
        owner = pinSubmitFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.navigator.openScreen(owner.getActivity(), -1, owner.getArguments());
    }
}
