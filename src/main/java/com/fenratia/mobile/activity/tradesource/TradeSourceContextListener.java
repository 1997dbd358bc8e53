/*
 * Reacts to the context-loaded event by marking the fragment's bridge context as ready and
 * fetching the account model again, because TradeSourceFragment.requestData sends nothing until
 * that flag is set.
 */
package com.fenratia.mobile.activity.tradesource;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

class TradeSourceContextListener implements BridgeCallback {
	
	final TradeSourceFragment fragment;
	
	TradeSourceContextListener(TradeSourceFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onEvent(String eventName, String eventId, String context, String payload, String correlationId,
			String error) {
		this.fragment.contextLoaded = true;
		
		this.fragment.fetchAccountModel(this.fragment.accountId, this.fragment);

		this.fragment.logger.debug(fragment.logTag, "Event received: "+ eventName);
		this.fragment.logger.debug(fragment.logTag, "Context loaded: "+ this.fragment.contextLoaded);

	}
}
