/*
 * On click, forwards the view and the captured symbol to the binder's clickListener. That field is
 * read at click time, and nothing happens while it is null.
 */
package com.fenratia.mobile.activity.account.positions;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final PositionRowBinder binder;
	final String symbol;

	PositionClickListener(PositionRowBinder binder, String symbol) {
		this.binder = binder;
		this.symbol = symbol;
	
	}

	@Override
	public void onClick(View v) {
		if (binder.clickListener != null) {
			binder.clickListener.onItemTouch(v, symbol);
		}
		
	}
}
