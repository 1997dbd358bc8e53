/*
 * Handles the consent decline button by showing a confirmation dialog. Confirming runs
 * ConfirmDeclineDialogListener, which uses this listener's widget and response. Keeping the
 * consent runs KeepConsentDialogListener, which does nothing, so the dialog simply closes.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.app.AlertDialog;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;

class DeclineConsentClickListener implements View.OnClickListener {
	final ConsentFlowWidget widget;
	final AdvisedWireDetailResponse response;
	
	DeclineConsentClickListener(ConsentFlowWidget widget, AdvisedWireDetailResponse response) {
		this.widget = widget;
		this.response = response;
	}
	
	@Override
	public void onClick(View v) {

		// Not cancelable, so the user has to pick one of the two buttons.
		AlertDialog d = new AlertDialog.Builder(widget.getContext())
		.setMessage(R.string.cancel_consent)
		.setPositiveButton(R.string.eauth_deny_consent_confirm, new ConfirmDeclineDialogListener(this))
		.setNegativeButton(R.string.eauth_deny_consent_cancel, new KeepConsentDialogListener(this))
		.setCancelable(false)
		.create();
		ViewUtils.setTransparentBackground(d);
		d.show();
	}
}
