/*
 * Passes each recycler item touch, with its view and row data, to
 * AccountPositionsFragment.handleItemClick, which chooses the action by the view's id.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.recyclerView.RecyclerListeners;

class PositionItemClickListener2 implements RecyclerListeners.ItemTouchListener {

    final AccountPositionsFragment owner;

    PositionItemClickListener2(AccountPositionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemTouch(View view, Object data) {
        owner.handleItemClick(view, data);
    }
}
