/*
 * When a dialog it is attached to is dismissed, opens the next screen through the access code
 * fragment's loginListener, with request code -1 and that fragment's arguments.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.DialogInterface;

class NavigateBackOnDismissListener implements DialogInterface.OnDismissListener {
    final FdsAccessCodeFragment owner;

    NavigateBackOnDismissListener(FdsAccessCodeFragment fdsAccessCodeFragment) {
        owner = fdsAccessCodeFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.loginListener.openScreen(owner.getActivity(), -1, owner.getArguments());
    }
}
