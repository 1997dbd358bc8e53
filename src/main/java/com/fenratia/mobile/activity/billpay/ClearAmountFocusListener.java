/*
 * Empties the edit screen's account number field each time the watched view gains focus, and marks
 * the screen as changed.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import org.apache.commons.lang.StringUtils;

class ClearAmountFocusListener implements OnFocusChangeListener {
	
	final BillPayEditBillerFragment activity;	

	ClearAmountFocusListener(BillPayEditBillerFragment activity) {
		this.activity = activity; 
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		String accountNumber = activity.accountNumberField.getText();
		if (hasFocus) {
			// This flag is set even when the field is already empty; PaymentSubmitTask reads it to
			// send the typed number instead of the biller's stored full account.
			activity.hasChanges = true;
			if (StringUtils.isNotEmpty(accountNumber)) {
				activity.accountNumberField.setText("");
			}
		}
	}
}
