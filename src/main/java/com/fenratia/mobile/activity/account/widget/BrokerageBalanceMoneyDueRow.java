/*
 * Balance table data row whose constructors pass a label, either a string resource id or literal
 * text, and an amount straight to DataRow.
 */
package com.fenratia.mobile.activity.account.widget;

import java.math.BigDecimal;

public class BrokerageBalanceMoneyDueRow extends BalanceTableListViewSection.DataRow {

    public BrokerageBalanceMoneyDueRow(BalanceTableListViewSection balanceTableListViewSection, int pResourceId,
            BigDecimal pNumberValue) {
        // DataRow is an inner class, so the qualified outer.super call supplies its enclosing
        // section instance.
        balanceTableListViewSection.super(pResourceId, pNumberValue);
    }

    public BrokerageBalanceMoneyDueRow(BalanceTableListViewSection balanceTableListViewSection, String text,
            BigDecimal pNumberValue) {
        balanceTableListViewSection.super(text, pNumberValue);
    }

}
