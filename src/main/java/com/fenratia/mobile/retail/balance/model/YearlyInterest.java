/*
 * Gson-mapped year and amount pair used for IRA contributions; the year is a primitive int, so a
 * missing Year key gives 0 while a missing Amt gives null.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class YearlyInterest implements Serializable {

	@SerializedName("Year")
	private int year;
	@SerializedName("Amt")
	private BigDecimal amt;
	
	public YearlyInterest(int year, BigDecimal amt) {
		super();
		this.year = year;
		this.amt = amt;
	}

	public int getYear() {
		return year;
	}

	public BigDecimal getAmt() {
		return amt;
	}

}
