/*
 * Holds one account transaction as Gson reads it from JSON, with each field filled from the key in
 * its annotation. The Serializable marker lets it travel together with its FundSource array and
 * their TransactionDetail entries, which are Serializable too.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class AccountTransaction implements Serializable {

    @SerializedName("Date")
	private Calendar date;

    @SerializedName("TransactionType")
	private String transactionType;

    @SerializedName("Name")
	private String name;

    @SerializedName("Detail")
	private String detail;

    @SerializedName("Amount")
	private BigDecimal amount;

    /**
     * Per-source breakdown of the amount; it stays null if the JSON has no Source key.
     */
    @SerializedName("Source")
	private FundSource[] source;

    @SerializedName("IsBankCash")
    private Boolean isBankCash;

	public Calendar getDate() {
		return date;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public FundSource[] getSource() {
		return source;
	}

	public Boolean getIsBankCash() {
		return isBankCash;
	}

}
