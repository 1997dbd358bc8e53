/*
 * Reacts to a tap on a filter row by updating that item in the adapter, then enables the apply
 * button only when at least one item is active, so an empty selection cannot be applied.
 */
package com.fenratia.mobile.equityawards.ui;

import android.view.View;

import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

class SymbolSelectionListener implements ItemTouchListener
{
    final SymbolFilterFragment owner;

    SymbolSelectionListener(SymbolFilterFragment owner)
    {
        this.owner = owner;
    }


    @Override
    public void onItemTouch(View view, Object data)
    {
        FilterItem value = (FilterItem)data;
        owner.symbolFilter.updateItem(value);
        boolean active = false;
        for (FilterItem item : owner.symbolFilter.getItems())
        {
            if (item.getActive())
            {
                active = true;
                break;
            }
        }

        owner.applyButton.setEnabled(active);
    }
}
