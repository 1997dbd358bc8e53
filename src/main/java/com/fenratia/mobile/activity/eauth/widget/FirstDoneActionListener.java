/*
 * Submits the PIN using the widget's chosen phone when the keyboard's Send action fires.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class FirstDoneActionListener implements TextView.OnEditorActionListener {
	final AuthentifyFlowWidget widget;
	
	FirstDoneActionListener(AuthentifyFlowWidget widget) {
		this.widget = widget;
	}
	
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			widget.submitAuthentifyPin(widget.phoneToUse);
		}
		// Returning false leaves the event unconsumed, so the editor's default action handling
		// still runs, including after a submit.
		return false;
	}
}
