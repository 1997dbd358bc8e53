package com.fenratia.mobile.activity.trade;

/**
 * Disables the currently selected view of the strategy selector.
 */
class DisableSelectedViewRunnable implements Runnable {

	/**
	 * The fragment whose strategy selector is used.
	 */
	final ComplexTradeEntryFragment owner;

	DisableSelectedViewRunnable(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The selector's current page is assumed non-null; only the selected view is checked.
		if (owner.strategySelector.getCurrent().getSelectedView() != null)
			owner.strategySelector.getCurrent().getSelectedView().setEnabled(false);
	}
}
