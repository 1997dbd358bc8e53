/*
 * Callback that receives the account the user picks from the selector.
 */
package com.fenratia.mobile.accountselector;

import com.fenratia.mobile.account.Account2;

public interface AccountSelectionListener {

	void onAccountSelected(Account2 account);
}
