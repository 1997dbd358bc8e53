package com.fenratia.mobile.activity.account.widget;

import android.view.View;

/**
 * Forwards any click to the layout's accountFragment, or to the older balances activity when the
 * layout was filled by renderData.
 */
class BankBalancesClickListener implements View.OnClickListener {

    final BankBalancesTableLayout layout;

    BankBalancesClickListener(BankBalancesTableLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (this.layout.accountFragment != null) {
            this.layout.accountFragment.openPendingTransactions();
        } else {
            this.layout.balancesActivity.showPendingTransactions();
        }
    }
}
