package com.fenratia.mobile.activity.remotedeposit.widget;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang.StringUtils;

class AmountTextWatcher implements TextWatcher {
	final RdcDepositAmountViewSection section;

	AmountTextWatcher(RdcDepositAmountViewSection section) {
		this.section = section;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int,
	 * int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// nothing to do.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
	 * int, int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// nothing to do.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Blank or whitespace-only text resets instead of parsing, because 2 is STATE_RESET in the
		// section. reformatAmount may call setText, which re-enters this method until the text is
		// already formatted.
		if (StringUtils.isNotBlank(s.toString())) {
			section.reformatAmount();
		} else {
			// reset state
			section.setValidationState(2, null);
		}
	}
}
