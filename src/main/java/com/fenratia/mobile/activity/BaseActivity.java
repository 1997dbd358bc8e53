/*
 * Base activity for the app's screens. On create it checks the application, which also serves as
 * cancellation flag, mapper and injector provider, then injects its own fields, attaches the
 * injected content delegate and restores retained state. Layout, menu, toolbar, drawer and title
 * work is forwarded to that delegate. The older IBaseActivity dialog, reply-error and async calls
 * go to a per-instance helper, and the newer ActivityView dialog calls go to static
 * ActivityDialogs factories. Retained state uses the single non-configuration-instance slot, where
 * a subclass's running operations take precedence over its listeners. Session work in onStart and
 * onStop is gated on loginRequired and hasPendingRequest().
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Cancellable;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.Mapper;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.widget.WatchlistSpinner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import schwab.mobile.common.Reply;

public abstract class BaseActivity extends AppCompatActivity
		implements ActivityView, IBaseActivity {

	/**
	 * Tag passed to the logger by both getInstance overloads.
	 */
	private static final String TAG = BaseActivity.class.getName();
	
	/**
	 * Injected in onCreate. Both getLogger and getAccountSession return it.
	 */
	@Inject
	public Logger logger;
	
	@FieldLabel(label = "finish", required = true)
	private boolean finishRequested = false;

	private String tag;

	/**
	 * Holds the mapper's result for this activity when onCreate finds the mapper invalid, and
	 * stays null otherwise.
	 */
	private Mapper.MappedValue pendingResult;

	/**
	 * Checked and asked for its session in onStart, and released in onStop.
	 */
	@Inject
	protected AppConfig sessionManager;

	/**
	 * Consulted in onResume for the rating prompt.
	 */
	@Inject
	protected FeedbackController feedbackManager;

	/**
	 * Action items are enabled only while this and enableOptionsMenu are both true. The
	 * action-state methods below and setInteractive change it.
	 */
	protected boolean inputEnabled = true;

	// navigation drawer enabled
	protected boolean drawerEnabled = true;

	// finish once another activity has been started
	protected boolean finishOnResult = false;

	/** The older screens' name for finishOnResult. */
	protected boolean noHistory = false;

	/** The older screens switch the default action items off with this. */
	protected boolean enableOptionsMenu = true;

	/** Dialogs, reply errors and async operations of the older screens (IBaseActivity). */
	private final CommonBaseActivityHelper commonHelper = new CommonBaseActivityHelper(this);

	/**
	 * Recomputed in onCreateOptionsMenu as the negation of hasPendingRequest(). It stays false
	 * until the menu is first created, so the first onStart uses the session whenever it is valid.
	 */
	protected boolean loginRequired = false;

	/**
	 * Set by injectMembers in onCreate and null before that. Every forwarding method below
	 * dereferences it, so none of them may run before onCreate has injected this instance.
	 */
	@Inject
	private BaseContentFragment helper;

	private ProgressDialog progressDialog;

	/**
	 * Last logout dialog built in onStatusChanged. refreshData dismisses it and clears this
	 * reference.
	 */
	private DialogFragment dialogFragment;

	/**
	 * Shared by getCalendar, getLastUpdated and setLastUpdated. It stays null until setLastUpdated
	 * is called.
	 */
	private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The application checks come before anything else. Injection has to precede
		// helper.attach, because helper is only set by injectMembers.
		r.a(this);
		if(finishRequested){
			finish();
		}
		// The application must implement Cancellable, Mapper and InjectorProvider, or these casts
		// throw ClassCastException.
		Cancellable cancellable = (Cancellable) getApplication();
		Mapper mapper = (Mapper) getApplication();
		boolean cancelled = cancellable.isCancelled();
		boolean valid = mapper.isValid();

		// An invalid mapper's mapping for this activity is kept as pendingResult and valid is then
		// forced true, so the finish below is reached only through cancellation.
		if (!valid) {
			setPendingResult(mapper.map(this));
			valid = true;
		}

		if (cancelled || !valid) {
			finish();
		}

		// A cancelled application ends the process here, after finish, without injecting or
		// calling super.onCreate.
		if (cancelled) {
			System.exit(0);
		} else {
			getInjector().injectMembers(this);
			super.onCreate(savedInstanceState);

			helper.attach(this, drawerEnabled);
			restoreState();
		}

		// From API 21 the window draws its own opaque status bar background, coloured from a
		// colour resource.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.common_schwabCoreBlue));
		}

		// An Error passed as the "ERROR" serializable extra is shown as a dialog as soon as the
		// screen is created. Any other type there would fail the cast.
		if (getIntent().getSerializableExtra("ERROR") != null) {
			ActivityDialogs.createErrorDialog(this,
					(Error) getIntent().getSerializableExtra("ERROR"), null)
					.show((getSupportFragmentManager()), null);
		}
	}

	@Override
	public AppCompatActivity getActionBarHelper() {
		return (AppCompatActivity) this;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Each setContentView variant installs the shared base layout and hands the requested
		// content to the delegate instead of installing it directly.
		super.setContentView(R.layout.activity_base);

		helper.setContentResId(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(R.layout.activity_base);

		helper.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(R.layout.activity_base);

		helper.setContentView(view, layoutParams);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// defer the processing to the helper/delegate
		helper.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		helper.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Refreshing loginRequired here means onStart and onStop see the value from the most
		// recent menu creation.
		loginRequired = !hasPendingRequest();

		return helper.onCreateMenu(menu, inputEnabled && enableOptionsMenu, loginRequired);
	}

	public WatchlistSpinner getToolbar() {
		return helper.getToolbarView();
	}

	public void setAccountSelection(AccountSelectionListener listener,
			List<Account2> accounts, Account2 account) {
		// The selector is reset before the new account list and selection are passed in.
		helper.resetAccountSelector();
		helper.onAccountSelectionChanged(listener, accounts, account);
	}

	public SelectorDropdownView getAccountSelector() {
		return helper.getAccountSelectorView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The delegate gets the item first. If it does not consume it, Home behaves like Back and
		// any other item goes to the framework. Every path except the framework one returns true.
		if (!helper.onOptionsItemSelected(item)) {
			if (item.getItemId() == android.R.id.home) {
				onBackPressed();
			} else {
				return super.onOptionsItemSelected(item);
			}
		}

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The framework's result is used only when the delegate returns false.
		return helper.onPrepareOptionsMenu(menu) ? true : super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		r.c(this);
		Mapper mapper = (Mapper) getApplication();

		// The mapper is checked again on each resume.
		if (!mapper.isValid()) {
			finish();
		}

		ActivityNavigator2 presenter = getPresenter();

		// isFinishing() also covers a finish requested just above, so no rating prompt appears on
		// a screen that is closing.
		if (presenter.isReady(this) && !isFinishing()) {
			feedbackManager.showRatingPromptIfNeeded(this);
		}

		helper.onResume();

		super.onResume();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// finish right after starting the next activity if requested
		super.startActivityForResult(intent, requestCode);

		// With either flag set, this screen finishes right after launching the next one, so it
		// leaves no back-stack entry.
		if (finishOnResult || noHistory) {
			finish();
		}
	}



	@Override
	protected void onDestroy() {
		r.f(this);
		// Retained listeners are notified with a null activity, and retained operations get a null
		// context, so neither keeps a reference to the destroyed instance. restoreState attaches
		// them to the recreated instance.
		BaseActivityHelper.notifyListeners(getRetainedState(), null);
		attachAsyncServiceOperations(getAsyncServiceOperations(), null);
		super.onDestroy();
	}

	protected void detachFromWindowCompat() {
		// Runs the framework detach, then drops any logout dialog.
		super.onDetachedFromWindow();

		refreshData();
	}

	@Override
	public void refreshData() {
		// clear the existing dialog
		if (dialogFragment != null) {
			// dismissAllowingStateLoss still works after the state has been saved, where dismiss
			// would throw IllegalStateException.
			dialogFragment.dismissAllowingStateLoss();
			dialogFragment = null;
		}
	}

	public void setMenuState(int toolbarState) {
		helper.setMenuState(toolbarState);
	}

	/**
	 * setMenuMode and setDisplayMode are aliases of setMenuState.
	 */
	public void setMenuMode(int menuState) { setMenuState(menuState); }

	public void setDisplayMode(int menuState) { setMenuState(menuState); }

	@Override
	protected void onStart() {
		r.b(this);

		// The session is used only when login is not required or a request is pending, and the
		// manager reports a valid session. In that case the retained listeners are refreshed and
		// the delegate receives the session.
		if ((!loginRequired || hasPendingRequest()) && sessionManager.isSessionValid(this)) {
			BaseActivityHelper.refreshListeners(getRetainedState());
			helper.setSession(sessionManager.getSession());
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		r.e(this);

		// The release uses the same login condition as onStart but without the validity check.
		if (!loginRequired || hasPendingRequest()) {
			sessionManager.releaseSession(this);
		}

		super.onStop();
	}

	protected void resetState() {
		helper.clearState();
	}

	protected void disableInput() {
		inputEnabled = false;

		helper.disableInput();
	}

	protected void setupSearchField(String hint,
			TextWatcher watcher, TextView.OnEditorActionListener listener) {
		// Search mode switches off both input and navigation before the delegate builds the field.
		// setNavigationEnabled(true) restores navigation, but inputEnabled stays false until
		// something else sets it.
		disableInput();
		helper.setNavigationEnabled(false);
		helper.setupSearchField(hint, watcher, listener);
	}

	protected void setNavigationEnabled(boolean enabled) {
		helper.setNavigationEnabled(enabled);
	}

	public void setHomeVisible(boolean homeVisible) {
		helper.setHomeVisible(homeVisible);
	}

	protected void setSpinnerVisible(boolean visible) {
		helper.setSpinnerVisible(visible);
	}

	protected void attachDelegate() {
		// Repeats onCreate's attach with the current drawerEnabled value.
		helper.attach(this, drawerEnabled);
	}

	@Override
	public void onDialogResult(int result) {
		// The dialog result is handed to the delegate as the drawer item to select.
		helper.selectDrawerItem(result);
	}

	@SuppressWarnings("unchecked")
	protected void restoreState() {
		// The older screens retain their running operations in the same slot as the listeners.
		if (getAsyncServiceOperations() != null) {
			refreshAsyncServiceOperations();
			return;
		}

		Map<Integer, ActivityListener> retainedListeners =
				(Map<Integer, ActivityListener>) getLastCustomNonConfigurationInstance();

		// notifyListeners is called even when nothing was retained. restoreRetainedState runs only
		// when something was.
		BaseActivityHelper.notifyListeners(retainedListeners, this);

		if (retainedListeners != null) {
			restoreRetainedState(retainedListeners);
		}
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Both hooks return null in this class, so nothing is retained unless one is overridden;
		// the older screens' running operations take the slot before the listeners.
		Map<Integer, IAsyncServiceOperation> operations = getAsyncServiceOperations();
		return operations != null ? operations : getRetainedState();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The helper builds the older screens' logout confirmation (DIALOGID_BASE_LOGOUT).
		Dialog dialog = commonHelper.onCreateDialog(id);

		// Any id the helper does not build falls back to the framework default.
		return dialog != null ? dialog : super.onCreateDialog(id);
	}

	@SuppressWarnings("unchecked")
	protected void refreshAsyncServiceOperations() {
		// Reached only from restoreState, when this instance's getAsyncServiceOperations() is
		// non-null.
		Map<Integer, IAsyncServiceOperation> operations =
				(Map<Integer, IAsyncServiceOperation>) getLastCustomNonConfigurationInstance();

		if (operations != null) {
			// Points each retained operation at this instance before the subclass takes them back.
			attachAsyncServiceOperations(operations, this);
			restoreAsyncServiceOperations(operations);
		}
	}

	/**
	 * Static, so it holds no reference to an activity. A null map and null entries are skipped. It
	 * is called with the activity to attach and with null to detach.
	 */
	private static void attachAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> operations,
			IBaseActivity context) {
		if (operations != null) {
			for (IAsyncServiceOperation operation : operations.values()) {
				if (operation != null) {
					operation.setContext(context);
				}
			}
		}
	}

	/**
	 * Null here: the older screens return their running operations, which are detached on destroy
	 * and handed to the recreated instance.
	 */
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		return null;
	}

	/**
	 * Hook for subclasses to take back their retained operations. The default does nothing.
	 */
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> operations) {
	}

	/**
	 * This method and the dialog and reply-error methods down to handleReplyError forward their
	 * arguments unchanged to commonHelper.
	 */
	@Override
	public <P extends Reply, P2 extends P, C extends AsyncServiceOperationCall<P2>, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>> T executeAsync(
			T asyncServiceOperation, C... asyncServiceOperationCalls) throws IllegalStateException {
		return commonHelper.executeAsync(asyncServiceOperation, asyncServiceOperationCalls);
	}

	@Override
	public <P extends Reply, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>> boolean cancelAsync(
			T asyncServiceOperation) {
		return commonHelper.cancelAsync(asyncServiceOperation);
	}

	@Override
	public ProgressDialog createProgressDialog(int titleResourceStringId, CharSequence message) {
		return commonHelper.createProgressDialog(titleResourceStringId, message);
	}

	@Override
	public ProgressDialog createProgressDialog(CharSequence titleMessage, CharSequence message) {
		return commonHelper.createProgressDialog(titleMessage, message);
	}

	@Override
	public AlertDialog createErrorDialog(int titleResourceStringId, CharSequence message,
			DialogInterface.OnDismissListener dismissListener) {
		return commonHelper.createErrorDialog(titleResourceStringId, message, dismissListener);
	}

	@Override
	public AlertDialog createErrorDialog(CharSequence titleMessage, CharSequence message,
			DialogInterface.OnDismissListener dismissListener) {
		return commonHelper.createErrorDialog(titleMessage, message, dismissListener);
	}

	@Override
	public AlertDialog createConfirmDialog(int titleResourceId, int messageResourceId,
			int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener) {
		return commonHelper.createConfirmDialog(titleResourceId, messageResourceId,
				confirmButtonTextResourceId, denyButtonTextResourceId, listener);
	}

	@Override
	public AlertDialog createConfirmDialog(int titleResourceId, CharSequence message,
			int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener) {
		return commonHelper.createConfirmDialog(titleResourceId, message,
				confirmButtonTextResourceId, denyButtonTextResourceId, listener);
	}

	@Override
	public AlertDialog createConfirmDialog(CharSequence titleMessage, CharSequence message,
			int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener) {
		return commonHelper.createConfirmDialog(titleMessage, message,
				confirmButtonTextResourceId, denyButtonTextResourceId, listener);
	}

	@Override
	public AlertDialog createInformationDialog(int titleResourceId, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return commonHelper.createInformationDialog(titleResourceId, message, listener);
	}

	@Override
	public AlertDialog createInformationDialog(CharSequence title, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return commonHelper.createInformationDialog(title, message, listener);
	}

	@Override
	public AlertDialog createInformationDialog(CharSequence title, CharSequence message,
			int closeButtonResourceId, DialogInterface.OnDismissListener listener) {
		return commonHelper.createInformationDialog(title, message, closeButtonResourceId, listener);
	}

	public String getReplyErrorString(schwab.mobile.common.Error error) {
		return commonHelper.getReplyErrorString(error);
	}

	@Override
	public AlertDialog createReplyErrorDialog(schwab.mobile.common.Error error,
			DialogInterface.OnDismissListener dismissListener) {
		return commonHelper.createReplyErrorDialog(error, dismissListener);
	}

	@Override
	public boolean handleReplyError(Reply reply) {
		return commonHelper.handleReplyError(reply);
	}

	@Override
	public ILogger getLogger() {
		return logger;
	}

	@Override
	public ActivityNavigator2 getPresenter() {
		// The presenter is the delegate's navigator. hasPendingRequest, onResume and onBackPressed
		// all ask it isReady(this).
		return helper.getNavigator();
	}

	@Override
	public boolean hasPendingRequest() {
		ActivityNavigator2 presenter = getPresenter();

		return presenter.isReady(this);
	}

	// listeners retained across configuration changes
	protected Map<Integer, ActivityListener> getRetainedState() {
		// Null by default, so no listeners are retained or refreshed unless a subclass overrides
		// this.
		return null;
	}

	protected void restoreRetainedState(Map<Integer, ActivityListener> retainedListeners) {
	}

	@Override
	public void onStatusChanged(int status, String dialogTag) {
		// The dialog is kept in dialogFragment so that refreshData can dismiss it later.
		dialogFragment = ActivityDialogs.createLogoutDialog(this, status);
		// As in BaseDialogActivity: no dialog when createLogoutDialog has none for the status.
		if (dialogFragment != null)
			dialogFragment.show(getSupportFragmentManager(), dialogTag);
	}

	@Override
	public ProgressDialog showProgressDialog(int titleRes, CharSequence message) {
		// This method and the others down to shouldShowError forward to the static ActivityDialogs
		// factories, with this activity as context.
		return ActivityDialogs.createProgressDialog(this, titleRes, message);
	}

	@Override
	public ProgressDialog showProgressDialog(CharSequence title, CharSequence message) {
		return ActivityDialogs.createProgressDialog(this, title, message);
	}

	@Override
	public AlertDialogFragment showMessageDialog(int titleRes, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createWarningDialog(this, titleRes, message, listener);
	}

	@Override
	public AlertDialogFragment showMessageDialog(CharSequence title, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createWarningDialog(this, title, message, listener);
	}

	@Override
	public ConfirmDialogFragment showOptionsDialog(int title, int message, int okString,
			int closeString, DialogListener listener) {
		return ActivityDialogs.createConfirmDialog(this, title, message, okString, closeString, listener);
	}

	@Override
	public ConfirmDialogFragment showOptionsDialog(CharSequence title, CharSequence message,
			int okString, int closeString,
			DialogListener listener) {
		return ActivityDialogs.createConfirmDialog(this, title, message, okString, closeString, listener);
	}

	public ConfirmDialogFragment createOptionsDialog(CharSequence title, CharSequence message, int okString,
			int closeString, DialogListener listener) {
		// Alias of the CharSequence showOptionsDialog overload.
		return showOptionsDialog(title, message, okString, closeString, listener);
	}

	@Override
	public AlertDialog showConfirmDialog(int titleRes, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createCloseDialog(this, titleRes, message, listener);
	}

	@Override
	public AlertDialog showConfirmDialog(CharSequence title, CharSequence message,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createCloseDialog(this, title, message, listener);
	}

	@Override
	public AlertDialog showAlertDialog(CharSequence title, CharSequence message, int drawableId,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createAlertDialog(this, title, message, drawableId, listener);
	}

	public String getErrorMessage(Error error) {
		return ActivityDialogs.getErrorMessage(this, error);
	}

	@Override
	public void showError(Error error) {
		ActivityDialogs.showError(this, error);
	}

	@Override
	public AlertDialogFragment showErrorDialog(Error error,
			DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.createErrorDialog(this, error, listener);
	}

	@Override
	public boolean shouldRetry(Error error) {
		// Returns whatever ActivityDialogs.handleError reports for the error.
		return ActivityDialogs.handleError(this, error);
	}

	public boolean handleErrorWithListener(Error error, DialogInterface.OnDismissListener listener) {
		return ActivityDialogs.handleError(this, error, listener);
	}

	public boolean shouldShowError(Error error) {
		return ActivityDialogs.reportError(this, error);
	}

	public Calendar getCalendar() {
		// getCalendar and getLastUpdated return the same field.
		return calendar;
	}

	public Calendar getLastUpdated() {
		return calendar;
	}

	@Override
	public void setLastUpdated(Calendar calendar) {
		this.calendar = calendar;
	}

	public void setLastUpdated2(Calendar calendar) { setLastUpdated(calendar); }

	@Override
	public void onRefresh() {
		// Default refresh goes to the onUserRefresh hook.
		onUserRefresh();
	}

	/**
	 * A refresh asked for from the utility bar. Screens that reload on demand override this.
	 */
	public void onUserRefresh() {
	}

	@Override
	public Logger getAccountSession() {
		return logger;
	}

	public void clearDelegate() {
		helper.clearDelegate();
	}

	@Override
	public <T> T getInstance(Class<T> type) {
		// Each call logs at debug level, then resolves through the application's injector.
		logger.debug(TAG,
				String.format("Getting instance of '%s'.", type.getName()));

		return getInjector().getInstance(type);
	}

	@Override
	public <T> T getInstance(Key<T> key) {
		logger.debug(TAG, String.format("Getting instance from key '%s'.", key.toString()));

		return getInjector().getInstance(key);
	}

	@Override
	public boolean isAuthenticated() {
		// Fixed to false in this class. isNetworkAvailable below is fixed to true.
		return false;
	}

	@Override
	public Injector getInjector() {
		return ((InjectorProvider) getApplication()).getInjector();
	}

	@Override
	public boolean isNetworkAvailable() {
		return true;
	}

	public void setInteractive(boolean interactive) {
		// One flag drives both the drawer and the input state. Turning interactivity off also
		// hides the action items.
		drawerEnabled = interactive;
		inputEnabled = interactive;

		// When getSupportActionBar() is null, only the two flags change.
		if (getSupportActionBar() != null) {
			if (drawerEnabled) {
				getSupportActionBar().show();
			} else {
				getSupportActionBar().hide();
				helper.hideActionItems();
			}
		}
	}

	public void setToolbarState(int toolbarState) {
		helper.setToolbarState(toolbarState);
	}

	@Override
	public void refreshSession() {
		// refreshSession disables input and actions, and dismissDialogs enables both again.
		inputEnabled = false;
		helper.setActionsEnabled(false);
	}

	@Override
	public void dismissDialogs() {
		inputEnabled = true;
		helper.setActionsEnabled(true);
	}

	protected void pauseActions() {
		// Like refreshSession, but also hides the action items.
		inputEnabled = false;
		helper.setActionsEnabled(false);
		helper.hideActionItems();
	}

	protected void updateActionState(boolean pending) {
		// Input is re-enabled in both cases. pending only decides whether actions stay disabled
		// and hidden: updateActionState(true) gives enabled input with no usable actions.
		inputEnabled = true;

		if (pending) {
			helper.setActionsEnabled(false);
			helper.hideActionItems();
		} else {
			helper.setActionsEnabled(true);
			helper.showActionItems();
		}
	}

	public void setMenuVisible(boolean visible) {
		helper.setMenuVisible(visible);
	}

	protected void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	/**
	 * No-op overload with a single int, separate from the two-argument status callback above.
	 */
	protected void onStatusChanged(int createType) {

	}

	public Mapper.MappedValue getPendingResult() {
		return pendingResult;
	}

	public void setPendingResult(Mapper.MappedValue account) {
		this.pendingResult = account;
	}

	public void setMenuResource(int menuResId) {
		helper.setMenuState(menuResId);
	}

	public void restoreDelegate(Bundle savedInstanceState) {
		helper.onRestoreState(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the drawer is enabled, the hardware Menu key toggles the left drawer and is
		// consumed. Otherwise the key gets default handling.
		if (drawerEnabled && keyCode == KeyEvent.KEYCODE_MENU) {
			if (!helper.getDrawerLayout().isDrawerOpen(Gravity.LEFT)) {
				helper.getDrawerLayout().openDrawer(Gravity.LEFT);
			} else {
				helper.getDrawerLayout().closeDrawer(Gravity.LEFT);
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only the boolean "finish" extra is acted on. The intent is not passed to setIntent, so
		// getIntent() keeps returning the launching intent.
		if (intent.getBooleanExtra("finish",false)) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// On the task's root screen with a ready navigator, Back puts the presenter into loading
		// instead of leaving.
		if (isTaskRoot() && getPresenter().isReady(this)) {
			getPresenter().setLoading(this, true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void setScreenTitle(int titleId) {
		setTitle(titleId);
		// The title is set first so that the delegate reads the new value.
		helper.updateTitle();
	}

	// Shows the current getScreenTitle() in the toolbar.
	public void updateTitleBar() { helper.updateTitle(); }

	public void updateActionBar() { helper.updateTitle(); }

	@Override
	public CharSequence getScreenTitle() {
		// With no overrides, the title chain ends at getTitle(), the activity's own title.
		return getPageTitle();
	}

	// Screens name their title hook in several ways; each name falls back to the next one.
	public CharSequence getPageTitle() {
		return getActionBarTitle();
	}

	public CharSequence getActionBarTitle() {
		return getHeaderTitle();
	}

	public CharSequence getHeaderTitle() {
		return getHeaderText();
	}

	public CharSequence getHeaderText() {
		return getTitle();
	}

	public CharSequence getToolbarSubtitle() {
		// No subtitle unless a subclass overrides this.
		return null;
	}

	@Override
	public boolean handleIntent(Intent intent) {
		return true;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTag2(String tag) { setTag(tag); }

	protected void showFragment(int contentFragmentId, Fragment fragment) {
		showFragmentWithTag(contentFragmentId, fragment, null);
	}

	protected void showFragmentWithTag(int contentFragmentId, Fragment fragment, String tag) {
		// replace removes the fragments already in the container. commit is asynchronous and
		// throws IllegalStateException if called after the state has been saved.
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction().replace(contentFragmentId, fragment, tag);

		transaction.commit();
	}

	protected void addFragment(int frameLayoutId, Fragment fragment) {
		addFragmentWithTag(frameLayoutId, fragment, null);
	}

	protected void addFragmentWithTag(int frameLayoutId, Fragment fragment, String tag) {
		// add keeps the fragments already in the container and places this one on top.
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction().add(frameLayoutId, fragment, tag);

		transaction.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		r.d(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		r.g(this);
	}

}
