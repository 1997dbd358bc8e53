/*
 * Builds one table section of a sectioned list from a single brokerage balance object. setBalances
 * creates a BalanceTableAdapter, gives it a header title, a total-value detail row and, when
 * present, a cash row, then appends it with addSection. refresh clears every section and notifies
 * the list. Each setBalances call without a refresh in between adds one more section after the
 * existing ones.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;

import com.fenratia.mobile.R;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.widget.SectionedAdapter;

public class BalancesAdapter extends SectionedAdapter {

    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_ROW = 3;

    Activity activity;

    public BalancesAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        separatorsEnabled = false;
        leadingSeparator = false;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public void refresh () {
        clearSections();
        notifyDataSetChanged();
    }

    public void setBalances (BrokerageAccountBalance balanceData) {
        if (balanceData != null) {
            addBalancesTab(balanceData);
        }
    }

    private void addBalancesTab(BrokerageAccountBalance balanceData) {

        if (balanceData != null) {

            BalanceTableAdapter adapter = new BalanceTableAdapter(getInflater());

            adapter.setHeaderTextResId(R.string.account_brkrbph_tab_balances);

            adapter.addDetailRow(adapter.new AccountDetailsInfoView(R.string.charitableBalance_TotalBalance,
                    balanceData.getAcctTotVal()));
            // The cash row needs both the cash/money-market object and its cash value to be
            // non-null. The total row above is added with no such check.
            if (balanceData.getCashMnyMkt() != null && balanceData.getCashMnyMkt().getCash() != null) {
                adapter.addRow(adapter.new AccountDetailsInfoView(R.string.charitableBalance_GrantingBalance,
                        balanceData.getCashMnyMkt().getCash()));
            }
            addSection(adapter);
        }
    }
}
