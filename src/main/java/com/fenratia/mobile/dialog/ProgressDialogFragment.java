/*
 * Builds a progress dialog from a title, message, cancelable flag and optional cancel listener
 * supplied to the constructor. The activity's action-bar helper serves as both the dialog's
 * context and its owner.
 */
package com.fenratia.mobile.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.disclosures.ViewUtils;

public class ProgressDialogFragment extends DialogFragment {
	private final ActivityView activity;
	private CharSequence message;
	private CharSequence title;
	private boolean cancelable = false;
	private DialogInterface.OnCancelListener cancelListener = null;

	ProgressDialogFragment(ActivityView activity, CharSequence title, CharSequence message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.cancelable = cancelable;
		this.cancelListener = cancelListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Retaining the instance keeps the constructor-supplied values across configuration
		// changes, since this class never writes them to a Bundle.
		setRetainInstance(true);
		ProgressDialog dialog = new ProgressDialog(this.activity.getActionBarHelper());
		dialog.setMessage(message);
		dialog.setTitle(title);
		dialog.setIcon(0);

		// Cancelable only when the caller asked for it
		setCancelable(cancelable);
		// When cancelable, back-press cancels the dialog but outside touches do not; when not, the
		// dialog's own flags keep their defaults and only the fragment is made non-cancelable.
		if (cancelable) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
		}

		// With no listener, a cancel only closes the dialog.
		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}

		dialog.setOwnerActivity(this.activity.getActionBarHelper());
		ViewUtils.setTransparentBackground(dialog);
		return dialog;
	}
}
