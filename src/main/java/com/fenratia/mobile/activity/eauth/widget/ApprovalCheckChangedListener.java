/*
 * Keeps the approval checkbox state in the page widget and enables that page's next button only
 * while the box is checked.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.widget.CompoundButton;

class ApprovalCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
	final PageApprovalFlowWidget widget;

	ApprovalCheckChangedListener(PageApprovalFlowWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored on the widget so that renderStep can reapply the same enabled state after it
		// rebuilds a page.
		widget.checkboxChecked = isChecked;
		widget.setNextEnabled(widget.checkboxChecked);
	}
}
