/*
 * Forwards clicks on the filter section to its OrderStatusFilterButton, which notifies any
 * registered filter-click listener.
 */
package com.fenratia.mobile.activity.trade.widget;

import android.view.View;

class OrderStatusFilterButtonClickListener implements View.OnClickListener {
    final OrderStatusFilterButton button;

    OrderStatusFilterButtonClickListener(OrderStatusFilterButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.notifyFilterClick();
    }
}
