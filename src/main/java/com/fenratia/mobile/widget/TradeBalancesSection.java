/*
 * Shows a table of account balances, one AccountBalanceRow per AccountBalance, in the table
 * inflated from widget_trade_balances_section. setData rebuilds the table on every call.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.fenratia.mobile.trade.multileg.domain.AccountBalance;

public class TradeBalancesSection extends RelativeLayout {
    private LayoutInflater inflater;

    private TableLayout balancesTable;

    public TradeBalancesSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public TradeBalancesSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TradeBalancesSection(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_trade_balances_section, this, true);

        balancesTable = (TableLayout) findViewById(R.id.trade_orderEntry_section_balances_content);
    }

    /**
     * Rows are cleared before the null or empty check, so a null or empty array leaves an empty
     * table instead of the previous rows. Otherwise rows are added in array order; for example,
     * three balances give three rows.
     */
    public void setData(AccountBalance[] remainingBalances) {
        // Remove all existing rows
        balancesTable.removeAllViews();

        if (remainingBalances == null || remainingBalances.length <= 0) {
            return;
        }

        for (AccountBalance balance : remainingBalances) {
            AccountBalanceRow row = new AccountBalanceRow(getContext());
            row.setData(balance);

            balancesTable.addView(row);
        }
    }
}
