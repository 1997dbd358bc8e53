/*
 * Sets up a JsBridgeRegistry for the activity in onCreate and forwards bridge events to its
 * dispatchResult. onStart logs a warning when the subclass's context key is GLOBAL, null or empty.
 */
package com.fenratia.mobile.activity;

import android.os.Bundle;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

public abstract class ContextActivity extends BaseActivity implements BridgeCallback {

	private static final String LOG_TAG = ContextActivity.class.getName();
	
	/**
	 * Built at field initialisation with this activity, but only initialised after super.onCreate
	 * has run.
	 */
	private JsBridgeRegistry presenter = new JsBridgeRegistry(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		presenter.init();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		// Calling equalsIgnoreCase on the literal tolerates a null key, which the next branch then
		// reports.
		if("GLOBAL".equalsIgnoreCase(getContextKey())) {
			logger.log(LOG_TAG, "It seems like a custom context is not set for this activity. Using default GLOBAL.");
		} else if(getContextKey() == null || getContextKey().length() == 0) {
			logger.log(LOG_TAG, "It seems like context key is not set for this activity. You may not see things working.");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	public abstract String getContextKey();
	
	public abstract String getScreenId();
	
	@Override
	public void onEvent(String contextName, String screen, String userAttribute,
			String requestParameter, String callback, String errback) {
		
		presenter.dispatchResult(contextName, screen, userAttribute, requestParameter, callback);
	}
	
}
