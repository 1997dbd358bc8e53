/*
 * On click, passes the clicked view and the account's preferences to the ItemTouchListener.
 * onClick uses only listener and account, and calls listener without a null check, so the listener
 * must be non-null.
 */
package com.fenratia.mobile.activity.account.positions;

import android.view.View;

import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

class ExternalLinkClickListener implements View.OnClickListener {
	final PositionsViewHolder holder;
	final ItemTouchListener listener;
	final PositionsTableModel account;
	ExternalLinkClickListener(PositionsViewHolder holder, ItemTouchListener listener, PositionsTableModel account) {
		
		this.holder = holder;
		this.listener = listener;
		this.account = account; 
	}

	@Override
	public void onClick(View v) {
		
		listener.onItemTouch(v, account.getPreferences());
		
	}
}
