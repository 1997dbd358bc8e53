package com.fenratia.mobile.activity;

import android.content.Intent;

/**
 * Navigation control to specific activities within the application.
 */
public interface ActivityNavigator {
	
	Class<?> getHomeClass();
	
	Class<?> getLoginClass();
	
	Class<?> getAccountClass();
	
	/**
	 * Every method takes the ActivityView that starts the navigation.
	 */
	void navigateToPage(ActivityView activity, String pageId, String contextKey);
	
	void dialPhone(final ActivityView activity, final String number);
	
	void navigateWithIntent(final ActivityView activity, final Class<?> type, final Intent intent, 
			final boolean finish);
	
	void navigateWithResult(final ActivityView activity, final int requestCode, final String uri);
	
	void showWhatsNew(final ActivityView activity);

	/** Opens the quote details of a symbol, as dialPhone does. */
	default void showSymbolDetail(ActivityView activity, String symbol) { dialPhone(activity, symbol); }

	default void openSymbol(ActivityView activity, String symbol) { dialPhone(activity, symbol); }
}
