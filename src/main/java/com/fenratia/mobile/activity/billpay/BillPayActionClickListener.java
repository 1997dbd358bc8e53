/*
 * Resets the pay bill form through PayBillFragment.resetForm on every click, whichever view was
 * clicked.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class BillPayActionClickListener implements View.OnClickListener {
    private final PayBillFragment fragment;

    BillPayActionClickListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.resetForm();
    }
}
