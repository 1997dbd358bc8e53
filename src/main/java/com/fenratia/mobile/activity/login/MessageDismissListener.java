package com.fenratia.mobile.activity.login;

import android.content.DialogInterface;

/**
 * OnDismiss listener for messages, responsible for closing the parent
 * 
 */
class MessageDismissListener implements DialogInterface.OnDismissListener {
	final MessageDetailsActivity owner;

	MessageDismissListener(MessageDetailsActivity activity) {
		this.owner = activity;
	}

	/**
	 * Finishes the owner when a message is dismissed with a RESULTCODE; OK
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any dismissal, whether by button, back or outside touch, finishes the activity with
		// RESULT_OK.
		owner.finishWithResult();
	}
}
