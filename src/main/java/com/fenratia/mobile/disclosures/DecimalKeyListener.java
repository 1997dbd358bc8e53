package com.fenratia.mobile.disclosures;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Takes digits and the decimal point, for amount fields.
 */
class DecimalKeyListener extends NumberKeyListener {
    private static final char[] DECIMAL_CHARS = "0123456789.".toCharArray();

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    protected char[] getAcceptedChars() {
        return DECIMAL_CHARS;
    }
}
