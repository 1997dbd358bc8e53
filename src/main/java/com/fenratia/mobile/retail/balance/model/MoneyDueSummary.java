/*
 * Pairs two Amount values read from the MnyDueSoon and MnyDueImmed JSON keys. Both are set only by
 * the constructor or by Gson and exposed through getters, with no check that either is present.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;

public class MoneyDueSummary implements Serializable {

	@SerializedName("MnyDueSoon")
	private Amount moneyDueSoon;
	
	@SerializedName("MnyDueImmed")
	private Amount moneyDueImmediate;

	public MoneyDueSummary(Amount moneyDueSoon, Amount moneyDueImmediate) {
		this.moneyDueSoon = moneyDueSoon;
		this.moneyDueImmediate = moneyDueImmediate;
	}
	
	public Amount getMoneyDueSoon() {
		return moneyDueSoon;
	}

	public Amount getMoneyDueImmediate() {
		return moneyDueImmediate;
	}

}
