/*
 * Cancel-button handler that stops the parent's loader, then calls the parent's listener
 * onCancelled, reading both fields when clicked.
 */
package com.fenratia.mobile.event.bus;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BaseDialog dialog;

    CancelClickListener(BaseDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.loader.cancel();
        dialog.listener.onCancelled();
    }
}
