/*
 * Touch handler for the user id field that drops a remembered user when a login token is held,
 * returning false so the touch still reaches the field.
 */
package com.fenratia.mobile.activity.login;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {
	final LoginFragment owner;

	LoginTouchListener(LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.loginToken != null && owner.loginToken.compareTo("") != 0)
			owner.clearSavedUser();
		return false;
	}
}
