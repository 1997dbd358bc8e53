/*
 * Gson-mapped pair of IRA contribution figures, a YearlyInterest for the previous year and one for
 * the current year, each carrying its own year number and amount.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IraContributions implements Serializable {

	@SerializedName("PrevYr")
	private YearlyInterest prevYr;
	@SerializedName("CurrYr")
	private YearlyInterest currYr;
	
	public IraContributions(YearlyInterest prevYr, YearlyInterest currYr) {
		super();
		this.prevYr = prevYr;
		this.currYr = currYr;
	}

	public YearlyInterest getPrevYr() {
		return prevYr;
	}

	public YearlyInterest getCurrYr() {
		return currYr;
	}
	
}
