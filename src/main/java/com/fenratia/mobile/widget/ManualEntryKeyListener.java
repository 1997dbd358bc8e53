package com.fenratia.mobile.widget;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener of the option symbol dialog's manual entry: upper-case letters, digits and the
 * characters of an option symbol (space . / -), with the keyboard in capitals mode.
 */
class ManualEntryKeyListener extends NumberKeyListener {

	private static final char[] ACCEPTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ./-".toCharArray();

	final OptionSymbolAssistDialog dialog;

	ManualEntryKeyListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}
}
