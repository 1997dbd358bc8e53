/*
 * On click, asks the WatchlistQuoteActivity's bridge to run UnsubscribeAllSymbolsCommand with null
 * data, so it needs no context identifier.
 */
package com.fenratia.mobile.watchlist2;

import android.view.View;

class QuoteStopButtonListener implements View.OnClickListener
{
	QuoteStopButtonListener(WatchlistQuoteActivity activity2)
	{
		this.activity = activity2;
	}

	final WatchlistQuoteActivity activity;

	@Override
	public void onClick(final View v)
	{
		activity.bridge.dispatchWithData(activity.getScreenId(), "UnsubscribeAllSymbolsCommand", null, activity.sourceId);
	}
}
