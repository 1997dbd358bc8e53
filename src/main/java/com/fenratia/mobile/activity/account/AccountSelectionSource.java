package com.fenratia.mobile.activity.account;

/**
 * A detail fragment that reports the account chosen in it to a listener.
 */
public interface AccountSelectionSource {

	void setListener(AccountSelectionListener listener);
}
