/*
 * Interface for a presenter that starts intents, tracks loading and error state, and follows an
 * ActivityView's lifecycle. Each default method forwards to an abstract one. isLoggedIn and
 * isPostLogin answer with isReady. endSession calls onStop, close calls setLoading,
 * onDialogClicked calls onStart, and onCallbackClicked calls setLoading with true. An implementer
 * must supply only the abstract methods, but inherits these mappings unless it overrides them.
 */
package com.fenratia.mobile.activity;

import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Controls navigation and state for screens.
 */
public interface ActivityNavigator2 {
	
	void startFromContext(Context context, Intent intent);

	void launch(ActivityView activity, Intent intent);
	
	void launchWithError(ActivityView activity, Intent intent, Error error);

	void setLoading(ActivityView activity, boolean loading);
	
	void setLoadingWithError(ActivityView activity, boolean loading, Error error);
	
	boolean isReady(ActivityView view);

	void onResume(ActivityView activity);

	void onPause(ActivityView activity);

	boolean isEnabled();

	void onStop(ActivityView activity);

	void onStart(ActivityView activity);

	boolean canNavigate(ActivityView activity);

	boolean shouldFinish(ActivityView activity);

	default boolean isLoggedIn(ActivityView view) { return isReady(view); }

	default boolean isPostLogin(ActivityView view) { return isReady(view); }

	default void endSession(ActivityView activity) { onStop(activity); }

	default void close(ActivityView activity, boolean loading) { setLoading(activity, loading); }

	default void onDialogClicked(ActivityView activity) { onStart(activity); }

	default void onCallbackClicked(ActivityView activity) { setLoading(activity, true); }
}
