/*
 * Click handler that shows a confirm dialog with continue and cancel buttons; an
 * AmexConfirmDialogListener receives the choice and reaches the fragment through this listener's
 * field.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityDialogs;

class AmexConfirmClickListener implements View.OnClickListener {
    final CreditCardBalanceFragment fragment;

    AmexConfirmClickListener(final CreditCardBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        // Shown through the fragment's FragmentManager with a null tag.
        ActivityDialogs
                .createConfirmDialog(fragment.getHostActivity(), R.string.confirm_dialog_title,
                        R.string.go_to_amex_popup_msg, R.string.continue_button, R.string.cancel,
                        new AmexConfirmDialogListener(this)).show(fragment.getFragmentManager(), null);
    }
}
