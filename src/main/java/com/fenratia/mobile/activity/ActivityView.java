/*
 * Contract a screen implements so shared code can show progress, alert, message, error, confirm
 * and option dialogs. It also lets that code look up injected objects, report status and
 * last-updated times, and reach the screen's presenter. Because it extends InjectorProvider and
 * the utility bar's refresh listener, every implementer also answers on-demand refresh requests.
 * ActivityNavigator2 takes an ActivityView in each call, and getPresenter returns that navigator,
 * so view and presenter each hold a route to the other.
 */
package com.fenratia.mobile.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.view.Menu;

import com.google.inject.Key;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;

/**
 * Base interface for screens that show dialogs, errors and a title.
 */
public interface ActivityView extends InjectorProvider, UtilityBar.OnDemandRefreshListener {

	static final int NO_VALUE = -1;
	static final String ERROR_TAG = "ERROR";
	static final String ACTION_FINISH = "finish";

	public ProgressDialog showProgressDialog(CharSequence message, CharSequence title);
	
	public ProgressDialog showProgressDialog(int messageId, CharSequence title);
	
	public AlertDialog showAlertDialog(CharSequence title, CharSequence message, int cancelable, OnDismissListener listener);

	public AlertDialogFragment showMessageDialog(int title, CharSequence message, OnDismissListener listener);

	public AlertDialogFragment showErrorDialog(Error error, OnDismissListener listener);

	public AlertDialogFragment showMessageDialog(CharSequence title, CharSequence message, OnDismissListener listener);
	
	/**
	 * The three int button arguments are string resource ids; the choice comes back through
	 * DialogListener.
	 */
	public ConfirmDialogFragment showOptionsDialog(int title, int message, int okString, int closeString, DialogListener listener);
	
	public ConfirmDialogFragment showOptionsDialog(CharSequence title, CharSequence message, int okString, int closeString, DialogListener listener);
	
	/**
	 * Two lookups: by Guice Key, for bindings that need a generic type or qualifier, or by plain
	 * Class.
	 */
	public <T> T getInstance(Key<T> key);
	
	public <T> T getInstance(Class<T> type);

	/**
	 * getInstance3, getService and getComponent all forward to getInstance(Class). Overriding that
	 * one method changes all three.
	 */
	default <T> T getInstance3(Class<T> type) { return getInstance(type); }

	default <T> T getService(Class<T> type) { return getInstance(type); }

	default <T> T getComponent(Class<T> type) { return getInstance(type); }
	
	public void onStatusChanged(int type, String message);
	
	public void setLastUpdated(Calendar lastUpdated);

	public AlertDialog showConfirmDialog(int title, CharSequence message, OnDismissListener listener);
	
	public AlertDialog showConfirmDialog(CharSequence title, CharSequence message, OnDismissListener listener);
	
	/**
	 * Callback for a confirm dialog's buttons: confirmed is the positive button; cancelled is the
	 * negative button, back or a tap outside.
	 */
	public interface DialogListener {

		void onDialogCancelled(DialogInterface dialog);

		void onDialogConfirmed(DialogInterface dialog);
	}

	/**
	 * getCompatActivity is an alias for this method. Both return the same AppCompatActivity unless
	 * an implementer overrides one of them.
	 */
	android.support.v7.app.AppCompatActivity getActionBarHelper();

	default android.support.v7.app.AppCompatActivity getCompatActivity() { return getActionBarHelper(); }
	
	public void showError(Error error);

	public boolean handleIntent(Intent intent);

	public void refreshSession();

	public void dismissDialogs();

	public boolean shouldRetry(Error error);

	public void setScreenTitle(int titleId);
	
	public CharSequence getScreenTitle();

	public void onDialogResult(int result);

	public void refreshData();

	/**
	 * Returns the navigator that this screen's lifecycle and loading calls go through.
	 */
	public ActivityNavigator2 getPresenter();

	public boolean onCreateOptionsMenu(Menu menu);

	public boolean isAuthenticated();

	public boolean hasPendingRequest();

	public boolean isNetworkAvailable();

	public void showDialog(int dialogId);

	public void startActivity(Intent intent);

	public Logger getAccountSession();
}
