/*
 * Forwards a click to the quote refresh listener held by the given QuoteDetails, and does nothing
 * when that listener is null.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class QuoteDetailsTertiaryClickListener implements View.OnClickListener {

	final QuoteDetails quoteDetails;

	QuoteDetailsTertiaryClickListener(QuoteDetails quoteDetails) {
		this.quoteDetails = quoteDetails;
	}

	@Override
	public void onClick(View v) {
		if (quoteDetails.quoteRefreshListener != null) {
			this.quoteDetails.quoteRefreshListener.onQuoteRefresh();
		}
	}

}
