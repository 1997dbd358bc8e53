/*
 * Groups TransactionDetail lines under a name with a BigDecimal total; the total is read from JSON
 * as given and is never computed from the lines here.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TransactionSummary {
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("Total")
	private BigDecimal total;
	
	@SerializedName("Transactions")
	private TransactionDetail[] transactions;

	public String getName() {
		return name;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public TransactionDetail[] getTransactions() {
		return transactions;
	}

}
