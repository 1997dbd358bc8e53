/*
 * Handles the accept button of a disclaimer dialog. When the dialog offers a do-not-show-again
 * box, it saves the box's checked state under the given preference key. It then refreshes the
 * host's data and runs the confirm action.
 */
package com.fenratia.mobile.activity.media;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Listener for clicking accept disclaimer.
 */
final class DisclaimerClickListener implements DialogInterface.OnClickListener {

	/**
	 * When false, the checkbox is ignored and no preference is written.
	 */
	final boolean doNotShowAgain;

	final SharedPreferences preferences;

	final String preferenceKey;

	final CheckBox doNotShowBox;

	final ActivityView hostContext;

	final Runnable onConfirm;

	DisclaimerClickListener(boolean doNotShowAgain, final SharedPreferences preferences, final String preferenceKey,
			final CheckBox doNotShowBox, final ActivityView hostContext, final Runnable onConfirm) {
		this.doNotShowAgain = doNotShowAgain;
		this.preferences = preferences;
		this.preferenceKey = preferenceKey;
		this.doNotShowBox = doNotShowBox;
		this.hostContext = hostContext;
		this.onConfirm = onConfirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (doNotShowAgain) {
			// store the do-not-show-again choice
			SharedPreferences.Editor editor = preferences.edit();
			// The box's current state is stored, so an unchecked box writes false over any earlier
			// true.
			editor.putBoolean(preferenceKey, doNotShowBox.isChecked());
			// commit writes synchronously, so the choice is saved before the refresh and the
			// confirm action run.
			editor.commit();
		}
		hostContext.refreshData();
		onConfirm.run();
	}
}
