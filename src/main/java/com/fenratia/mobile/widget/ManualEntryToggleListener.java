package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Toggles the option symbol dialog between manual entry and picker modes on each click.
 */
class ManualEntryToggleListener implements View.OnClickListener {
	
	final OptionSymbolAssistDialog dialog;

	ManualEntryToggleListener (OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// enterManualMode hides the symbol text, so GONE means manual mode is showing.
		if (dialog.symbolText.getVisibility() == View.GONE) {
			dialog.exitManualMode();
		} else {
			dialog.enterManualMode();
		}
	}
}
