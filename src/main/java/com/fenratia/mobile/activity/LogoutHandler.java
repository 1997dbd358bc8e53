/*
 * Ends a session and routes the user to the next screen. onPause, launch and logoutWithError
 * funnel into launchWithError. That method picks the target activity, resets the view, config and
 * feature-flag models when the getFdsRequired flag is set, starts the target with a logout extra
 * and the error, finishes the task's activities and logs an analytics screen. onStop always resets
 * those models and calls performLogout, while onStart and startFromContext go to login.
 */
package com.fenratia.mobile.activity;

import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.activity.navigation.QuoteActivity;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.retail.session.state.SessionFlags;

public class LogoutHandler extends AppFlags {

    private AnalyticsTracker analytics;
    /**
     * Static, so the host passed to a running loading-state update is shared by all instances;
     * cleared once that update returns.
     */
    private static ActivityView lastHost;
    private LogoutListener config;
    private FeedbackController feedback;

    public LogoutHandler(FeedbackController feedback, AnalyticsTracker analytics, LogoutListener config) {
        this.analytics = analytics;
        this.config = config;
        this.feedback = feedback;
    }

    @Override
    public boolean isReady(ActivityView host) {
        // Ready exactly when the session's getFdsRequired flag is set; the host is not consulted.
        return SessionFlags.getInstance().getFdsRequired();
    }

    @Override
    public void onResume(ActivityView host) {
        // Resuming reports a loading state, which only forwards status -1 to the host.
        setLoadingWithError(host, true, null);
    }

    @Override
    public void setLoading(ActivityView host, boolean isLoading) {
        setLoadingWithError(host, isLoading, null);
    }

    @Override
    public void setLoadingWithError(ActivityView host, boolean isLoading, Error logoutError) {
        lastHost = host;
        try {
            // True forwards status -1 with no payload; false logs out with the given error, which
            // may be null.
            if (isLoading) {
                LogoutHandler.lastHost.onStatusChanged(-1, null);
            } else {
                logoutWithError(lastHost, logoutError);
            }
        } finally {
            lastHost = null;
        }
    }

    @Override
    public boolean canNavigate(ActivityView host) {
        return host.getInstance3(FeatureFlags.class).canNavigate();
    }

    @Override
    public boolean shouldFinish(ActivityView host) {
        return host.getInstance3(FeatureFlags.class).shouldFinish();
    }

    @Override
    public void onPause(ActivityView host) {
        launchWithError(host, null, null);
    }

    public void logoutWithError(ActivityView host, Error error) {
        launchWithError(host, null, error);
    }

    @Override
    public void launch(ActivityView host, Intent optionsIntent) {
        launchWithError(host, optionsIntent, null);
    }

    @Override
    public void launchWithError(ActivityView host, Intent intent, Error error) {
        // The flag picks the default target: QuoteActivity when set, LoginActivity when not.
        boolean isFds = SessionFlags.getInstance().getFdsRequired();
        Class defClassName = isFds ? QuoteActivity.class : LoginActivity.class;
        // With a non-null intent, the class stored under INTENTKEY_NAVIGATE_ACTIVITY replaces the
        // default, so such an intent must carry it.
        Class className = !(intent == null) ? (Class) intent.getSerializableExtra("INTENTKEY_NAVIGATE_ACTIVITY") : defClassName;
        Intent i = new Intent(host.getActionBarHelper(), className);
        if (isFds) {
            host.getInstance3(ViewState.class).reset();
            host.getInstance3(AppConfig.class).reset();
            host.getInstance3(FeatureFlags.class).reset();
            host.getInstance3(FeatureFlags.class).clearSession();
            host.getInstance3(FeatureFlags.class).clearCache();
        }
        LogoutListener logoutListener = this.config;
        i.putExtra("INTENTKEY_PERFORM_LOGOUT", true);
        i.putExtra("ERROR", error);
        host.getActionBarHelper().startActivity(i);
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // cannot return into the ended session.
        host.getActionBarHelper().finishAffinity();
        // Only code 3002 logs the time-out screen and a null error logs the logout screen; any
        // other error logs nothing.
        if (error != null) {
            if (error.getCode() == 3002) {
                analytics.logScreen("Session Time out Length");
            }
        } else {
            analytics.logScreen("Session Logout Length");
        }
    }

    @Override
    public void onStop(ActivityView host) {
        // Unlike in launchWithError, these resets run whatever the getFdsRequired flag is, and
        // performLogout follows them.
        host.getInstance3(ViewState.class).reset();
        host.getInstance3(AppConfig.class).reset();
        host.getInstance3(FeatureFlags.class).reset();
        host.getInstance3(FeatureFlags.class).clearSession();
        host.getInstance3(FeatureFlags.class).clearCache();
        config.performLogout();
        analytics.logScreen("Session Logout Length");
    }

    @Override
    public void startFromContext(Context context, Intent intent) {
        Intent info = new Intent(context, LoginActivity.class);
        info.putExtra("INTENTKEY_REQUIRES_PRIMARY_ACCT", true);
        info.putExtra("INTENTKEY_IS_FROM_NOTIFICATION",true);
        info.putExtra("INTENTKEY_FROM_LOGIN", true);
        // The two flags are distinct bits, so adding them equals OR-ing: login starts in a new
        // task and clears activities above an existing instance.
        info.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras of the incoming intent are copied last and overwrite any of the three keys above
        // that it also carries.
        info.putExtras(intent);
        context.startActivity(info);
    }

    @Override
    public boolean isEnabled() {
        return SessionFlags.getInstance().getTermsAccepted();
    }

    @Override
    public void onStart(ActivityView host) {
        Intent intent = new Intent(host.getActionBarHelper(), LoginActivity.class);
        intent.putExtra("INTENTKEY_FROM_LOGIN", true);
        host.getActionBarHelper().startActivity(intent);
        host.getActionBarHelper().finishAffinity();

    }
}
