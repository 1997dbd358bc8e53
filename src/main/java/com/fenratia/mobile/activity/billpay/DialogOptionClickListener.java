/*
 * Turns a choice in the file dialog into a filing: it closes the dialog, maps the chosen position
 * to a payment method and submits it through the activity.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.retail.billpay2.PaymentMethod;

class DialogOptionClickListener implements DialogInterface.OnClickListener {

    private final BillPayEBillDetailsActivity activity;

    DialogOptionClickListener(final BillPayEBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.fileDialog.dismiss();

        // Positions are shifted by one into the constants array, so entry 0 is never chosen here.
        // Example: the first option, which 0, reads billPaymentMethods[1].
        final PaymentMethod method = PaymentMethod.fromCode(AppConstants.billPaymentMethods[which + 1]);

        activity.submitFiling(method);
        activity.fileDialog = null;
    }
}
