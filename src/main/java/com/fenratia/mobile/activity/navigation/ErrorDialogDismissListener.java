/*
 * Dismiss listener for the restricted-feature dialog shown by NavItemClickListener; dismissing the
 * dialog does nothing further.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;

class ErrorDialogDismissListener implements DialogInterface.OnDismissListener
{
    final NavItemClickListener parent;

    ErrorDialogDismissListener(NavItemClickListener parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {}
}
