/*
 * Handles the chart detail dialog's cancel button by calling the owning dialog's onDestroy
 * directly.
 */
package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

class ChartDetailCancelListener implements DialogInterface.OnClickListener {
	final ChartDetailDialog owner;

	ChartDetailCancelListener(ChartDetailDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.onDestroy();
	}
}
