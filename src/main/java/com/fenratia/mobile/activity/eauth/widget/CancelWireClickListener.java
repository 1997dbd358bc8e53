/*
 * Handles the wire cancel button by asking for confirmation in a dialog. Confirming passes control
 * to RejectWireConfirmListener, which reports RejectedWire. Keeping the wire uses
 * KeepWireDialogListener, which does nothing, so the dialog just closes.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.app.AlertDialog;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;

class CancelWireClickListener implements View.OnClickListener {
	final ApprovalFlowWidget widget;
	final AdvisedWireDetailResponse response;
	
	CancelWireClickListener(ApprovalFlowWidget widget, AdvisedWireDetailResponse response) {
		this.widget = widget;
		this.response = response;
	}
	
	@Override
	public void onClick(View v) {
	    // Starts as an empty string so that contains() below is safe when the response has no
	    // product code.
	    String productCode = "";
		// The code is read only when extensible details, details and the product code are all
		// present; otherwise it stays empty.
		if ( (response.getExtensibleDetails() != null) && (response.getDetails() != null) && (response.getDetails().getProductCode() != null ) ) {
			productCode = response.getDetails().getProductCode();
		}
		// A code containing SLOA, such as "XSLOA1", gives "SLOA"; an empty or other code gives
		// "Wire".
		String accountType = productCode.contains("SLOA") ? "SLOA" : "Wire";
		// Not cancelable, so the back key or a touch outside the dialog cannot close it; the user
		// must choose a button.
		AlertDialog d = new AlertDialog.Builder(widget.getContext())
		.setMessage(String.format(widget.getContext().getString(R.string.cancel_wire), accountType))
		.setPositiveButton(R.string.eauth_deny_consent_confirm, new RejectWireConfirmListener(this))
		.setNegativeButton(R.string.eauth_deny_consent_cancel, new KeepWireDialogListener(this))
		.setCancelable(false)
		.create();
		ViewUtils.setTransparentBackground(d);
		d.show();
	}

	
}
