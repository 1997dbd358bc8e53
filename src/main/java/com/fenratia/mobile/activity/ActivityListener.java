package com.fenratia.mobile.activity;

/**
 * Defines a callback for Activity events.
 */
public interface ActivityListener {

	void onAttach(ActivityView context);

	void onData(Object response);

	/**
	 * BaseActivityHelper.refreshListeners calls this with true after onRefresh and ignores the
	 * result.
	 */
	boolean shouldIntercept(boolean flag);

	void onRefresh();
	
	boolean canHandle();

}
