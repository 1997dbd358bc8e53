package com.fenratia.mobile.activity.account.widget;

import android.view.View;

/**
 * Forwards any click to the layout's accountFragment, which must be set before the first click.
 */
class BankBalancesClickListener implements View.OnClickListener {

    final BankBalancesTableLayout layout;

    BankBalancesClickListener(BankBalancesTableLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        this.layout.accountFragment.openPendingTransactions();
    }
}
