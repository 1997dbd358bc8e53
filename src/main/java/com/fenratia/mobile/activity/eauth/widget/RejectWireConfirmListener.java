/*
 * Confirm button of the wire cancel dialog. It reaches the ApprovalFlowWidget through the cancel
 * click listener and reports RejectedWire to its parent, with no page model.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

final class RejectWireConfirmListener implements DialogInterface.OnClickListener {
	final CancelWireClickListener parent;
	RejectWireConfirmListener(CancelWireClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
		parent.widget.parent.onOperationResult(WireStatus.RejectedWire, null);
	}
}
