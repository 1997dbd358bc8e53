/*
 * Treats cancelling the fragment's dialog as a back press on its activity, so cancelling leaves
 * the screen just as Back would.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

class FragmentCancelListener implements DialogInterface.OnCancelListener {
    private final PayBillFragment fragment;

    FragmentCancelListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.getActivity().onBackPressed();
    }
}
