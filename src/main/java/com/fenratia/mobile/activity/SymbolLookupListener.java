/*
 * Search-control listener installed by configureMenuItems; it opens symbol lookup through the
 * owning drawer fragment.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class SymbolLookupListener implements View.OnClickListener {

    final NavigationDrawerFragment owner;

    SymbolLookupListener(NavigationDrawerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openSymbolLookup();
    }

}
