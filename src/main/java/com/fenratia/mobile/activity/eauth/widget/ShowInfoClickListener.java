/*
 * Opens the information screen for one page element. The element's value is passed to the page
 * widget's openInformation as the URL.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;

import com.fenratia.mobile.retail.advisedwire.model.PageElement;

class ShowInfoClickListener implements View.OnClickListener {
	final PageApprovalFlowWidget widget;
	final PageElement step;

	ShowInfoClickListener(PageApprovalFlowWidget widget, PageElement stepValue) {
		this.widget = widget;
		this.step = stepValue;
	}

	@Override
	public void onClick(View v) {
		widget.openInformation(step.getValue());
	}		
}
