/*
 * Forwards every check change on the radio group it is attached to (the reinvestment group) to the
 * fragment's clearSelectAll, ignoring the new id.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class OrderActionChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OrderEntryBaseFragment orderEntry;

    OrderActionChangeListener(OrderEntryBaseFragment fragment) {
        this.orderEntry = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        this.orderEntry.clearSelectAll();
    }
}
