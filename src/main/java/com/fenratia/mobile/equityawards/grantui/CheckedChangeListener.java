/*
 * Forwards a check-state change on a ticker row to the caller's ItemTouchListener, after first
 * copying the new state into the row's FilterItem.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.widget.CompoundButton;

import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.recyclerView.RecyclerListeners;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MultiTickerViewHolder holder;
    final RecyclerListeners.ItemTouchListener listener;
    final FilterItem item;

    CheckedChangeListener (MultiTickerViewHolder holder, RecyclerListeners.ItemTouchListener listener, FilterItem item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener the change is dropped entirely, so the item's active flag is not
        // updated either.
        if (listener!=null) {
            item.setActive(isChecked);
            listener.onItemTouch(buttonView, item);
        }
    }
}
