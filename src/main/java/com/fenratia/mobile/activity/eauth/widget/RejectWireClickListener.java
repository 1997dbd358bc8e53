/*
 * Dialog button handler for rejecting a wire. It shows the owning widget's progress indicator,
 * then reports WireStatus.RejectedWire with no extra data to the widget's approval flow parent.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

class RejectWireClickListener implements DialogInterface.OnClickListener {
	final PageApprovalFlowWidget.CancelPageClickListener owner;

	RejectWireClickListener(PageApprovalFlowWidget.CancelPageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Progress is shown first so it is already visible while the parent handles the rejection.
		owner.widget.showProgress();
		owner.widget.wireApprovalFlowParent.onOperationResult(WireStatus.RejectedWire, null);
	}
}
