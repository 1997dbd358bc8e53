package com.fenratia.mobile.widget;

import com.fenratia.mobile.trade.multileg.domain.OptionRoot;
import com.fenratia.mobile.widget.ScrollableSegmentedControl.OnRootCheckedListener;

/**
 * Reacts to a root being checked in the dialog's roots control: reloads that root's expirations
 * and deliverable details, then rebuilds the symbol text and OK state.
 */
class RootPickListener implements OnRootCheckedListener {
	final OptionSymbolAssistDialog dialog;

	RootPickListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onRootChecked(OptionRoot root) {
		// Repopulate the expirations for the checked root
		dialog.selectRoot(root);
		dialog.refreshSymbolText();
		dialog.updateSubmitState();
	}
}
