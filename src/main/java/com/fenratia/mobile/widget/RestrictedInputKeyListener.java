/*
 * Key listener that accepts only the characters in RestrictedInputEditText.ALLOWED_CHARS, because
 * NumberKeyListener drops any typed character outside getAcceptedChars.
 */
package com.fenratia.mobile.widget;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener that accepts only the allowed characters of a RestrictedInputEditText.
 */
class RestrictedInputKeyListener extends NumberKeyListener {

	final RestrictedInputEditText editText;

	RestrictedInputKeyListener(RestrictedInputEditText editText) {
		this.editText = editText;
	}

	@Override
    public int getInputType() {
        // Text class with password variation and no suggestions, so the soft keyboard shows a text
        // layout rather than a number pad.
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT;
    }
     
    @Override
    protected char[] getAcceptedChars() {
        return RestrictedInputEditText.ALLOWED_CHARS;
    }
}
