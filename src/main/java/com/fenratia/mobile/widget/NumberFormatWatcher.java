package com.fenratia.mobile.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * A Watcher implementation to change the text of a decimal formatted EditText field as
 * the text changes. This reformats the value and caps it to a maximum value.
 */
public class NumberFormatWatcher implements TextWatcher {

	private static final Pattern NON_DIGIT_PATTERN = Pattern.compile("\\D");

	private BigDecimal maxValue;
	private ErrorStateHandler listener;
	private EditText editText;
	private Pattern stripPattern;

	/**
	 * Constructor for NumberFormatWatcher
	 * 
	 * @param maxValue Maximum value to allow as the value of the decimal formatted field
	 * @param editText EditText field to set error state on if the value exceeds the max value.
	 * @param pattern Regex pattern matching for characters to strip from the formatted field.
	 * @param listener Listener to register when error state occurs.
	 */
	public NumberFormatWatcher(BigDecimal maxValue, EditText editText, Pattern pattern, ErrorStateHandler listener) {
		this.maxValue = maxValue;
		this.editText = editText;
		this.listener = listener;
		this.stripPattern = pattern;
		if (pattern == null) {
			// With no pattern, every non-digit is stripped, which also drops any decimal point.
			stripPattern = NON_DIGIT_PATTERN;
		}
	}

	@Override
	public void afterTextChanged(Editable text) {
		reformatText(text);
	}

	@Override
	public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
		// no-op
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {

		// With the "^0" pattern, a leading zero clears the field.
		if (stripPattern != null && stripPattern.pattern().equals("^0") && text != null && text.length() > 0 && text.charAt(0) == '0') {
			// setText triggers the watcher again with empty text, which reformatText ignores.
			this.editText.setText("");
		}
	}

	/**
	 * Reformats the EditText field text to prevent invalid values and updates the error state.
	 * 
	 * @param editable value to be reformatted
	 */
	private void reformatText(Editable editable) {

		String value = editable.toString();
		// Commas are always removed after the pattern. What remains must parse as a BigDecimal.
		String reformattedValue = stripPattern.matcher(value).replaceAll("").replaceAll(",","");

		if (reformattedValue == null || reformattedValue.length() == 0) {
			// Empty input leaves both the text and the error state untouched.
			return;
		}

		String formatted;

		// If the value ends with a period, or has one and ends with a zero, take the string
		// as is so the decimals being typed are not lost.
		if (reformattedValue.endsWith(".") || (reformattedValue.contains(".") && reformattedValue.endsWith("0"))) {

			// Raw text is kept unformatted and uncapped: "1.50" stays as typed, while "1.5" is
			// formatted.
			formatted = value;

		} else {

			BigDecimal amount = new BigDecimal(reformattedValue);

			/* Cap amount to max order value, but only if one was provided */
			if (this.maxValue != null) {
				BigDecimal divisor = new BigDecimal("10");

				// Drops the last digit until the amount fits: with a max of 5000, 12345 becomes
				// 1234.
				while (this.maxValue.compareTo(amount) < 0) {
					amount = amount.divide(divisor, RoundingMode.DOWN);
				}
			}

			formatted = FormatUtils.formatPlainNumber(amount);

		}


		
		// Skipping setText when nothing changed stops the re-entrant afterTextChanged from
		// looping.
		if (!formatted.equals(value)) {
				editText.setText(formatted);
				// Puts the cursor back at the end after replacing the text.
				editText.setSelection(editText.length());
		}

		if (listener != null) {
			listener.setError(false, editText);
		}

	}

}
