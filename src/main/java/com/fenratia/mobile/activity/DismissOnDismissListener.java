/*
 * Calls dismiss on the dialog from its own dismiss callback.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

final class DismissOnDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
    
}
