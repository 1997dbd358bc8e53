/*
 * Closes the guide overlay when its close view is clicked, and records the guide as completed
 * before finishing.
 */
package com.fenratia.mobile.activity.user.guide;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final UserGuideActivity activity;

	CloseClickListener(UserGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.markCompleted();
		activity.finish();
	}
}
