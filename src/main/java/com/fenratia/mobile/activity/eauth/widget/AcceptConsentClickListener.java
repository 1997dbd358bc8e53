/*
 * Handles the consent accept button. It shows the widget's progress indicator, then reports
 * AcceptedConsent to the flow parent.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;

import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

class AcceptConsentClickListener implements View.OnClickListener {
	final ConsentFlowWidget widget;
	
	AcceptConsentClickListener(ConsentFlowWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public void onClick(View v) {
		widget.showProgress();
		// The consent result carries no page model, so null is passed as the second argument.
		widget.wireApprovalFlowParent.onOperationResult(WireStatus.AcceptedConsent, null);
		com.appdynamics.eumagent.runtime.r.a(widget.consentButton, (View.OnClickListener)null);
	}
}
