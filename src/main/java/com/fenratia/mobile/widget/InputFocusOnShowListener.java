/*
 * Prepares a dialog's EditText as the dialog appears: it makes the field focusable, moves the
 * cursor after the existing text, requests focus and forces the soft keyboard open.
 * LegEntryWidget.showQuantityDialog installs it on the quantity dialog.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class InputFocusOnShowListener implements
        DialogInterface.OnShowListener {

    final EditText field;
    final Context context;

    InputFocusOnShowListener(EditText field, Context context) {
        this.field = field;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        field.setFocusable(true);
        field.setFocusableInTouchMode(true);
        field.setSelection(field.getText().length());
        field.requestFocus();
        InputMethodManager mgr = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(field,
                InputMethodManager.SHOW_FORCED);
    }
}
