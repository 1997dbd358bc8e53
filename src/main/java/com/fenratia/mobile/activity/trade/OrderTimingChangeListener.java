/*
 * Forwards each check change on the timing radio group to the fragment's onOrderTimingSelected
 * with the checked id, which is -1 when the group is cleared.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class OrderTimingChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OrderEntryBaseFragment orderEntry;

    OrderTimingChangeListener(OrderEntryBaseFragment fragment) {
        this.orderEntry = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        this.orderEntry.onOrderTimingSelected(checkId);
    }
}
