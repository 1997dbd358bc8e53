/*
 * Callbacks for showing and clearing a busy indicator and receiving symbol lookup replies or
 * errors.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.service.wsod.SymbolLookupReply;

public interface ISymbolLookupListener {
	void displayAsyncIndicator();
	void clearAsyncIndicator();
	void handleSymbolLookupReply(SymbolLookupReply reply);
	void handleSymbolLookupError(SymbolLookupReply reply);
}
