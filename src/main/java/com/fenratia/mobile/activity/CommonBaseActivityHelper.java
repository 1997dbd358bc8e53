/*
 * Shared activity behaviour, held by composition: an activity implementing IBaseActivity passes
 * itself in and forwards menu, dialog, async-task and error calls here. Reply errors become
 * localized text in getReplyErrorString and are then wrapped in an error dialog. Error code 3002
 * and timeouts log out through SessionHelper without asking. The confirmed logout goes through
 * onCreateDialog, which builds its dialog by calling back into the activity's createConfirmDialog.
 * The only state is the activity reference, which every dialog builder, resource lookup and
 * navigation call uses.
 */
package com.fenratia.mobile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.navigation.CommonNavigationHelper;

import schwab.mobile.common.Reply;

public class CommonBaseActivityHelper {
	
	
	/**
	 * The same object as the IBaseActivity passed in, seen as an Activity for resources, inflaters
	 * and dialog builders; onCreateDialog, handleTimeout and the 3002 listener cast it back.
	 */
	private final Activity context;
	
	public CommonBaseActivityHelper(IBaseActivity context){
	    // The cast requires the implementation to be an Activity subclass; any other IBaseActivity
	    // fails here with ClassCastException.
	    this.context=(Activity) context;
	}
	
    public boolean onCreateOptionsMenu(Menu menu, boolean enableOptionsMenu) {
        boolean handled = false;
        
        // Returns true only when the default menu was inflated; with enableOptionsMenu false the
        // menu is left untouched and false tells the caller nothing was added.
        if (enableOptionsMenu) {
            MenuInflater inflater = context.getMenuInflater();
            inflater.inflate(R.menu.activity_base_default_menu, menu);
            handled = true;
        }
        
        return handled;
    }
        
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        
        // Each of the five default menu ids opens its section through CommonNavigationHelper and
        // reports true; any other id, such as an item an activity added itself, yields false so
        // the caller can pass it on.
        switch (item.getItemId()) {
            case R.id.menu_home: {
                CommonNavigationHelper.showHome(context);
                
                handled = true;
                
                break;
            }
            case R.id.menu_accounts: {
                CommonNavigationHelper.showAccounts(context);
                
                handled = true;
                
                break;
            }
            case R.id.menu_trade: {
                CommonNavigationHelper.showTrade(context);
                
                handled = true;
                
                break;
            }
            case R.id.menu_quotes: {
                CommonNavigationHelper.showQuotes(context);
                
                handled = true;
                
                break;
            }
            case R.id.menu_more: {
                CommonNavigationHelper.showMore(context);
                
                handled = true;
                
                break;
            }
        }
        
        return handled;
            
    }
	
    /**
     * Starts the task with the given calls and returns that same task so the caller can keep it
     * for cancelAsync; P2 lets calls typed for a narrower reply run on a task typed for the
     * broader reply P.
     */
    public <P extends Reply, P2 extends P, C extends AsyncServiceOperationCall<P2>, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>>
    T executeAsync(T asyncTask, C... params) throws IllegalStateException {
    	
		// The varargs array is recast to the raw AsyncServiceOperationCall array type that execute
		// takes; an IllegalStateException from execute reaches the caller.
		asyncTask.execute((AsyncServiceOperationCall[]) params);
		
		return asyncTask;
	}
    
    
    
	public <P extends Reply, C extends AsyncServiceOperationCall<P>, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>>
	boolean cancelAsync(T asyncTask){
		
		boolean cancelled = false;
		
		// The finished flag is set before cancelling, so it is set even when cancel returns false.
		asyncTask.setFinished();
		
		// The result is whatever cancel reports, with true passed as the interrupt argument.
		cancelled = asyncTask.cancel(true);
		
		return cancelled;
	}
	
	public ProgressDialog createProgressDialog(int titleResourceStringId, CharSequence message) {
        // The id must name a string resource, or getString throws before any dialog is built.
        return createProgressDialog(context.getString(titleResourceStringId), message);
    }
    
    
    public ProgressDialog createProgressDialog(CharSequence titleMessage, CharSequence message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        
        progressDialog.setMessage(message);
        progressDialog.setTitle(titleMessage);
        // An icon id of 0 shows no icon.
        progressDialog.setIcon(0);
        progressDialog.setOwnerActivity(context);
        
        return progressDialog;
    }  
	
    public AlertDialog createErrorDialog(final int titleResourceStringId, final CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        // getText rather than getString, so any styling in the title resource is kept.
        return createErrorDialog(context.getText(titleResourceStringId), message, dismissListener);
    }
    
    
    public AlertDialog createErrorDialog(final CharSequence titleMessage, final CharSequence message, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The close button only dismisses, and a back press cancels because the dialog is
        // cancelable; either way the dialog is dismissed, so a dismiss listener runs in both
        // cases.
        builder.setMessage(message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(titleMessage)
            .setCancelable(true)
            .setNeutralButton(R.string.btn_close, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        
        AlertDialog alert = builder.create();
        
        alert.setOwnerActivity(context);
        
        // A listener is attached only when one is given.
        if (dismissListener != null) {
            alert.setOnDismissListener(dismissListener);
        }
        
        return alert;
    }
    
    
    public AlertDialog createConfirmDialog(
            final int titleResourceId,
            final int messageResourceId,
            final int confirmButtonTextResourceId,
            final int denyButtonTextResourceId,
            final IBaseActivity.OnConfirmListener listener) {
        CharSequence dialogTitle = null;
        CharSequence dialogMessage = null;

        // Ids above zero are resolved, and 0 or a negative id leaves that part null; for example
        // onCreateDialog passes title 0 with a message id, giving a dialog with a message and no
        // title.
        if (titleResourceId > 0) {
            dialogTitle = context.getString(titleResourceId);
        }

        if (messageResourceId > 0) {
            dialogMessage = context.getString(messageResourceId);
        }

        return createConfirmDialog(dialogTitle, dialogMessage,
                confirmButtonTextResourceId, denyButtonTextResourceId, listener);
    }  
	
    public AlertDialog createConfirmDialog(
            final int titleResourceId,
            final CharSequence message,
            final int confirmButtonTextResourceId,
            final int denyButtonTextResourceId,
            final IBaseActivity.OnConfirmListener listener) {
        CharSequence dialogTitle = null;

        // Same as the previous overload except that the message arrives as text, so only the title
        // id is resolved.
        if (titleResourceId > 0) {
            dialogTitle = context.getString(titleResourceId);
        }

        return createConfirmDialog(dialogTitle, message,
                confirmButtonTextResourceId, denyButtonTextResourceId, listener);
    }
	
    public AlertDialog createConfirmDialog(
            final CharSequence titleMessage,
            final CharSequence message,
            final int confirmButtonTextResourceId,
            final int denyButtonTextResourceId,
            final IBaseActivity.OnConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        
        // Both a back press and the negative button reach listener.onDeny, so onDeny must cope
        // with both, while the positive button calls onConfirm; the listener is called without a
        // null check, so one must be supplied.
        builder.setMessage(message)
            .setIcon(0)
            .setTitle(titleMessage)
            .setCancelable(true)
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    listener.onDeny(dialog);
                }
            })
            .setNegativeButton(denyButtonTextResourceId, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    listener.onDeny(dialog);
                }
            })
            .setPositiveButton(confirmButtonTextResourceId, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    listener.onConfirm(dialog);
                }
            });
        
        return builder.create();
    }
	
	
    public AlertDialog createInformationDialog(final int titleResourceId, final CharSequence message, DialogInterface.OnDismissListener listener) {
        // Only the title is resolved; the close label defaults to R.string.btn_close in the next
        // overload.
        return createInformationDialog(context.getString(titleResourceId), message, listener);
    }
    
    public AlertDialog createInformationDialog(final CharSequence title, final CharSequence message, DialogInterface.OnDismissListener listener) {
        return createInformationDialog(title, message, R.string.btn_close, listener);
    }
	
    public AlertDialog createInformationDialog(final CharSequence title, final CharSequence message, final int closeButtonResourceId, DialogInterface.OnDismissListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        
        builder.setMessage(message)
            .setIcon(0)
            .setTitle(title)
            .setCancelable(true)
            .setNeutralButton(closeButtonResourceId, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        
        AlertDialog alert = builder.create();
        
        // Set even when the listener is null, unlike createErrorDialog.
        alert.setOnDismissListener(listener);
        
        return alert;
    }
	
	
    public boolean handleReplyError(Reply reply) {
        schwab.mobile.common.Error error = reply.getError();
        
        // No caller listener is passed, so only code 3002 gets a dismiss action (logout); the
        // method always returns false, whatever the error.
        AlertDialog dialog = createReplyErrorDialog(error, null);
        
        dialog.show();
         
        return false;
    }
	
	public String getReplyErrorString(schwab.mobile.common.Error error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        
        // Negative codes are replaced by local strings, and any other code keeps the message
        // carried by the Error; for example -7 and -8 both give the network-unavailable text,
        // while 3002 keeps its own message.
        switch (errorCode) {
            case -5: {
                errorMessage = context.getString(R.string.common_error_app_body_requestTimeout);
                
                break;
            }
            case -7: {
                errorMessage = context.getString(R.string.common_error_app_body_networkUnavailable);
                
                break;
            }
            case -8: {
                errorMessage = context.getString(R.string.common_error_app_body_networkUnavailable);
                
                break;
            }
            case -6: {
                errorMessage = context.getString(R.string.common_error_app_body_unreachable);
                
                break;
            }
            case -3: {
                errorMessage = context.getString(R.string.common_error_app_body_io);
                
                break;
            }
            case -4:
            case -2:
            case -1: {
                errorMessage = context.getString(R.string.common_error_app_body_generic);
                
                break;
            }
        }
        
        return errorMessage;
    }
    
    public AlertDialog createReplyErrorDialog(schwab.mobile.common.Error error, DialogInterface.OnDismissListener dismissListener) {
        final int errorCode = error.getCode();
        String errorMessage = getReplyErrorString(error);
        
        // The title stays null, so the error dialog has no title.
        String errorTitle = null;
        
        // The caller's listener is used unless the code is 3002, where it is replaced rather than
        // chained, so the caller's listener never runs for that code.
        DialogInterface.OnDismissListener listener = dismissListener;
        
        // Error code 3002 ends the session once the dialog is dismissed
        if (errorCode == 3002) {
            listener = new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    // Passing false skips the confirmation dialog and logs out as soon as the
                    // error is dismissed.
                    SessionHelper.logOut((IBaseActivity) context, false);
                }
            };
        }
        
        return createErrorDialog(errorTitle, errorMessage, listener);
    }
	
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
        
	    // Only DIALOGID_BASE_LOGOUT (-1) is built here; every other id returns null.
	    switch (id) {
            case IBaseActivity.DIALOGID_BASE_LOGOUT: {
            	// Built through the activity's own createConfirmDialog so any override there
            	// applies; title id 0 means no title, and the logout title string is shown as the
            	// message.
            	dialog = ((IBaseActivity)context).createConfirmDialog(
                    0,
                    R.string.login_dialog_logout_title, 
                    R.string.login_dialog_logout_btn_confirm,
                    R.string.login_dialog_logout_btn_cancel,
                    new IBaseActivity.OnConfirmListener() {
                        public void onConfirm(DialogInterface dialog) {
                            // Dismisses first, then performLogout clears session state and opens
                            // the login screen.
                            dialog.dismiss();
                            // Perform the logout
                            SessionHelper.performLogout((IBaseActivity) context);
                        }
                        
                        public void onDeny(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }
                );

                break;
            }
        }
        
        return dialog;
    }
	
	
	public void handleTimeout()
	{
		((IBaseActivity) context).getLogger().logDebug(this.context.getClass().getName(), "Timed out");
		SessionHelper.logOut((IBaseActivity) context, false);
	}
	
	
	
}
