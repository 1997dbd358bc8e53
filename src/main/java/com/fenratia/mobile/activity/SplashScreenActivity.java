/*
 * Shows the splash screen while the app configuration loads, then decides where to go. onCreate
 * injects members, starts the config task and reads the SSO flags from the launching intent.
 * onAppConfigLoaded stores config values, starts a version-check task, and then either shows an
 * update dialog or calls proceedToNextScreen. proceedToNextScreen waits out the minimum display
 * time, then opens account summary or a quote, loads an SSO token file in the background, or
 * returns an SSO error to account summary. The login-flow callbacks start LoginActivity with their
 * own extras and then finish.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.EumConfig;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.SsoToken;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.activity.navigation.NavigationMenu2;
import com.fenratia.mobile.messaging.Subscriber;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.Cancellable;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.event.bus.SsoLauncher;
import com.fenratia.mobile.event.bus.ResultListener;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.push.GcmRegistrar;
import com.fenratia.mobile.retail.home.model.HomeResponse;
import com.fenratia.mobile.retail.config.model.VersionStatus;
import com.fenratia.mobile.setup.SetupStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

public class SplashScreenActivity extends BaseDialogActivity implements ResultListener
{	
	/**
	 * Min display time for splash screen.
	 */
	private int minDisplayMs = 100;
		
	/**
	 * Set in onCreate. proceedToNextScreen subtracts it from the current time to learn how long
	 * the splash has already been shown.
	 */
	private long startTimeMillis;
	
	private DialogFragment updateDialog;
		
	@Inject
	private FeatureFlags session;
	
	@Inject
	private EumConfig appDynamicsConfig;
	
	@Inject
	private AnalyticsTracker deviceManager;
	
	@Inject
	private BaseActivityHelper pushRegistrar;
	
	@Inject
	FeedbackController feedbackManager;
	
	/** GCM Project ID. */
	private final String gcmSenderId = "YOUR_GCM_SENDER_ID";
	
    @Inject
    private SsoLauncher loginService;
    
    @Inject
    private LogoutListener logoutService;
    
	private static final String TAG = SplashScreenActivity.class.getSimpleName(); 
	
	/**
	 * True when the launching intent marks this as an SSO target, which sends proceedToNextScreen
	 * down one of its two SSO branches.
	 */
	private boolean ssoTargetApp = false;
	
	/**
	 * Combined with ssoTargetApp, this chooses between loading the token and returning an error.
	 */
	private boolean ssoTokenFailed = false;
	
	private static final String EXTRA_ACCOUNT_HREF = "ACCOUNT_HREF";

    private static final String EXTRA_ERROR = "ERROR";

    private static final String EXTRA_SSO_TOKEN_FAILED = "SSO_TOKEN_FAILED";

    private static final String EXTRA_SSO_TARGET_APP = "SSO_TARGET_APP";

    private static final String EXTRA_OTP_TOKENS = "OTP_TOKENS";

    private static final String EXTRA_SECURITY_INTERVENTION_FDS = "SECURITY_INTERVENTION_FDS";
	
	/**
	 * Kept so onPause can cancel a token load that is still running.
	 */
	private SsoTokenTask tokenLoadTask = null;

	private static final String EXTRA_SSO_TOKEN = "SSO_TOKEN";

	private static final String EXTRA_SSO_REDIRECT_URL = "SSO_REDIRECT_URL";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((InjectorProvider) getApplication()).getInjector().injectMembers(this);

		setContentView(R.layout.activity_login_splashscreen_layout);
		
		((Cancellable)getApplication()).cancel();
		
		// Recorded after the layout is set, so the minimum display time counts from here.
		startTimeMillis = System.currentTimeMillis();
			
		/* Register to receive push message */
		GcmRegistrar.register(this, gcmSenderId);
		
		attachPresenter(pushRegistrar);
		
		loadConfig();
		
       // If reading the extras throws, the launch is treated as a failed SSO target. The intent is
       // replaced by one carrying an Error with code -1, so proceedToNextScreen takes its error
       // branch and finds SSO_ERROR_OBJECT.
       try {
            ssoTargetApp = getIntent().getBooleanExtra(EXTRA_SSO_TARGET_APP, false);
            ssoTokenFailed = getIntent().getBooleanExtra(EXTRA_SSO_TOKEN_FAILED, false);
       } catch (Exception ex) {
            ssoTargetApp = true;
            ssoTokenFailed = true;
            Intent retIntent = new Intent();
            retIntent.putExtra("SSO_ERROR_OBJECT", new Error(-1, getString(R.string.account_unavailable_message)));
            setIntent(retIntent);
        }
	}
	

	@Override
	protected void onResume() {
		super.onResume();

		/* Check for install play services */
		GcmRegistrar.checkPlayServices(this);
	}
	
	@Override
	protected void onNewIntent(Intent newIntent)
	{
		super.onNewIntent(newIntent);
	}
	
	private void loadConfig() {
		/** Load application configuration. */
		new SplashConfigTask(this, ServiceRequest.newRequestId());
	}

	private void checkAppVersion(String appVer) 
	{
		/** Check app version */
		new SplashUserTask(this, ServiceRequest.newRequestId(), appVer);
	}

	@Override
	protected void onNegativeResult(String updateRequirement) 
	{
		// Only an UPDATE requirement closes the app when the user declines the dialog; any other
		// value continues to the next screen.
		if (updateRequirement.equals("UPDATE")) {
			finish();
		} else
			proceedToNextScreen();
	}
	
	/** Open Schwab app in market. */
	private final static Intent MARKET_INTENT = 
			new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.fenratia.mobile"));
	
	@Override
	protected void onPositiveResult() 
	{
		// Opens the store listing for this package, then closes the splash.
		startActivity(MARKET_INTENT);
		finish();		
	}
	
    private void proceedToNextScreen() {
		this.getInstance3(SetupStore.class);
		/** Wait for at least minDisplayMs. */
		
		long nowMillis = System.currentTimeMillis();
		long deltaMillis = nowMillis - startTimeMillis;
		
		// With minDisplayMs at 100 and 30 ms elapsed, the thread sleeps 70 ms; after 100 ms or
		// more there is no wait.
		if (deltaMillis < minDisplayMs) {
			try {
				Thread.sleep(minDisplayMs - deltaMillis);
			} catch (InterruptedException ie) {
				// An interrupt ends the wait early, and Thread.interrupted() clears the interrupt
				// flag it set.
				Thread.interrupted();
			}
		}
		// There are three routes. A normal launch opens account summary or a quote, depending on
		// login. An SSO launch without failure loads the token in the background. A failed SSO
		// launch ends the session and hands an error to account summary.
		if (!ssoTargetApp) {
		    
	        if (getPresenter().isLoggedIn(this)) {
	            NavigationHelper2.openAccountSummaryDefault(this);
	        } else {
	            NavigationHelper2.openQuote((ActivityView) this, (Intent) null);
	        }
	        finish();
		
		} else if (ssoTargetApp && !ssoTokenFailed) {

	        tokenLoadTask = new SsoTokenTask();
	        tokenLoadTask.execute();

	    } else {

	        getPresenter().endSession(this);

	        Intent intent = new Intent();
	        Intent retIntent = getIntent();
	        // The error may arrive as an Error object or as a JSON string; the string form is
	        // parsed into Error with Gson.
	        if (retIntent.hasExtra("SSO_ERROR_OBJECT")) {
	            Object errorExtra = retIntent.getExtras().get("SSO_ERROR_OBJECT");
	            Error error;
	            if (errorExtra instanceof Error) {
	                error = (Error) errorExtra;
	            } else {
	                Gson errorObj = new Gson();
	                error = errorObj.fromJson(retIntent.getStringExtra("SSO_ERROR_OBJECT"), Error.class);
	            }

	            intent.putExtra(EXTRA_ERROR, (Serializable) error);

	        } else {
	            // Without an error object, whatever Serializable sits under SSO_ERROR_MESSAGE is
	            // forwarded, and it may be null.
	            intent.putExtra(EXTRA_ERROR, retIntent.getSerializableExtra("SSO_ERROR_MESSAGE"));
	        }
          NavigationHelper2.openAccountSummary(this, intent);
            finish();
	    }
	}
	/** Applies the loaded configuration and checks the app version status. */
	public void onAppConfigLoaded(HomeResponse config) 
	{
		String appVer = null;
		VersionStatus status = null;
		Subscriber r = (Subscriber)getApplication();

		// Replaces the injected FeatureFlags with the instance returned by getInstance3 before any
		// values are saved to it.
		session = getInstance3(FeatureFlags.class);

		// A null config skips the saving and the version check. appVer then stays null, so the
		// method goes straight to proceedToNextScreen.
		if (config != null) {
			status = config.getVersionStatus();
			// Whenever config is present, status must be too; its update requirement decides below
			// whether the dialog appears.
			appVer = status.getUpdateRequirement();
			
			/** Save data */
			session.setCurrentValue(
					config.getConfiguration().getAppVersion());
			
			session.setRetirementReadinessDisclosures(
					config.getRetirementReadinessDisclosures());
			
			boolean isEnableAD = config.getAppDynamicsConfigSettings().getEnabled();
			
			sessionManager.logDebug(TAG, "AppDynamics  Key: " + appDynamicsConfig.getAppKey() + " Server: " 
				+ appDynamicsConfig.getServerUrl() + " Enabled: " + isEnableAD);

			/** Check if AppDynamics is enable and Application is active **/
			if (isEnableAD && r.isActive()) {
				com.appdynamics.eumagent.runtime.n.a(com.appdynamics.eumagent.runtime.a_2.a()
						.a(appDynamicsConfig.getAppKey())
						.a(getApplicationContext())
						.b(appDynamicsConfig.getServerUrl())
						.a(appDynamicsConfig.isEnabled())
						.a());
			}

			/** Save nav containers */
			NavigationMenu2 navigationMenu = this.getInjector().getInstance(NavigationMenu2.class);
			// The navigation menu receives its retail sections from the config containers.
			navigationMenu.setRetailSections(config.getContainers());
			
			/** Check app version */
			checkAppVersion(config.getConfiguration().getAppVersion());
			
		}
		/** User have to update app before he/she can proceed. **/
		if (appVer != null && !appVer.equals("NONE")) 
		{
			// OPTIONAL picks the soft title, and any other value besides NONE, such as UPDATE,
			// picks the hard title.
			int title = appVer.equals("OPTIONAL") ? 
					R.string.splashScreen_softTitle : R.string.splashScreen_hardTitle;

			updateDialog = showConfirmDialog(status.getMessage(), R.string.splashScreen_btn_update, 
					R.string.splashScreen_btn_close, title, appVer);
			updateDialog.show(getSupportFragmentManager(), null);
        } else
            proceedToNextScreen();
	}
	
	/**
	 * A failure still moves on to the next screen, as a config with no update requirement does,
	 * and returns false.
	 */
	public <Rep> boolean onFailure(Error error,Rep response) 
	{
		// Failure callback
		proceedToNextScreen();
		
		return false;
	}
	
	@Override
	public void refreshData() 
	{		
		/** Dismiss update dialog. */
		if (updateDialog != null) 
		{
			// Dismissed and cleared so a second call does nothing.
			updateDialog.dismiss();
			updateDialog = null;
		}
	}
	
	@Override
	public boolean handleIntent(Intent intent) 
	{		
		return true;
	}

	@Override
	public boolean isNetworkAvailable() {
		return false;
	}

	@Override
	public void onRetry() {
		
	}


	@Override
	public void onItems(String[] otpArray) {
		// Starts login with request type 1 and the OTP tokens. CLEAR_TOP with SINGLE_TOP reuses an
		// existing LoginActivity on the back stack, removing the activities above it and
		// delivering this intent to it.
		Intent loginIntent = new Intent(this, LoginActivity.class);
		loginIntent.putExtra("LOGIN_PROCESS_REQUEST", 1);
		loginIntent.putExtra(EXTRA_OTP_TOKENS, otpArray);
		
    	loginIntent.putExtra("SSO_LOGIN_IN_PROGRESS", ssoTargetApp);
		
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		startActivity(loginIntent);
		
		finish();
		
	}
	@Override
	public void onAccount(SecurityIntervention securityIntervention) {
		Intent loginIntent = new Intent(this, LoginActivity.class);
		
		loginIntent.putExtra("LOGIN_PROCESS_REQUEST", 1);
		// Same login request as onItems, but it carries the security intervention instead of
		// tokens.
		loginIntent.putExtra(EXTRA_SECURITY_INTERVENTION_FDS, securityIntervention);

    	loginIntent.putExtra("SSO_LOGIN_IN_PROGRESS", ssoTargetApp);
		
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		startActivity(loginIntent);
		
		finish();
	}
	@Override
	public void onShow() {
		Intent loginIntent = new Intent(this, LoginActivity.class);
		// Request type 0 here, versus 1 in onItems and onAccount. The SSO flag tells login whether
		// an SSO login is underway.
		loginIntent.putExtra("LOGIN_PROCESS_REQUEST", 0);
		    	loginIntent.putExtra("SSO_LOGIN_IN_PROGRESS", ssoTargetApp);
		
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		startActivity(loginIntent);
		
		finish();
	}
	@Override
	public void onMessage(String title, Boolean fromServer, String message) {
		
	}
	@Override
	public void onComplete() {
		refreshData();
		finish();
	}
	@Override
	public void onCancelled() {
		// Logs out only if a session exists, then opens account summary with no intent in either
		// case.
		if (getPresenter().isLoggedIn(this)) {
			logoutService.performLogout();
		}
		NavigationHelper2.openAccountSummary((ActivityView) this, (Intent) null);
		finish();
	}
	
	@Override
	protected void onPause() {
	    // A cancelled AsyncTask skips onPostExecute, so no SSO login follows a pause. Pending SSO
	    // requests are cancelled and the update dialog is dismissed before super.onPause.
	    if (tokenLoadTask != null) {
	        tokenLoadTask.cancel(true);
	        tokenLoadTask = null;
	    }

	    loginService.cancelRequests();
	    
	    refreshData();

	    super.onPause();
	}
	
	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}
	
	@Override
    public void onDialogResult(int resultCode)
    {
        // Not implemented for this screen
    }


    /** The screen the SSO token task reports to: this one. */
    private SplashScreenActivity getCurrentActivity() {
        return this;
    }

    private final class SsoTokenTask extends AsyncTask<Void, Void, SsoToken> {
        @Override
        protected SsoToken doInBackground(Void... voids) {
            // Load the token from the file passed as intent data
            SsoToken token = null;

            // The intent's data URI names the token file, and it is opened through the content
            // resolver.
            Uri fileUri = getIntent().getData();

            // Read the data from the file
            JsonReader reader = null;
            try {
                try {

                    Gson gson = new GsonBuilder().create();
                    // A stream of its own, so closing the reader also releases the file.
                    reader = new JsonReader(new InputStreamReader(getContentResolver().openInputStream(fileUri)));

                    // For an empty stream Gson returns null. The branch below then logs it and
                    // returns null, so onTokenLoaded does nothing.
                    token = gson.fromJson(reader, SsoToken.class);
                    if (token == null) {
                        sessionManager.logDebug(TAG, "SSO Token loaded, present=false");
                        return null;
                    }

                    sessionManager.logDebug(TAG, "SSO Token loaded, present=" + (token.b != null));
                    sessionManager.logDebug(TAG, "Account ID  ="+token.c);
                    return token;
                } catch (FileNotFoundException ex2) {
                    // Unable to open file
                    sessionManager.logError(TAG, "unable to read sso file", ex2);
                    // A missing file sends the user to account summary with an empty intent and
                    // returns a token that is still null.
                    NavigationHelper2.openAccountSummary((ActivityView) getCurrentActivity(), new Intent());
                    finish();
                    return token;
                }
            } finally {
                // Close file
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        sessionManager.logError(TAG, "unable to close sso file", ex);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(SsoToken token) {
            onTokenLoaded(token);
        }

        private void onTokenLoaded(SsoToken token) {
            // Login runs only with a loaded token and a task that has not been cancelled. The
            // activity is passed both as the view and as the result listener.
            if (token != null && !isCancelled()) {
                loginService.loginWithSsoToken((ActivityView) getCurrentActivity(), 
                        token.a, token.b, token.c, getCurrentActivity());
            }
        }
    }
}
