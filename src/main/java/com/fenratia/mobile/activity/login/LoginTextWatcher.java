package com.fenratia.mobile.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the user id and password fields: each change recomputes the Login and remember-me state.
 */
class LoginTextWatcher implements TextWatcher {
    final LoginFragment owner;

    LoginTextWatcher(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateLoginButtonState();
    }
}
