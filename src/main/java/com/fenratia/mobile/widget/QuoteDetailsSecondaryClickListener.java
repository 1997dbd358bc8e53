package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Notifies the symbol click listener of the quote details, if one is set.
 */
class QuoteDetailsSecondaryClickListener implements View.OnClickListener {

	final QuoteDetails quoteDetails;

	QuoteDetailsSecondaryClickListener(QuoteDetails quoteDetails) {
		this.quoteDetails = quoteDetails;
	}

	@Override
	public void onClick(View v) {

        // Does nothing unless a symbol click listener is registered.
        if (quoteDetails.symbolClickListener != null) {
            quoteDetails.symbolClickListener.onSymbolClick();
        }
	}

}
