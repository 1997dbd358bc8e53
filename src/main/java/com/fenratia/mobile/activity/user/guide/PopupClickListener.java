/*
 * Dismisses the guide overlay when the popup area is tapped, and stores the completion flag before
 * finishing.
 */
package com.fenratia.mobile.activity.user.guide;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
	final UserGuideActivity activity;

	PopupClickListener(UserGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.markCompleted();
		activity.finish();
	}
}
