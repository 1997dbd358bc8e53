package com.fenratia.mobile.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the OK button of the option symbol dialog whenever the manual entry text changes.
 */
class ManualEntryTextWatcher implements TextWatcher {

	final OptionSymbolAssistDialog dialog;

	ManualEntryTextWatcher(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		dialog.updateSubmitState();
	}
}
