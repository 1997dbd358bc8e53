/*
 * Forwards each check change on the order-type radio group to the fragment's onOrderTypeSelected;
 * the clearCheck in setupFields arrives here as -1.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class OrderTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OrderEntryBaseFragment orderEntry;

    OrderTypeChangeListener(OrderEntryBaseFragment fragment) {
        this.orderEntry = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        this.orderEntry.onOrderTypeSelected(checkId);
    }
}
