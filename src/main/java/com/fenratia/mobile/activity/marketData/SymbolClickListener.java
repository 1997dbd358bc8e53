/*
 * Opens QuoteDetailsActivity for the Quote2 stored in the tapped view's tag, passing only its
 * symbol.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.quote.model.Quote2;

class SymbolClickListener implements View.OnClickListener {

	final StockOrETFOptionsSummaryTabActivity activity;
	
	SymbolClickListener(StockOrETFOptionsSummaryTabActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Quote2 quote = (Quote2)v.getTag();
		// Views with no tag do nothing; any tag that is not a Quote2 would fail the cast.
		if (quote != null) {
			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			intent.putExtra("INTENTKEY_SYMBOL", quote.getSymbol()); 
			activity.startActivity(intent);
		}
	}
	 
}
