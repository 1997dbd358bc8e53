/*
 * Forwards clicks on the clear button to its OrderStatusFilterButton, which notifies any
 * registered filter-clear listener.
 */
package com.fenratia.mobile.activity.trade.widget;

import android.view.View;

class OrderStatusFilterClearClickListener implements View.OnClickListener {
    final OrderStatusFilterButton button;

    OrderStatusFilterClearClickListener(OrderStatusFilterButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.notifyFilterClear();
    }
}
