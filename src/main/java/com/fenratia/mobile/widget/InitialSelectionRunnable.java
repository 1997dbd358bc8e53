package com.fenratia.mobile.widget;

/**
 * Applies the initial expiration, strike and contract selection once the
 * dialog has been shown, or selects the first expiration when they are not
 * all set.
 */
class InitialSelectionRunnable implements Runnable {
	
	final DialogShowListener dialogShow;
	
	InitialSelectionRunnable(DialogShowListener dialogShow) {
		this.dialogShow = dialogShow;
	}

	@Override
	public void run() {
		// The initial values apply only when all three are set. Order matters because each
		// selection repopulates the next picker.
		if (dialogShow.dialog.initialExpiration != null && dialogShow.dialog.initialStrike != null
				&& dialogShow.dialog.initialContract != null) {
			dialogShow.dialog.selectExpiration(dialogShow.dialog.initialExpiration);
			dialogShow.dialog.selectStrike(dialogShow.dialog.initialStrike);
			dialogShow.dialog.selectContract(dialogShow.dialog.initialContract);
		} else {
			// Otherwise the first expiration is selected.
			dialogShow.dialog.expirationPicker.selectPosition(0);
		}
	}
}
