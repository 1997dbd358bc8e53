package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Notifies the quote details click listener, or opens the quote details when none is set.
 */
class QuoteDetailsPrimaryClickListener implements View.OnClickListener {

	final QuoteDetails quoteDetails;

	QuoteDetailsPrimaryClickListener(QuoteDetails quoteDetails) {
		this.quoteDetails = quoteDetails;
	}

	@Override
	public void onClick(View v) {
		// A registered click listener replaces the default of opening the quote details activity.
		if (quoteDetails.quoteDetailsClickListener != null) {
			this.quoteDetails.quoteDetailsClickListener.onQuoteDetailsClick(this.quoteDetails);
		} else {
			this.quoteDetails.openQuoteDetailsActivity();
		}
	}

}
