package com.fenratia.mobile.disclosures;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Takes letters, digits, spaces and the punctuation of names and addresses, for the biller fields.
 */
class DecimalKeyListener extends NumberKeyListener {
    private static final char[] DECIMAL_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 .,'-#&/".toCharArray();

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected char[] getAcceptedChars() {
        return DECIMAL_CHARS;
    }
}
