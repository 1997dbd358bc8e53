/*
 * Raw comparator ordering Account2 objects by name regardless of case; both arguments must be
 * Account2 and both names non-null.
 */
package com.fenratia.mobile.account;

import java.util.Comparator;

final class AccountNameComparator implements Comparator
{
	@Override
	public int compare(Object lhs, Object rhs)
	{
		return compareByName((Account2) lhs, (Account2) rhs);
	}

	public int compareByName(Account2 lhs, Account2 rhs)
	{
		return lhs.getName2().toUpperCase().compareTo(rhs.getName2().toUpperCase());
	}
}
