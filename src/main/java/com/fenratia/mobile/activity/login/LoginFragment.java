/*
 * Runs the login screen. onCreate may log out first, resets the session, takes the account session
 * and login controller from the host activity and retains the instance across rotation.
 * onViewInflated binds the views and click handling, and onFirstCreate reads arguments, attaches
 * the field listeners and loads configured URLs. Typing keeps loginEnabled in step with both
 * fields, and attemptLogin hands the trimmed credentials to loginController only while it is true.
 * The masked user id, login token and device id round-trip through credentialStore: onStatus
 * writes them and restoreSavedLogin reads them back on every resume.
 */
package com.fenratia.mobile.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.ServerPreferencesActivity;
import com.fenratia.mobile.activity.branchlocator.BranchLocatorActivity;
import com.fenratia.mobile.activity.navigation.CallSchwabActivity;
import com.fenratia.mobile.activity.navigation.NavigationMenu2;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.PreferenceStore;
import com.fenratia.mobile.disclosures.ResourceLookup;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.BaseDialog;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.event.bus.SessionFlags;

/**
 * Fragment for the login page
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, BaseDialog.StatusListener
{
   private static final String ENABLED_STATE = "Enabled";
   private static final String DISABLED_STATE = "Disabled";
   /**
    * Static, so the terms URL set by loadStrings is shared by all instances; the terms-of-use
    * click reads it.
    */
   public static String termsUrl;

   /**
    * The views live in instance fields that the listeners and helper methods reach through this
    * fragment. onViewInflated reassigns them on every inflation.
    */
   private EditText userIdField;
   private EditText passwordField;
   private Button loginButton;
   private Button cancelButton;
   private CheckBox rememberMeCheckBox;

   /**
    * Preference keys under which the remembered login is stored; used by restoreSavedLogin,
    * onStatus, clearSavedUser and onFinish.
    */
   private static final String MASKED_USER_ID_KEY = "MaskedUserId";
    private static final String LOGIN_TOKEN_KEY = "LoginToken";
    private static final String DEVICE_ID_KEY = "DeviceId";

	private AccountsStatusReply[] accountOptions;
    private EmployerPlanSummary[] accountTypes;
	private ProgressDialog loginProgressDialog;
	private AlertDialog alertDialog;
	private Bundle fragmentArgs;

	private String selectedText;

	private ServiceRequest sessionInfo;

	@Inject
	protected AppConfig dataProvider;

    @Inject LogoutListener logoutService;

    /**
     * Taken from the host LoginActivity in onCreate; it runs the login request and its dialog and
     * reports back through the StatusListener methods.
     */
    BaseDialog loginController;

	@Inject
	private PreferenceStore credentialStore;

	@Inject
	private FeatureFlags sessionManager;

	@Inject
	private NavigationMenu2 navigator;

	@Inject
	private ResourceLookup settings;

	@Inject
	private AppModelProvider stringProvider;

	@Inject
	private PageState eventTracker;

	@Inject
	private AnalyticsTracker analytics;

	/**
	 * Package-private so LoginTouchListener can read it; a non-empty value means a remembered user
	 * is in place and touching the user id field clears it.
	 */
	String loginToken;
	private String deviceId;
	private String privacyUrl;
	private String schwabSafeUrl;
	/**
	 * True only while both fields hold text; gates attemptLogin and the login button's enabled
	 * state.
	 */
	private boolean loginEnabled;
	private Logger accountContext;

	@FieldLabel(key = "INTENTKEY_PERFORM_LOGOUT", optional = true)
	boolean performLogoutFlag = false;

	// Fragment life cycle methods
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// Logout of app if logout intent
		if (performLogoutFlag)
			performLogout();
		// Starts false so the login button stays disabled until both fields are filled.
		this.loginEnabled = false;
		// Reset the session before logging in
		this.sessionManager.reset();

		// Both casts require the host to be a BaseActivity and a LoginActivity; any other host
		// throws ClassCastException here.
		this.accountContext = ((BaseActivity) getActivity()).getAccountSession();
		this.loginController = ((LoginActivity)getActivity()).getLoginController();

		// Don't destroy this fragment on a rotation, keeps requests from callbacks from dying
		this.setRetainInstance(true);
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateContent(R.layout.activity_login_layout, inflater, container);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{

		// The logging-in state goes into the fragment arguments rather than the saved bundle, so
		// the retained fragment can read it in onResume and restart the login.
		if (loginProgressDialog != null)
		{
			getArguments().putBoolean(getString(R.string.login_dialog_loggingIn), loginProgressDialog.isShowing());
			loginProgressDialog.dismiss();
			loginProgressDialog = null;
		}

		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onViewInflated(View view)
	{

		if (!SessionFlags.getInstance().isDebugOn())
		{
			View serverPrefButton = view.findViewById(R.id.server_pref_btn);
			serverPrefButton.setVisibility(View.VISIBLE);
			r.a(serverPrefButton, this);
		}

		this.userIdField = (EditText) view.findViewById(R.id.login_edit_id);
		this.passwordField = (EditText) view.findViewById(R.id.login_edit_password);
		this.loginButton = (Button) view.findViewById(R.id.login_btn_login);
		this.cancelButton = (Button) view.findViewById(R.id.login_btn_cancel);
		this.rememberMeCheckBox = (CheckBox) view.findViewById(R.id.login_credentials_rememberMe);
		// Reapplies the current loginEnabled, so a re-inflated view keeps the button state the
		// fields had before.
		this.loginButton.setEnabled(loginEnabled);
		this.cancelButton.setVisibility(View.VISIBLE);

		r.a(view.findViewById(R.id.login_btn_callSchwab), this);
		r.a(view.findViewById(R.id.login_btn_finaABranch), this);
		r.a(view.findViewById(R.id.login_btn_termsOfUse), this);
		r.a(view.findViewById(R.id.login_btn_loginQuestions), this);
		r.a(view.findViewById(R.id.login_btn_privacyStatement), this);
		r.a(view.findViewById(R.id.schwab_safe), this);
		r.a(this.loginButton, this);
		r.a(this.cancelButton, this);
	}

	/**
	 * setupListeners dereferences the field views, so it relies on onViewInflated having assigned
	 * them before this runs.
	 */
	@Override
	protected void onFirstCreate()
	{
		// Read in arguments after first creation
		readArguments();

		// Setup the listeners
		setupListeners();

		// Load necessary information from config
		loadStrings();
	}

	private void readArguments()
	{
		// Read and store the fragment arguments
		fragmentArgs = getArguments();
	}

	/**
	 * Reads the terms, privacy and security page URLs from configuration for the matching button
	 * clicks in onClick.
	 */
	private void loadStrings()
	{

		LoginFragment.termsUrl = this.stringProvider.getConfigValue("TermsAndConditions");
		this.privacyUrl = this.stringProvider.getConfigValue("Privacy");
		this.schwabSafeUrl = this.stringProvider.getConfigValue("SchwabSafe");

		this.settings.loadFromResponse(this.stringProvider.getSession());
	}

	@Override
	public void onDestroy()
	{

		// Dismisses the progress dialog only if it is still on screen, then drops the reference.
		if (loginProgressDialog != null && loginProgressDialog.isShowing())
		{
			loginProgressDialog.dismiss();
			loginProgressDialog = null;
		}

		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Restart the pending login if one was in progress
		if (getArguments() != null && getArguments().getBoolean(getString(R.string.login_dialog_loggingIn)))
		{
			// Restarts the login that was running when state was saved, then clears the flag so a
			// later resume does not start it again.
			this.loginController.run();
			getArguments().putBoolean(getString(R.string.login_dialog_loggingIn), false);
		}

		// Runs on every resume, so a remembered masked user id is refilled after onStop clears the
		// fields.
		restoreSavedLogin();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing both fields on stop means typed credentials are not kept while the screen is
		// hidden.
		userIdField.setText("");
		passwordField.setText("");
	}

	// End fragment life cycle methods

	protected boolean attemptLogin()
	{
		// Returns whether a login was actually submitted; the editor action listener depends on
		// this value.
		if (!this.loginEnabled)
			return (false);
		else
		{
			submitLogin();
			return (true);
		}
	}

	private void performLogout()
	{

		//Stock Logout
		this.logoutService.performLogout();

	}

	/**
	 * One text watcher serves both fields, so a change in either re-evaluates the login button;
	 * the touch listener on the user id field drops a remembered user.
	 */
	protected void setupListeners()
	{
		LoginTextWatcher textWatcher = new LoginTextWatcher(this);
		UserIdKeyListener userIDKeyListener = new UserIdKeyListener(this);
		PasswordKeyListener passwordKeyListener = new PasswordKeyListener(this);
		LoginEditorActionListener editorActionListener = new LoginEditorActionListener(this);

		userIdField.setKeyListener(userIDKeyListener);
		passwordField.setKeyListener(passwordKeyListener);
		userIdField.addTextChangedListener(textWatcher);
		passwordField.addTextChangedListener(textWatcher);
		passwordField.setOnEditorActionListener(editorActionListener);
		userIdField.setOnTouchListener(new LoginTouchListener(this));
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
			// Logs the analytics page view on each press, even when attemptLogin then ignores it
			// because login is disabled.
			case R.id.login_btn_login:
                analytics.logPageView("Login Button Pressed to AccountSummary Loaded");
				attemptLogin();
				break;

			case R.id.login_btn_cancel:
				// Hides the soft keyboard before finishing so it does not stay open over the next
				// screen.
				InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				getActivity().finish();
				break;

			case R.id.login_btn_callSchwab:

				Intent intent = new Intent(getActivity(), CallSchwabActivity.class);
				startActivity(intent);
				break;

			case R.id.login_btn_finaABranch:
				startActivity(new Intent(getActivity(), BranchLocatorActivity.class));
				break;

			case R.id.login_btn_termsOfUse:
				getActivity().startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("INTENTKEY_URL", termsUrl).putExtra(
						"INTENTKEY_CALLER_ACTIVITY_ID", 3));
				break;

			case R.id.login_btn_privacyStatement:
				getActivity().startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("INTENTKEY_URL", privacyUrl).putExtra(
						"INTENTKEY_CALLER_ACTIVITY_ID", 1));
				break;

			case R.id.login_btn_loginQuestions:
				getActivity().startActivity(
						new Intent(getActivity(), InformationActivity.class).putExtra("INTENTKEY_INFORMATIONSTRING",
								R.string.login_questions));
				break;

			case R.id.server_pref_btn:
				getActivity().startActivity(new Intent(getActivity(), ServerPreferencesActivity.class));
				break;

			case R.id.schwab_safe:
				getActivity().startActivity(new Intent(getActivity(), InformationActivity.class).putExtra("INTENTKEY_URL", schwabSafeUrl).putExtra(
						"INTENTKEY_CALLER_ACTIVITY_ID", 0));
		}
	}



	/**
	 * Example: user id "abc" (length 3) and an empty password give loginEnabled false while
	 * remember me stays enabled; clearing the user id as well disables and unchecks remember me,
	 * so it cannot stay checked without an id.
	 */
	protected void updateLoginButtonState()
	{
		int userIDLength = this.userIdField.length();
		int passwordLength = this.passwordField.length();
		this.loginEnabled = (userIDLength == 0 || passwordLength == 0) ? false : true;

		this.loginButton.setEnabled(this.loginEnabled);

		// Disable remember me function if no userName is entered
		if (userIDLength > 0)
			this.rememberMeCheckBox.setEnabled(true);
		else
		{
			this.rememberMeCheckBox.setEnabled(false);
			this.rememberMeCheckBox.setChecked(false);
		}
	}

	/**
	 * compareTo("") != 0 means a masked id is stored; then remember me is checked and hidden, the
	 * id is shown and focus moves to the password, otherwise focus goes to the user id field.
	 */
	private void restoreSavedLogin()
	{
		String maskedUserId = this.credentialStore.getPreference(LoginFragment.MASKED_USER_ID_KEY);

		this.deviceId = this.credentialStore.getPreference(LoginFragment.DEVICE_ID_KEY);
		this.loginToken = this.credentialStore.getPreference(LoginFragment.LOGIN_TOKEN_KEY);

		if (maskedUserId.compareTo("") != 0)
		{
			this.rememberMeCheckBox.setChecked(true);
			this.rememberMeCheckBox.setVisibility(View.GONE);
			this.userIdField.setText(maskedUserId);
			this.passwordField.requestFocus();
		}
		else
			this.userIdField.requestFocus();
	}

	/**
	 * Login status callback: the screen follows whether a masked user id came back, then all three
	 * values are stored as received, including a null or empty masked id.
	 */
	@Override
	public void onStatus(String maskedUserId, String loginToken, String deviceId)
	{
		this.deviceId = deviceId;
		this.passwordField.setText("");
		if (maskedUserId != null && !maskedUserId.isEmpty())
		{
			this.userIdField.setText(maskedUserId);
			this.passwordField.requestFocus();
			this.rememberMeCheckBox.setChecked(true);
			this.rememberMeCheckBox.setVisibility(View.GONE);
		}
		else
		{
			this.userIdField.setText("");
			this.rememberMeCheckBox.setChecked(false);
			this.rememberMeCheckBox.setVisibility(View.VISIBLE);
			this.userIdField.requestFocus();
		}

		this.credentialStore.putPreference(LoginFragment.MASKED_USER_ID_KEY, maskedUserId);
		this.credentialStore.putPreference(LoginFragment.LOGIN_TOKEN_KEY, loginToken);
		this.credentialStore.putPreference(LoginFragment.DEVICE_ID_KEY, deviceId);
	}

	/**
	 * Only the masked id preference is reset to "", so the next restoreSavedLogin takes the empty
	 * branch and shows the remember me box again.
	 */
	@Override
	public void clearSavedUser()
	{
		this.loginToken = "";
		this.userIdField.setText("");
		this.rememberMeCheckBox.setChecked(false);
		this.rememberMeCheckBox.setVisibility(View.VISIBLE);
		this.userIdField.requestFocus();
		this.credentialStore.putPreference(LoginFragment.MASKED_USER_ID_KEY, "");
	}

	/**
	 * Resets the remembered-user UI when the login finished with no masked user id stored.
	 */
	@Override
	public void onFinish()
	{
		if (TextUtils.isEmpty(credentialStore.getPreference(MASKED_USER_ID_KEY)))
			clearSavedUser();
	}

	@Override
	public void onReset()
	{
		this.passwordField.setText(null);
	}

	/**
	 * Arguments are read again so clearSessionData edits the current bundle, then the trimmed id
	 * and password go to the controller with the remember me choice, saved token and arguments.
	 */
	private void submitLogin()
	{
		readArguments();
		clearSessionData();
		this.loginController.startWithDialog(getHostActivity(), this.userIdField.getText().toString().trim(), this.passwordField.getText().toString().trim(),
				this.rememberMeCheckBox.isChecked(), this.loginToken, (LoginActivity) getActivity(), this, fragmentArgs);
	}

	private void clearSessionData()
	{
		// Resets the award and share animation flags and empties the stock quote cache so nothing
		// from a previous session carries into the new login.
		DataUtils.setAwardDetailsAnimationFlag(getContext(), true);
		DataUtils.setShareDetailsAnimationFlag(getContext(), true);
		StockQuoteCache.getInstance().clear();
		// Clear the logout flag
		this.fragmentArgs.remove("INTENTKEY_PERFORM_LOGOUT");
	}

	@Override
	public void onDetach()
	{
		// Dismisses the controller's dialog before the fragment leaves its activity.
		this.loginController.dismissDialog();
		super.onDetach();

	}
}
