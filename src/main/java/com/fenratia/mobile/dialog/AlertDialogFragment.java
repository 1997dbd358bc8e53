/*
 * Shows a one-button alert dialog built from fields set before it is shown: title, message, button
 * text, cancelable flag, icon and an optional custom view. onCreateDialog reads these fields to
 * build the dialog. The fragment is retained across configuration changes, and onDestroyView keeps
 * that retained dialog alive when the view is torn down. The positive button gets a
 * DismissOnClickListener given this fragment. Any dismissal is forwarded to the stored dismiss
 * listener after the fragment's own handling.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.fenratia.mobile.disclosures.ViewUtils;

import org.apache.commons.lang.StringUtils;

public class AlertDialogFragment extends DialogFragment {

	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	/**
	 * Defaults to true, so the four-argument configure leaves the dialog cancelable; only the
	 * five-argument overload can turn it off.
	 */
	private boolean cancelable = true;
	private DialogInterface.OnDismissListener dismissListener;
	private View customView;
	private int iconResId;

	public void setCustomView(View customView) {
		this.customView = customView;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void configure(CharSequence title, CharSequence message, CharSequence positiveText,
			DialogInterface.OnDismissListener dismissListener) {
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.dismissListener = dismissListener;
	}

	public void configure(CharSequence title, CharSequence message, CharSequence positiveText, boolean cancelable,
			DialogInterface.OnDismissListener dismissListener) {
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.cancelable = cancelable;
		this.dismissListener = dismissListener;
	}

	@Override
	public
	@NonNull
	Dialog onCreateDialog(Bundle savedInstanceState) {

		// Retaining the instance keeps the configured fields across configuration changes, since
		// this class never writes them to a Bundle.
		setRetainInstance(true);

		// A null, empty or whitespace-only label, e.g. "  ", is replaced by the close string
		// resource, and the replacement is stored back in the field.
		if (this.positiveText == null || StringUtils.isBlank(this.positiveText.toString())) {
			this.positiveText = this.getString(R.string.btn_close);
		}

		setCancelable(cancelable);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Any negative id selects the platform alert icon; otherwise the stored id, including the
		// default 0, is passed through unchanged.
		builder.setMessage(message).setIcon(iconResId < 0 ? android.R.drawable.ic_dialog_alert : iconResId)
				.setCancelable(cancelable).setPositiveButton(this.positiveText, new DismissOnClickListener(this));

		if (title != null) {
			builder.setTitle(title);
		}
		if (customView != null) {
			builder.setView(customView);
		}

		AlertDialog dialog = builder.create();
		dialog.setOwnerActivity(getActivity());
		ViewUtils.setTransparentBackground(dialog);
		return dialog;
	}

	@Override
	public void onDestroyView() {
		Dialog dialog = getDialog();
		if (dialog != null && getRetainInstance()) {
			// Clearing the dismiss message stops the view teardown of a retained fragment from
			// sending a dismiss for the dialog.
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The base class handles the fragment first, and the caller's listener runs after it.
		super.onDismiss(dialog);
		if (dismissListener != null) {
			this.dismissListener.onDismiss(dialog);
		}
	}
}
