package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.OptionContract;
import com.fenratia.mobile.widget.PickerListView.PickerItem;
import com.fenratia.mobile.widget.StringPicker.OnItemSelectedListener;

/**
 * Records the contract picked in the option symbol dialog, then rebuilds the dialog's symbol text
 * and OK button state from its selected fields.
 */
class ContractPickListener implements OnItemSelectedListener {

	final OptionSymbolAssistDialog dialog;

	ContractPickListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(PickerItem item) {
		OptionContract contract = ((OptionContract) item.getValue());
		if (contract != null) {
			dialog.selectedContract = contract;
		} else {
			// A picker item with no value falls back to the last contract in the current strike's
			// list.
			dialog.selectedContract = dialog.contractList.get(dialog.contractList.size() - 1);
		}
		dialog.refreshSymbolText();
		dialog.updateSubmitState();
	}
}
