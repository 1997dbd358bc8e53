/*
 * Dialog button handler whose onClick does nothing, so choosing that button runs no action; the
 * owner reference it keeps is never read.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final PageApprovalFlowWidget.CancelPageClickListener owner;

	NoOpClickListener(PageApprovalFlowWidget.CancelPageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
