/*
 * Callback interface through which a caller is told which account number was selected.
 */
package com.fenratia.mobile.activity.account.widget;

public interface AccountSelectionListener {
	
	public void onSelected(final String accountNumber);

}
