/*
 * Handles the apply button: when streamService.addItems accepts the adapter's items, it stores
 * them, saves the snapshot state and logs the change, then in every case goes back.
 */
package com.fenratia.mobile.equityawards.ui;

import android.view.View;

class SymbolFilterClickListener implements View.OnClickListener
{
    final SymbolFilterFragment owner;
    
    SymbolFilterClickListener(SymbolFilterFragment owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View v)
    {
        if (owner.streamService.addItems(owner.symbolFilter.getItems()))
        {
            owner.streamService.setItems(owner.symbolFilter.getItems());
            owner.streamService.getSnapshot().saveState();
            owner.analytics.logTiming("EAC Symbol Filter Changed", 1L);
        }
        owner.getActivity().onBackPressed();
    }

}
