/*
 * Contract that activities implement so shared helpers can drive them: CommonBaseActivityHelper
 * and SessionHelper receive an IBaseActivity and call back into it for dialogs, logging and
 * navigation. Most of the dialog, async and error methods share their signatures with
 * CommonBaseActivityHelper, so an implementation can forward straight to it. The logout flow
 * depends on DIALOGID_BASE_LOGOUT being routed by showDialog to the helper's onCreateDialog.
 */
package com.fenratia.mobile.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import com.fenratia.mobile.common.ILogger;

import java.util.Calendar;

import schwab.mobile.common.Reply;

public interface IBaseActivity {
    public static final String INTENTKEY_TAG = "TAG";
    /**
     * Shown by SessionHelper.logOut when confirmation is asked for, and built by
     * CommonBaseActivityHelper.onCreateDialog as the logout confirmation.
     */
    public static final int DIALOGID_BASE_LOGOUT = -1;
    
    public void onUserRefresh();
    
    public void setLastUpdated(Calendar calendar);
    
    /**
     * In the helper's confirm dialogs, onConfirm comes from the positive button and onDeny from
     * the negative button or from cancelling.
     */
    public static interface  OnConfirmListener {
        void onConfirm(DialogInterface dialog);
        
        void onDeny(DialogInterface dialog);
    }
    
    public <T> T getInstance(Class<T> key);

    /**
     * startActivity and showDialog match methods of Activity, so an Activity subclass satisfies
     * them by inheritance.
     */
    public void startActivity(Intent intent);
    
    public void showDialog(int id);

    public <P extends Reply, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>>
    boolean cancelAsync(T asyncTask);

    /**
     * Returns the task it was given, so the caller can later hand it to cancelAsync.
     */
    public <P extends Reply, P2 extends P, C extends AsyncServiceOperationCall<P2>, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>>
    T executeAsync(T asyncTask, C... params) throws IllegalStateException;

    public ProgressDialog createProgressDialog(int titleResourceStringId, CharSequence message);

    public ProgressDialog createProgressDialog(CharSequence titleMessage, CharSequence message);

    public AlertDialog createErrorDialog(int titleResourceStringId, CharSequence message, DialogInterface.OnDismissListener dismissListener);

    public AlertDialog createErrorDialog(CharSequence titleMessage, CharSequence message, DialogInterface.OnDismissListener dismissListener);

    public AlertDialog createConfirmDialog(int titleResourceId, int messageResourceId, int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener);

    public AlertDialog createConfirmDialog(int titleResourceId, CharSequence message, int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener);

    public AlertDialog createConfirmDialog(CharSequence titleMessage, CharSequence message, int confirmButtonTextResourceId, int denyButtonTextResourceId, OnConfirmListener listener);

    public AlertDialog createInformationDialog(int titleResourceId, CharSequence message, DialogInterface.OnDismissListener listener);

    public AlertDialog createInformationDialog(CharSequence title, CharSequence message, DialogInterface.OnDismissListener listener);

    public AlertDialog createInformationDialog(CharSequence title, CharSequence message, int closeButtonResourceId, DialogInterface.OnDismissListener listener);

    /**
     * The helper's version shows an error dialog and always returns false.
     */
    public boolean handleReplyError(Reply reply);

    public AlertDialog createReplyErrorDialog(schwab.mobile.common.Error error, DialogInterface.OnDismissListener dismissListener);

    /**
     * CommonBaseActivityHelper.handleTimeout logs through this before logging out.
     */
    public ILogger getLogger();

    /**
     * Takes only the menu, while the helper's version adds a flag that decides whether the default
     * menu is inflated.
     */
    public boolean onCreateOptionsMenu(Menu menu);
}
