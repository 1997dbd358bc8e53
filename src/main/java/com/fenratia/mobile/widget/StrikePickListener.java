package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.OptionStrike;
import com.fenratia.mobile.widget.PickerListView.PickerItem;
import com.fenratia.mobile.widget.StringPicker.OnItemSelectedListener;

/**
 * Applies a strike picked in the option symbol dialog: records it, refills the contract picker for
 * it, then rebuilds the symbol text and OK state.
 */
class StrikePickListener implements OnItemSelectedListener {

	final OptionSymbolAssistDialog dialog;

	StrikePickListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(PickerItem item) {
		OptionStrike strike = ((OptionStrike) item.getValue());
		if (strike != null) {
			dialog.pickedStrike = strike;
			dialog.selectedStrike = strike;
		} else {
			// A valueless item falls back to the last strike; setStrikes fills the array and the
			// list from the same strikes, so both fields get the same strike.
			dialog.pickedStrike = dialog.strikeArray[dialog.strikeArray.length - 1];
			dialog.selectedStrike = dialog.strikeList.get(dialog.strikeList.size() - 1);
		}
		// Passing the current contract keeps a contract with the same identifier selected;
		// otherwise the first contract is chosen.
		dialog.setContracts(dialog.pickedStrike, dialog.selectedContract);
		dialog.refreshSymbolText();
		dialog.updateSubmitState();
	}
}
