/*
 * The key listener is picked once, in the constructor, from the input type the XML attributes
 * gave. The text password variation gets the listener that also takes the extra symbols; every
 * other input type gets the letters-and-digits listener.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that accepts only letters and digits. A password field (android:inputType
 * textPassword) also accepts the printable symbols of EXTRA_ALLOWED_CHARS.
 */
public class RestrictedInputEditText extends EditText {

	static final char[] ALLOWED_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

	/**
	 * The printable ASCII symbols, with the quote and backslash escaped; space is not among them.
	 */
	static final char[] EXTRA_ALLOWED_CHARS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".toCharArray();

	public RestrictedInputEditText(Context context) {
		this(context, null);
	}

	public RestrictedInputEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public RestrictedInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Masking with TYPE_MASK_VARIATION keeps only the variation bits, so textPassword matches
		// while textVisiblePassword or numberPassword do not.
		boolean password = (getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
		setKeyListener(password ? new RestrictedInputWithExtraKeyListener(this) : new RestrictedInputKeyListener(this));
	}
}
