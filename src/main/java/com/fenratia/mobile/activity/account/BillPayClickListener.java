package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.activity.navigation.NavigationHelper2;

/**
 * Forwards the tap to NavigationHelper2.openBillPay with the host activity current at click time.
 */
class BillPayClickListener implements View.OnClickListener {
    final AccountSummaryFragment fragment;

    BillPayClickListener(AccountSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationHelper2.openBillPay(fragment.getHostActivity());
    }
}
