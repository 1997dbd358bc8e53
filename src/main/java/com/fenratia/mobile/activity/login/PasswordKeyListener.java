/*
 * Limits what can be typed or pasted into the password field to the characters below, through
 * NumberKeyListener's filtering. It also sets an input type that masks the text and turns off
 * suggestions.
 */
package com.fenratia.mobile.activity.login;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import org.apache.commons.lang.ArrayUtils;

/**
 * The password field takes letters, digits and the printable symbols, hidden as a password.
 */
class PasswordKeyListener extends NumberKeyListener {
    /**
     * Printable ASCII symbols; the space is not among them, so it cannot be entered.
     */
    private static final char[] SYMBOL_CHARS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".toCharArray();

    final LoginFragment owner;

    PasswordKeyListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    protected char[] getAcceptedChars() {
        // A new joined array is built on each call: the user id letters and digits, then these
        // symbols.
        return ArrayUtils.addAll(UserIdKeyListener.USER_ID_CHARS, SYMBOL_CHARS);
    }
}
