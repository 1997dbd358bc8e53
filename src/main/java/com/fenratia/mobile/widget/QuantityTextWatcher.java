/*
 * The constructor chosen sets exactly one of the two widget fields and leaves the other null.
 * afterTextChanged takes the listener from whichever field is set, so each watcher serves one leg
 * for its whole life.
 */
package com.fenratia.mobile.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a leg's quantity field and tells the leg's EmptyQuantityListener when the field is
 * cleared.
 */
class QuantityTextWatcher implements TextWatcher {

	final LegEntryWidget legWidget;
	final OptionLegWidget optionLegWidget;

	QuantityTextWatcher(LegEntryWidget legWidget) {
		this.legWidget = legWidget;
		this.optionLegWidget = null;
	}

	QuantityTextWatcher(OptionLegWidget optionLegWidget) {
		this.legWidget = null;
		this.optionLegWidget = optionLegWidget;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		LegEntryWidget.EmptyQuantityListener listener = legWidget != null
				? legWidget.emptyLegQuantityListener : optionLegWidget.emptyQuantityListener;
		// Whitespace counts as empty: "  " trims to length 0 and fires the listener. Without a
		// listener nothing happens.
		if (listener != null && s.toString().trim().length() == 0) {
			listener.onEmptyQuantity();
		}
	}
}
