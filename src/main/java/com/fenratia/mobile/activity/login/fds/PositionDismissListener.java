/*
 * When the position error dialog is dismissed, asks the login listener to open a URL with the
 * activity and a null value.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.DialogInterface;

class PositionDismissListener implements DialogInterface.OnDismissListener {

    private final FdsPositionSelectFragment owner;

    PositionDismissListener(FdsPositionSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        owner.loginListener.openUrl(owner.getActivity(), null);
    }
}
