/*
 * Negative-button handler for the quantity dialog; it does nothing, so the dialog just closes.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnClickListener {

    DialogCancelListener2() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    // Just close
    }
}
