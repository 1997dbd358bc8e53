/*
 * Receiver for a selection: an array of ids and an account type code.
 */
package com.fenratia.mobile.widget;

public interface AccountSelection
{
	void setIdList(int[] idList);
	void setAccountType(int accountType);
}
