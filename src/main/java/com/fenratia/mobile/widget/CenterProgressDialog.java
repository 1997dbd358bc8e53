package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;


/**
 * A dialog with Progress bar centered
 */
public class CenterProgressDialog extends Dialog {

	/**
	 * Display a modal progress dialog with indeterminate progress and no message.
	 * @param context 	: The context to create this dialog
	 * @param title 	: The title of the dialog
	 * @return The new progress dialog.
	 */
	public CenterProgressDialog showProgress(Context context, CharSequence title, CharSequence message) {
		// Defaults to not indeterminate, not cancelable and no cancel listener.
		return showProgress(context, title, message, false);
	}
	
	/**
	 * Display a modal progress dialog with indeterminate progress and no messages
	 * @param context 		: The context to create this dialog
	 * @param title 		: The title of the dialog
	 * @return The new progress dialog.
	 */
	public CenterProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate) {
		return showProgress(context, title, message, indeterminate, false, null);
	}
	
	/**
	 * Display a modal progress dialog with indeterminate progress
	 * @param context 		: The context to create this dialog
	 * @param title 		: The title of the dialog 
	 * @param cancelable	: The boolean to indicate whether this dialog is cancelable by the user
	 * @return The new progress dialog.
	 */
	public CenterProgressDialog showProgress(Context context, CharSequence title, CharSequence message, 
			boolean indeterminate, boolean cancelable) {
		return showProgress(context, title, message, indeterminate, cancelable, null);
	}
	
	/**
	 * Display a modal progress dialog with indeterminate progress
	 * @param context 		: The context to create this dialog
	 * @param title 		: The title of the dialog 
	 * @param cancelable	: The boolean to indicate whether this dialog is cancelable by the user
	 * @param cancelListener : The listener to listen to the cancel event of the dialog.
	 * @return The new progress dialog.
	 */
	public CenterProgressDialog showProgress(Context context, CharSequence title, CharSequence message, 
			boolean indeterminate, boolean cancelable, OnCancelListener cancelListener) {
	    // A new dialog is created and shown on every call, whichever instance the method is called
	    // on. The caller must dismiss the returned one.
	    CenterProgressDialog dialog = new CenterProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		// The only content is a wrap_content ProgressBar. Its default style is an indeterminate
		// spinner.
		dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// show needs the UI thread and a context that can host a window, such as an Activity.
		dialog.show();
	    return dialog;
	}

    public CenterProgressDialog(Context context) {
        // The look and centering come from the CenterProgressDialog style.
        super(context, R.style.CenterProgressDialog);
    }
 
    
}
