/*
 * Builds a cancelable confirmation AlertDialog from the values given to configure, with an HTML
 * message, an optional title, icon, custom view, negative button and dismiss listener. Cancel and
 * button clicks go to CancelClickListener, PositiveClickListener and NegativeClickListener, each
 * constructed with this fragment. configure and the setters must be called before onCreateDialog,
 * which reads the fields once. The instance is retained, and onDestroyView keeps the dialog from
 * being dismissed when only its view is torn down.
 */
package com.fenratia.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.disclosures.ViewUtils;

import org.apache.commons.lang.StringUtils;

public class ConfirmDialogFragment extends DialogFragment {

    public static final String TAG = "confirmDlg";

    private ActivityView activity;
    private CharSequence message;
    private CharSequence title;
    private CharSequence positiveLabel;
    private int iconRes;
    private CharSequence negativeLabel;
    DialogListener callback;
    private DialogInterface.OnDismissListener dismissListener;
    private View customView;

    public void setCustomView(View customView) {
		this.customView = customView;
	}

	public ConfirmDialogFragment() {
    }

    public void configure(ActivityView activity, CharSequence title, CharSequence message, CharSequence positive, CharSequence negative,
    			int iconRes, DialogListener callback) {
    	this.activity = activity;
    	this.message = message;
    	this.title = title;
    	this.positiveLabel = positive;
    	this.negativeLabel = negative;
    	this.iconRes = iconRes;
    	this.callback = callback;
    }

	public void setDismissListener(DialogInterface.OnDismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retained so the configured fields, which are never written to the bundle, survive a
        // configuration change.
        setRetainInstance(true);

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity())
            .setMessage(Html.fromHtml((String) message))
            .setIcon(iconRes)
            .setCancelable(true)
            .setOnCancelListener(new CancelClickListener(this))
            .setPositiveButton(positiveLabel, new PositiveClickListener(this));

        // only create the negative clicker if we are actually using it
        if (!StringUtils.isEmpty(negativeLabel.toString())) {
        	dlgBuilder.setNegativeButton(negativeLabel, new NegativeClickListener(this));
        }

        if (dismissListener != null) {
        	dlgBuilder.setOnDismissListener(dismissListener);
        }

        // An iconRes of -1 means no icon and becomes setIcon(0), overriding the earlier
        // setIcon(iconRes). Any other value is applied again unchanged.
        if (iconRes == -1) {
        	dlgBuilder.setIcon(0);
        } else {
        	dlgBuilder.setIcon(iconRes);
        }

        if (customView != null)
        	dlgBuilder.setView(customView);

        if(this.title != null){
        	dlgBuilder.setTitle(this.title);
        }

        AlertDialog dialog = dlgBuilder.create();


        // Owned by the activity the fragment is currently attached to.
        dialog.setOwnerActivity(getActivity());
        ViewUtils.setTransparentBackground(dialog);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Clear the dismiss message so a retained dialog survives its view being destroyed.
   		if (dialog!=null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

}
