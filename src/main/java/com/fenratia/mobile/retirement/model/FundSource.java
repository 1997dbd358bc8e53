/*
 * Breaks a transaction amount down by one source: its id, name, amount and the TransactionDetail
 * lines behind it. Gson reads it, and it is Serializable so AccountTransaction can carry it.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class FundSource implements Serializable {

    @SerializedName("SrcID")
	private BigInteger srcId;

    @SerializedName("Name")
	private String name;

    @SerializedName("Amount")
	private BigDecimal amount;

    @SerializedName("Transactions")
	private TransactionDetail[] transactions;
    
	public BigInteger getSrcId() {
		return srcId;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public TransactionDetail[] getTransactions() {
		return transactions;
	}

}
