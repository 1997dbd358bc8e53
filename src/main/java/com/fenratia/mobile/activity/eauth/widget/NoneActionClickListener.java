/*
 * Reports WireStatus.None, with no page model, to the consent widget's flow parent when the view
 * is clicked.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;

import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

class NoneActionClickListener implements View.OnClickListener {
	final ConsentFlowWidget widget;
	
	NoneActionClickListener(ConsentFlowWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void onClick(View v) {
		widget.wireApprovalFlowParent.onOperationResult(WireStatus.None, null);
	}
	
}
