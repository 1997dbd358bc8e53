/*
 * Pairs a label with a BigDecimal amount under the Gson keys Name and Amount; ContributionSummary
 * uses an array of these for its Summary totals.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class NamedAmount {

	@SerializedName("Name")
    private String name;
	
	@SerializedName("Amount")
    private BigDecimal amount;
    
    public NamedAmount(String name, BigDecimal amount){
    	this.name = name;
    	this.amount = amount;
    }

	public String getName() {
		return name;
	}

	public BigDecimal getAmount() {
		return amount;
	}

   
}
