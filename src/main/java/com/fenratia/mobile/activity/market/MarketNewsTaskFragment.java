/*
 * A retained, view-less fragment that talks to the script bridge for the news screen. onCreate
 * gives the instance a context id, subscribes a ContextLoadedListener globally and a
 * NewsEventListener under that id, dispatches the context, and then asks the activity to refresh.
 * When the context-loaded event arrives, the view is started. When the view later calls dismiss, a
 * GetNewsModel request for the activity's title is dispatched, and the reply comes back through
 * forwardEvent to the view. onDestroy unregisters and unsubscribes what onCreate set up.
 */
package com.fenratia.mobile.activity.market;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.market.model.AccountRequest;
import com.fenratia.mobile.activity.market.widget.Dismissable;
import com.fenratia.mobile.activity.market.widget.IndicesListener;
import com.fenratia.mobile.activity.market.widget.TileDataSource;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.jsbridge.contract.BridgeCallback;
import com.fenratia.mobile.jsbridge.contract.EventBridge;
import com.fenratia.mobile.jsbridge.js.ScriptHost;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.UUID;

public class MarketNewsTaskFragment extends BaseFragment implements Dismissable {
	final String logTag = MarketNewsTaskFragment.class.getSimpleName();
	private static final String TRADE_SOURCE_KEY = "TRADESOURCE";
	/**
	 * Static, so every instance gets a distinct context id.
	 */
	private static int contextCounter = 0;

	/**
	 * Fixed for the instance's life; the same id is used to dispatch the context and to remove its
	 * listener.
	 */
	private final String requestId = UUID.randomUUID().toString();
	private String contextId;

	private TileDataSource activityCallback;
	private IndicesListener newsView;
	boolean contextLoaded = false;
	
	@Inject Logger logger;
	@Inject private ScriptHost jsBridge;
	@Inject private EventBridge eventBus;
	BridgeCallback contextListener;
	
	// For communication with parent activity
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		activityCallback = (TileDataSource) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Pre-increment: with the counter at 0, the first instance gets "TSNCtx_1" and the next
		// gets "TSNCtx_2".
		contextId = "TSNCtx_" + ++contextCounter;
		super.onCreate(savedInstanceState);
		// Kept across configuration changes, so onCreate and the subscriptions below are not
		// repeated when the activity is recreated.
		setRetainInstance(true);

		// The listeners are subscribed before the context is dispatched, so an event raised in
		// reply already has a receiver.
		registerContextListener();
		subscribeEvent("NewsModelResponse");

		jsBridge.dispatchContext(TRADE_SOURCE_KEY, contextId, requestId);
		// activityCallback was set in onAttach, which runs before onCreate.
		activityCallback.refreshData2();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Nulled so a retained instance does not hold the old activity. Until setNewsView is
		// called again, notifyContextLoaded and forwardEvent do nothing.
		activityCallback = null;
		newsView = null;
	}

	@Override
	public void onDestroy() {
		eventBus.unregister(contextListener);
		eventBus.unsubscribe(null, contextId);
		jsBridge.removeListenerWithContext(TRADE_SOURCE_KEY, contextId, requestId);
		super.onDestroy();
	}

	@Override
	public UtilityBar getUtilityBar() {
		return null;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void dismiss() {
		// Needs an attached activity; the account id is the activity's title.
		String accountId = activityCallback.getTitle2();
		AccountRequest acctRequest = new AccountRequest();
		acctRequest.setAccountId(accountId);
		jsBridge.dispatchWithData(contextId, "GetNewsModel", acctRequest, accountId);
	}

	final void notifyContextLoaded() {
		if (newsView != null) {
			newsView.start();
		}
	}

	/**
	 * If no view is attached when a news response arrives, the response is dropped.
	 */
	void forwardEvent(String eventName, String status, String body, String docRef) {
		if (newsView != null) {
			newsView.setQuote(eventName, status, body, docRef);
		}
	}

	public void registerContextListener() {
		contextListener = new ContextLoadedListener(this);
		eventBus.subscribe("ContextLoadedEvent", "GLOBAL", contextListener);
	}

	public void subscribeEvent(String eventName) {
		// Only the bus holds this listener; the contextListener field keeps the
		// ContextLoadedListener.
		BridgeCallback contextListener = new NewsEventListener(this);
		eventBus.subscribe(eventName, contextId, contextListener);
	}

	public void setNewsView(IndicesListener view) {
		newsView = view;
	}
}
