/*
 * Drives credential login: a LoginTask builds a registration request, fetches a label off the main
 * thread, shows progress and creates a LoginCall, whose reply comes back to loadModel or
 * handleError. loadModel copies reply data into injected stores, then sends OTP token ids to
 * listener.onItems, a security intervention to listener.onAccount, or else applies notifications,
 * feature flags and navigation sections before calling execute or listener.onShow. execute resets
 * session flags, hands the pending account and plan arrays to the profile store and navigates to
 * the account summary by a route read from savedState.
 */
package com.fenratia.mobile.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivitySessionData;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.activity.navigation.NavigationMenu2;
import com.fenratia.mobile.activity.navigation.NotificationsReceiver;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.disclosures.ContentCache;
import com.fenratia.mobile.disclosures.NotificationDbAdapter;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.domainmodel.login.session.LogInProperty;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.domainmodel.login.session.NotificationMessage;
import com.fenratia.mobile.domainmodel.login.session.NotificationSettings;
import com.fenratia.mobile.domainmodel.login.session.RememberUsernameReply;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.domainmodel.login.session.SecurityLevel;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.BaseDialog;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.feedback.RatePromptPolicy;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.push.GcmRegistrar;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

/**
 * Uses fields not declared here (activity, listener, statusListener, savedState, silent, loader,
 * errorDialog); loadModel, execute and handleError all depend on them being set by the start
 * methods before a reply arrives.
 */
public class LoginHandler extends BaseDialog {
    /**
     * Static, so they outlive this instance. loadModel fills them and execute hands them to
     * resetResult.
     */
    private static EmployerPlanSummary[] pendingDevices;
    private static AccountsStatusReply[] pendingAccounts;
    private final String tag2 = getClass().getSimpleName();

    @Inject
    PageState profileStore;
    @Inject
    FeatureFlags preferences;
    @Inject
    AppConfig timeoutManager;
    @Inject
    private NavigationMenu2 navigator;
    @Inject
    private AnalyticsTracker analytics;
    @Inject
    private RatePromptPolicy feedbackState;
    /**
     * Supplies the label fetched in LoginTask.doInBackground and sent with the login request as
     * its token.
     */
    @Inject
    private Titled tokenService;

    /**
     * Static copy of the last reply passed to loadModel, assigned before any store is updated.
     */
    private static LogInReply loginReply;

    @Override
    public void startWithDialog(ActivityView activity, String userName, String pass, boolean remember, String registeredId, ResultListener rl, StatusListener sl, Bundle savedState) {
        super.startWithDialog(activity, userName, pass, remember, registeredId, rl, sl, savedState);
        // By constructor position, userId is null, and userName, pass, remember and registeredId
        // fill password, deviceId, rememberMe and pushToken.
        LoginTask login = new LoginTask(activity, null, userName, pass, remember, registeredId);
        // AsyncTask.execute must be called on the main thread; doInBackground fetches the label
        // and onPostExecute continues the flow back on the main thread.
        login.execute(new Void[0]);
    }

    @Override
    public void startWithListener(ActivityView activity, String userName, String registeredId, ResultListener rl) {
        super.startWithListener(activity, userName, registeredId, rl);
        // Here userName fills userId, while password, deviceId and pushToken are null and
        // rememberMe is false.
        LoginTask login = new LoginTask(activity, userName, null, null, false, null);
        login.execute(new Void[0]);
    }

    /**
     * Raw AsyncTask: doInBackground returns the label as an Object and onPostExecute casts it back
     * to String.
     */
    class LoginTask extends AsyncTask {
        /**
         * LoginCall reaches the handler through this reference to dismiss the dialog and deliver
         * the reply.
         */
        final LoginHandler outer = LoginHandler.this;
        String userId;
        String password;
        String deviceId;
        boolean rememberMe;
        private ActivityView activity;
        String token;
        SecurityLevel request;
        String pushToken;

        public LoginTask(ActivityView hostActivity, String userId, String password, String deviceId, boolean rememberMe, String pushToken) {
            this.activity = hostActivity;
            this.userId = userId;
            this.password = password;
            this.deviceId = deviceId;
            this.rememberMe = rememberMe;
            this.pushToken = pushToken;
            // Built in the constructor, so the registration ids are read on the calling thread
            // before the task starts.
            buildRequest();
        }

        private void buildRequest() {
            String app = activity.getActionBarHelper().getApplication().getPackageName();
            String tz = TimeZone.getDefault().getDisplayName();
            String newToken = GcmRegistrar.getRegistrationId((Context) activity.getActionBarHelper());
            String oldToken = GcmRegistrar.getPreviousRegistrationId(activity.getActionBarHelper());
            // True when the current registration id is null, empty or only whitespace, as
            // StringUtils.isBlank defines it.
            boolean isUpdate = StringUtils.isBlank(newToken);

            request = new SecurityLevel(app, tz, newToken, oldToken, isUpdate);
        }

        protected String fetchToken(Void... v) {
            return tokenService.getLabel();
        }

        protected void onTokenFetched(String s) {
            // Shows the logging-in progress dialog before the call exists; LoginCall.onResult
            // dismisses the dialog on every result.
            LoginHandler.this.run();

            // Must be set before the LoginCall is built, because LoginCall.execute reads
            // task.token.
            this.token = s;

            // Stored as loader so LoginCall.onResult can check isCancelled() before handling the
            // reply.
            LoginHandler.this.loader = new LoginCall(this, ServiceRequest.newRequestId());
        }

        @Override
        protected void onPostExecute(Object result) {
            onTokenFetched((String) result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchToken((Void[]) params);
        }
    }

    @Override
    public void run() {
        showProgress(activity.getActionBarHelper().getString(R.string.login_dialog_loggingIn), true);
    }

    @Override
    public void loadModel(ServiceResponse reply) {
        ActivitySessionData activityModel = (ActivitySessionData) this.activity.getInjector().getInstance(AppModelProvider.class);
        loginReply =  (LogInReply) reply;
        // The listener hears about the reply before any of its data is read.
        listener.onRetry();

        profileStore.setIdeaHubDefinition(loginReply.getIdeaHubDefinition());
        activityModel.setAccount(loginReply.getRateMyAppDefinition());
        feedbackState.setBuckets(loginReply.getAppRaterBuckets());
        NotificationSettings notification = loginReply.getNotifications();
        
        String[] tokens = loginReply.getOtpTokenIds();
        SecurityIntervention challenge = loginReply.getSecurityIntervention();
        // The reply gives minutes and the timeout manager receives milliseconds, for example 15
        // becomes 900000.
        long sessionTimeout = loginReply.getSessionTimeout() * 60000;
        // Held in static fields because execute may run later, after listener.onShow, rather than
        // at the end of this method.
        pendingAccounts = loginReply.getAccountGroups();
        pendingDevices = loginReply.getRetirementPlans();
        // Skipped when null, leaving the earlier preference untouched.
        if(loginReply.getIsActiveTrader() != null)
            preferences.setActiveTrader(loginReply.getIsActiveTrader());
        
        timeoutManager.setTimeout(sessionTimeout);

        // Reports the remember-username status before branching, so all three outcomes below get
        // it.
        handleReply(loginReply);

        if (loginReply.getAllianceCustomer() != null) {
            profileStore.setAllianceCustomer(loginReply.getAllianceCustomer());
        }
        if(loginReply.getHasAllianceAccts() != null)
            profileStore.setStale(loginReply.getHasAllianceAccts());

        boolean primary = false;
        LogInProperty[] properties = loginReply.getProperties();
        if (properties != null) {
            for (LogInProperty property : properties) {
                // Keys match case-insensitively; if several PrimaryEmail properties arrive, the
                // last one's value stays.
                if (property.getKey().equalsIgnoreCase("PrimaryEmail")) {
                    profileStore.setCursor(property.getValue());
                }
            }
        }

        // Priority: OTP token ids first, then a security challenge; in those two branches
        // notifications, last login time, navigation sections and feature flags are left for a
        // later step.
        if (tokens != null) {
            listener.onItems(tokens);
        } else if (challenge != null) {
            listener.onAccount(challenge);
        } else {
            boolean optional = false;
            if (notification != null) {
                SecurityDetails details = new SecurityDetails(notification.getMessages(), notification.isPrimary(), notification.isOptional(), null, notification.getTitle(), notification.getSubtitle(), null, notification.getDescription(), notification.getCount(), notification.getCode());
                profileStore.setDetails(details);
                NotificationMessage message = null;
                // Only the first message is kept, and only when the profile store already holds
                // page items; otherwise message stays null and saveIfChanged receives null.
                if (notification.getMessages() != null && notification.getMessages().length != 0) {
                    boolean overlayExist = profileStore.getPageItems() != null && !profileStore.getPageItems().isEmpty();
                    if (overlayExist) {
                        message = notification.getMessages()[0];
                    }
                }
                primary = notification.isPrimary();
                optional = notification.isOptional();

                // Opened for each login with notifications, and refreshed once the overlay content
                // has been passed on.
                NotificationDbAdapter db = openDatabase();
                ContentCache cache = new ContentCache(db);
                cache.saveIfChanged(message);
                String content = message != null ? message.getNotificationContent() : null;

                profileStore.getPageOverlay(content);

                db.refresh();
            }
            // Stored as epoch milliseconds in string form.
            preferences.setLastLoginTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));
           
            navigator.setDomainSections(loginReply.getContainers());

            FeatureFlags.applyActivityFlags(activity, loginReply.getHiddenFeatures());
            FeatureFlags.applyRetailFlags(activity, loginReply.getDisabledFeatures());
            
            // If either flag is set, execute is not called here and listener.onShow takes over.
            if (!optional && !primary) {
                execute();
            } else {
                listener.onShow();
            }
        }
    }

    @Override
    public void execute() {
        // Clears the timed-out flag before the new session's page views are logged and flags are
        // set.
        AppFlags.setSessionTimedOut(false);
        
        analytics.logPageView("Session Logout Length");
        analytics.logPageView("Session Time out Length");

        SessionFlags.getInstance().setFdsRequired(true);
        // Terms acceptance follows the inherited silent flag.
        SessionFlags.getInstance().setTermsAccepted(silent);

        // Values come from the most recent loadModel, since the fields are static.
        profileStore.resetResult(pendingAccounts, pendingDevices);

        navigateAfterLogin();
    }

    private void navigateAfterLogin() {
        boolean isFromNotification = false;
        boolean navigateForward = false;

        SessionFlags.getInstance().setOtpRequired(false);
        // Without saved state a default bundle is built with both flags false and
        // AccountSummaryActivity as target, so the last branch below is taken.
        if (savedState != null) {
            isFromNotification = savedState
                    .getBoolean("INTENTKEY_IS_FROM_NOTIFICATION", false);
            navigateForward = savedState.getBoolean("INTENTKEY_NAVIGATE_FORWARD", false);
        } else {
            savedState = new Bundle();
            savedState.putBoolean("INTENTKEY_IS_FROM_NOTIFICATION", false);
            savedState.putBoolean("INTENTKEY_NAVIGATE_FORWARD", false);
            savedState.putSerializable("INTENTKEY_NAVIGATE_ACTIVITY",
                    AccountSummaryActivity.class);
        }

        // Notification launch opens the summary and rebroadcasts the saved extras to
        // NotificationsReceiver; navigate-forward opens the summary and then the target; otherwise
        // the summary restarts navigation.
        if (isFromNotification) {
            Activity hostActivity = activity.getActionBarHelper();
            NavigationHelper2.openAccountSummaryDefault(activity);
            Intent intent = new Intent(hostActivity, NotificationsReceiver.class);
            intent.putExtras(savedState);
            hostActivity.sendBroadcast(intent);
        } else if (navigateForward) {
            Intent intent = new Intent().putExtras(savedState);
            NavigationHelper2.openAccountSummaryThenTarget(activity, intent, true);
        } else {
            Intent intent = new Intent(activity.getActionBarHelper(), AccountSummaryActivity.class)
                    .putExtras(savedState);
            NavigationHelper2.restartNavigationTarget(activity, intent);
        }

        // Reported after navigation has been started on every route.
        listener.onComplete();
    }

    /**
     * Returns true only for codes 2010, 2011, 2012 and 2102, which also skip
     * statusListener.onReset and the final show; 2010 shows its dialog, while the other three
     * build one and leave it unshown. All other codes return false, for example 8004 calls
     * onFinish, then onReset, then shows the dialog.
     */
    @Override
    protected <Rep> boolean handleError(Error error, Rep reply) {
        // Runs first so the remember-username status reaches the status listener even on a failed
        // login.
        handleReply(reply);

        // The dialog is built before the code is inspected, so every code path has it ready to
        // show.
        AlertDialogFragment dialog = activity.showErrorDialog(error, this);

        if (error != null) {
            switch (error.getCode()) {
                case 2010:
                    dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
                    return true;
                // These codes forget the saved user, then fall through to onReset and the dialog.
                case 2022:
                case 8005:
                case 8010:
                    if (statusListener != null) {
                        statusListener.clearSavedUser();
                    }
                    break;
                case 2011:
                case 2012:
                case 2102:
                    return true;
                case 8004:
                    if (statusListener != null) {
                        statusListener.onFinish();
                    }
                    break;
                default:
                    break;
            }
            if (statusListener != null) {
                statusListener.onReset();
            }
        }

        if (dialog != null) {
            dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
        }

        // Kept as the current error dialog only on the false-returning path.
        errorDialog = dialog;
        return false;
    }

    private <Rep> void handleReply(Rep reply) {
        // Compares exact classes, so a subclass of LogInReply is ignored.
        if (reply != null && reply.getClass() == LogInReply.class) {
            LogInReply bean = (LogInReply) reply;
            RememberUsernameReply rememberUser = bean.getRememberUsernameReply();

            // Suppressed in silent mode and when the reply has no remember-username part.
            if (statusListener != null && rememberUser != null && !silent)
                statusListener.onStatus(rememberUser.getStatus(), rememberUser.getMessage(), bean.getDeviceId());
        }
    }
}
