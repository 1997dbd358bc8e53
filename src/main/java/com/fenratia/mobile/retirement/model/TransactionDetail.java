/*
 * Describes one line of a transaction: a name, units, amount, unit price, action type and a bank
 * cash flag. Gson reads it, and it is Serializable so FundSource can carry it.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransactionDetail implements Serializable {
		
	@SerializedName("Name")
	private String name;
	
	@SerializedName("Units")
	private BigDecimal units;
	
	@SerializedName("Amount")
	private BigDecimal amount;
	
	/**
	 * The unit price is kept as a String, unlike units and amount, so it cannot be used in
	 * BigDecimal math without parsing.
	 */
	@SerializedName("UnitPrice")
	private String unitPrice;
	
	@SerializedName("ActionType")
	private String actionType;

	@SerializedName("IsSchwabBankCash")
	private Boolean isSchwabBankCash;
	
	public String getName() {
		return name;
	}

	public BigDecimal getUnits() {
		return units;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public String getActionType() {
		return actionType;
	}

	public Boolean getIsSchwabBankCash() {
		return isSchwabBankCash;
	}

	
}
