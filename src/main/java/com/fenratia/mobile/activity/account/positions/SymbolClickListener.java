/*
 * On click, forwards the clicked view and the symbol given at construction to the
 * ItemTouchListener, or does nothing when that listener is null.
 */
package com.fenratia.mobile.activity.account.positions;

import android.view.View;

import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

class SymbolClickListener implements View.OnClickListener {
	final PositionsViewHolder holder;
	final ItemTouchListener listener;
	final String symbol;

	SymbolClickListener(PositionsViewHolder holder,
			ItemTouchListener listener, String symbol) {
		this.holder = holder;
		this.listener = listener;
		this.symbol = symbol;
	
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onItemTouch(v, symbol);
		}
		
	}
}
