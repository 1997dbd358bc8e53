/*
 * Account2 holding a name2 and an amount, with the given account id stored as its name.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Amount;

public class BalanceItem extends Account2 {
	public BalanceItem(String name2, String accountId, Amount amount) {
		super(5, name2, amount);
		setName(accountId);
	}
}
