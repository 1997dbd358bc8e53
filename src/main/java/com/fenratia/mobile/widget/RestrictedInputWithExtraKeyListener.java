/*
 * Key listener that accepts any character found in RestrictedInputEditText.EXTRA_ALLOWED_CHARS or
 * ALLOWED_CHARS, and drops every other typed character.
 */
package com.fenratia.mobile.widget;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import org.apache.commons.lang.ArrayUtils;

/**
 * Key listener that accepts the extra and the allowed characters of a RestrictedInputEditText.
 */
class RestrictedInputWithExtraKeyListener extends NumberKeyListener {

	final RestrictedInputEditText editText;

	RestrictedInputWithExtraKeyListener(RestrictedInputEditText editText) {
		this.editText = editText;
	}

	@Override
    public int getInputType() {
        // Same text input type as the allowed-characters listener: text class, password variation,
        // no suggestions.
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT;
    }
     
    @Override
    protected char[] getAcceptedChars() {
        // ArrayUtils.addAll builds a new array with the extra characters first, then the allowed
        // ones, and it is rebuilt on each call.
        return ArrayUtils.addAll(RestrictedInputEditText.EXTRA_ALLOWED_CHARS, RestrictedInputEditText.ALLOWED_CHARS); // merge the arrays
    }
}
