package com.fenratia.mobile.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.di.InjectorProvider;

import java.util.Calendar;

/**
 * {@link ActivityView} base implementation. This base class implements the dialog, error handling and
 * injection infrastructure so derived classes can leverage it.
 * Subclasses must implement
 * {@link BaseDialogActivity#onNegativeResult(String)} and {@link BaseDialogActivity#onPositiveResult()}.
 */
public abstract class BaseDialogActivity extends android.support.v7.app.AppCompatActivity implements ActivityView {

    /**
     * Update type that prompts the user.
     */
    protected static final String UPDATE_TYPE_UPDATE = "UPDATE";
    /**
     * Optional update type.
     */
    protected static final String UPDATE_TYPE_OPTIONAL = "OPTIONAL";
    /**
     * No update available.
     */
    protected static final String UPDATE_TYPE_NONE = "NONE";
    
    // Default Injected Members.
    /** Logger. **/
    @Inject
    protected Logger sessionManager;
    /**
     * Null until attachPresenter runs, so getActivityHelper returns null before that.
     */
    private BaseActivityHelper presenter = null;
    
    /**
     * Retrieves the presenter object associated with the current UI host.
     * 
     * @return the presenter for the UI.
     */
    protected BaseActivityHelper getActivityHelper() {
        return this.presenter;
    }

    /**
     * Links the specified presenter object with the host UI and holds it for later processing.
     * 
     * @param presenter the presenter to be linked with the UI.
     */
    protected void attachPresenter(BaseActivityHelper presenter) {
        // attach host UI
        presenter.attach(this);
        // keep a reference for later processing and hookups
        this.presenter = presenter;
    }
    
    @Override
    public android.support.v7.app.AppCompatActivity getActionBarHelper() {
        // Returns this activity itself.
        return this;
    }

    /**
     * refreshData, refreshSession, dismissDialogs and setLastUpdated do nothing here. Subclasses
     * override them where needed.
     */
    @Override
    public void refreshData() {
    }
    
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the screen's data.
        refreshData();
    }

    @Override
    public void refreshSession() {
    }
    
    @Override
    public void dismissDialogs() {
    }
    
    @Override
    public Logger getAccountSession() {
        // Returns the Logger field, which stays null unless it is injected or set through
        // setSessionManager.
        return sessionManager;
    }

    /**
     * Sets the logger.
     * 
     * @param manager the logger.
     */
    public void setSessionManager(Logger manager) {
        this.sessionManager = manager;
    }

    /**
     * Injector access for derived activities.
     * 
     * @return the application injector.
     */
    @Override
    public Injector getInjector() {
        // The Application must implement InjectorProvider, or this cast throws ClassCastException.
        return ((InjectorProvider) getApplication()).getInjector();
    }

    @Override
    public ActivityNavigator2 getPresenter() {
        // Looked up again on every call. Whether the same instance comes back depends on the
        // binding's scope.
        return getInjector().getInstance(ActivityNavigator2.class);
    }

    @Override
    public <T> T getInstance(Class<T> type) {
        return getInjector().getInstance(type);
    }

    @Override
    public <T> T getInstance(Key<T> key) {
        return getInjector().getInstance(key);
    }

    /**
     * Creates a confirm dialog whose result is forwarded to {@link #onNegativeResult(String)} or
     * {@link #onPositiveResult()}.
     * 
     * @param message dialog message
     * @param positiveButton positive button label resource
     * @param negativeButton negative button label resource
     * @param titleResId title resource
     * @param tag tag passed to the negative result handler
     * @return successfully constructed DialogFragment
     */
    protected DialogFragment showConfirmDialog(CharSequence message, int positiveButton, int negativeButton,
        int titleResId, String tag) {
        // Always uses the system alert icon. Button results go through BaseDialogCallback, which
        // passes this tag on to onNegativeResult.
        return ActivityDialogs.createConfirmDialog(this, getString(titleResId), message, android.R.drawable.ic_dialog_alert,
                getString(positiveButton), getString(negativeButton), new BaseDialogCallback(this, tag));
    }

    @Override
    public void onStatusChanged(int status, String tag) {
        // No dialog is shown when createLogoutDialog returns null for the given status.
        DialogFragment dialog = ActivityDialogs.createLogoutDialog(this, status);
        if (dialog != null) {
            // display dialog
            dialog.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public ProgressDialog showProgressDialog(int title, CharSequence message) {
        return ActivityDialogs.createProgressDialog(this, title, message);
    }

    @Override
    public ProgressDialog showProgressDialog(CharSequence title, CharSequence message) {
        return ActivityDialogs.createProgressDialog(this, title, message);
    }

    @Override
    public AlertDialogFragment showMessageDialog(int title, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createWarningDialog(this, title, message, dismissListener);
    }
    
    @Override
    public AlertDialogFragment showMessageDialog(CharSequence title, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createWarningDialog(this, title, message, dismissListener);
    }
    
    @Override
    public ConfirmDialogFragment showOptionsDialog(int title, int message, int button1, int button2, DialogListener listener) {
        return ActivityDialogs.createConfirmDialog(this, title, message, button1, button2, listener);
    }
    
    @Override
    public ConfirmDialogFragment showOptionsDialog(CharSequence title, CharSequence message, int button1, int button2, DialogListener listener) {
        return ActivityDialogs.createConfirmDialog(this, title, message, button1, button2, listener);
    }
    
    @Override
    public AlertDialog showConfirmDialog(int title, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createCloseDialog(this, title, message, dismissListener);
    }
    
    @Override
    public AlertDialog showConfirmDialog(CharSequence title, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createCloseDialog(this, title, message, dismissListener);
    }
    
    @Override
    public AlertDialog showAlertDialog(CharSequence title, CharSequence message, int iconResId, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createAlertDialog(this, title, message, iconResId, dismissListener);
    }

    /**
     * Builds the message for an erroneous result.
     *
     * @param result <tt>Error</tt> result to look for error message.
     * @return a {@link String} message for erroneous result.
     */
    public String getErrorMessage(Error result) {
        // The cast selects the Context overload of getErrorMessage.
        return ActivityDialogs.getErrorMessage((Context) this, result);
    }
    
    @Override
    public void showError(Error error) {
        ActivityDialogs.showError(this, error);
    }
    
    @Override
    public AlertDialogFragment showErrorDialog(Error error, DialogInterface.OnDismissListener dismissListener) {
        return ActivityDialogs.createErrorDialog(this, error, dismissListener);
    }
    
    @Override
    public boolean shouldRetry(Error error) {
        // The cast selects the ActivityView overload, which takes no dismiss listener, unlike
        // handleErrorWithListener.
        return ActivityDialogs.handleError((ActivityView) this, error);
    }

    /**
     * Handles the specified erroneous result, passing the given {@code listener} for dialog dismissal.
     *
     * @param result erroneous result to be handled.
     * @param listener dismiss events.
     * @return <tt>true</tt> if the specified result was handled, <tt>false</tt> otherwise.
     */
    protected boolean handleErrorWithListener(Error result, DialogInterface.OnDismissListener listener) {
        return ActivityDialogs.handleError(this, result, listener);
    }

    /**
     * Handle error without showing a dialog.
     *
     * @param result error object.
     * @return true if error is handles, false otherwise.
     */
    protected boolean handleErrorSilently(Error result) {
        // Goes through reportError, so no dialog is involved.
        return ActivityDialogs.reportError(this, result);
    }

    @Override
    public boolean isAuthenticated() {
        // Always reports unauthenticated; subclasses that hold a session must override this.
        return false;
    }

    @Override
    public boolean hasPendingRequest() {
        return getPresenter().isReady(this);
    }
    
    /**
     * Handler for negative user interaction result.
     *
     * @param tag to identify the interacting element.
     */
    protected abstract void onNegativeResult(String tag);

    /**
     * Handler for positive user interaction result.
     */
    protected abstract void onPositiveResult();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle override calls super first and then the matching call on r with this
        // activity. Keep that pairing and order when changing these overrides.
        com.appdynamics.eumagent.runtime.r.a(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.appdynamics.eumagent.runtime.r.f(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        com.appdynamics.eumagent.runtime.r.d(this);
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        com.appdynamics.eumagent.runtime.r.g(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        com.appdynamics.eumagent.runtime.r.c(this);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        com.appdynamics.eumagent.runtime.r.b(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        com.appdynamics.eumagent.runtime.r.e(this);
    }

    @Override
    public void setScreenTitle(int titleId) {
        setTitle(titleId);
    }

    @Override
    public void setLastUpdated(Calendar calendar) {
        
    }

}
