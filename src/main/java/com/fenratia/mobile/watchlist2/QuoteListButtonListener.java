/*
 * On click, asks the WatchlistQuoteActivity's script bridge to run GetWatchListNamesCommand,
 * passing the activity's screen id and sourceId and the context identifier given at construction.
 */
package com.fenratia.mobile.watchlist2;

import android.view.View;

import com.fenratia.mobile.state.ContextIdentifier;

class QuoteListButtonListener implements View.OnClickListener
{
	QuoteListButtonListener(WatchlistQuoteActivity activity2, ContextIdentifier request2)
	{
		this.activity = activity2;
		this.request = request2;
	}

	final WatchlistQuoteActivity activity;

	final ContextIdentifier request;

	@Override
	public void onClick(final View v)
	{

		activity.bridge.dispatchWithData(activity.getScreenId(), "GetWatchListNamesCommand", request, activity.sourceId);
	}
}
