/*
 * Limits the user id field to ASCII letters and digits, through NumberKeyListener's filtering. The
 * keyboard is a plain text one with suggestions turned off.
 */
package com.fenratia.mobile.activity.login;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * The user id field takes letters and digits only, with no suggestions.
 */
class UserIdKeyListener extends NumberKeyListener {
    /**
     * Also used as the base of the password's accepted set, so a change here changes both fields.
     */
    static final char[] USER_ID_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    final LoginFragment owner;

    UserIdKeyListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    protected char[] getAcceptedChars() {
        return USER_ID_CHARS;
    }
}
