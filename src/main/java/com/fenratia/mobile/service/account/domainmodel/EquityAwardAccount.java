/*
 * An account of type code 5 whose name and value are its plan's name and value.
 */
package com.fenratia.mobile.service.account.domainmodel;

import schwab.mobile.common.CurrencyHolder;

public class EquityAwardAccount extends Account {
	private static final long serialVersionUID = 6596158065105912434L;

	public EquityAwardAccount(String planName, CurrencyHolder planValue) {
		
		super(5, planName, planValue);
		
	}
}
