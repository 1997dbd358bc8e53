/*
 * Editor action handler for the password field that tries a login when the keyboard's Go action
 * fires and leaves every other action to default handling.
 */
package com.fenratia.mobile.activity.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment owner;

    LoginEditorActionListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For Go, the result is the negation of attemptLogin: true (consumed) when login is
        // disabled and nothing was sent, false once a login was submitted.
        return (actionId == EditorInfo.IME_ACTION_GO)?!owner.attemptLogin():false;
    }
}
