package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.OptionExpiration;
import com.fenratia.mobile.widget.PickerListView.PickerItem;
import com.fenratia.mobile.widget.StringPicker.OnItemSelectedListener;

/**
 * Applies an expiration picked in the option symbol dialog: records it, refills the strike picker
 * from its strikes, then rebuilds the symbol text and OK state.
 */
class ExpirationPickListener implements OnItemSelectedListener {

	final OptionSymbolAssistDialog dialog;

	ExpirationPickListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(PickerItem item) {
		OptionExpiration expiration = ((OptionExpiration) item.getValue());
		if (expiration != null) {
			dialog.selectedExpiration = expiration;
		} else {
			// A valueless item falls back to the last expiration in the array.
			dialog.selectedExpiration = dialog.expirationArray[dialog.expirationArray.length - 1];
		}
		// Passing the current strike keeps a strike with the same identifier selected; otherwise
		// setStrikes picks the at-the-money strike, or index 0 if there is none.
		dialog.setStrikes(dialog.selectedExpiration.getOptionStrikes(), dialog.selectedStrike);
		dialog.refreshSymbolText();
		dialog.updateSubmitState();
	}

}
