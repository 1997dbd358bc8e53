package com.fenratia.mobile.activity.trade;

import android.content.Intent;

import com.fenratia.mobile.widget.CostBasisMethodWidget;

/**
 * Starts activities for results requested by the cost-basis widget from the entry fragment.
 */
class ActivityLaunchListener implements CostBasisMethodWidget.ActivityResultLauncher {

	/**
	 * The fragment that starts activities for the widget.
	 */
	final ComplexTradeEntryFragment owner;

	ActivityLaunchListener(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void startActivityForResult2(Intent intent, int requestCode) {
		// Started through the fragment so the result is delivered to the fragment's
		// onActivityResult.
		owner.startActivityForResult(intent, requestCode);
	}
}
