/*
 * Hears account-type changes as old and new codes, and binds a selection object.
 */
package com.fenratia.mobile.widget;

public interface AccountSelectionCallback
{
	void onSelectionChanged(int oldAccountType, int newAccountType);
	void bindSelection(AccountSelection selection);
}
