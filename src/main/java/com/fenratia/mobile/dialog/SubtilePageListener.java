package com.fenratia.mobile.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches symbols for the typed text after each edit; an empty field starts no search.
 */
class SubtilePageListener implements TextWatcher {

	final SymbolSearchFragment fragment;

	SubtilePageListener(SymbolSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			fragment.search(s.toString());
		}
	}
}
