package com.fenratia.mobile.dialog;

import android.content.DialogInterface;
import android.view.WindowManager.LayoutParams;

/**
 * The parameter fields are added only after layout, so the focus flags are cleared once the dialog
 * is shown.
 */
class ChartDetailShowListener implements DialogInterface.OnShowListener {
	final ChartDetailDialog owner;

	ChartDetailShowListener(ChartDetailDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// let the parameter fields take focus and bring up the keyboard
		owner.getDialog().getWindow().clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_ALT_FOCUSABLE_IM);

	}

}
