/*
 * Handles the wire accept button by reporting AcceptedWire, with no page model, to the
 * ApprovalFlowWidget's parent.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;

import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

class AcceptWireClickListener implements View.OnClickListener {
	final ApprovalFlowWidget widget;
	
	AcceptWireClickListener(ApprovalFlowWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void onClick(View v) {
		widget.parent.onOperationResult(WireStatus.AcceptedWire, null);
	}
}
