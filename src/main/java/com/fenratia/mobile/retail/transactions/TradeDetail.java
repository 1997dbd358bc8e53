/*
 * Holds the breakdown of one trade as read from a service reply: description, as-of and settlement
 * dates, security number and CUSIP, principal, accrued interest, and the fees, taxes and other
 * charges. Gson matches each field through its JSON name, so renaming a Java field is safe but
 * changing a name string breaks parsing. Only description has a setter; the other fields are set
 * only by the full constructor or by deserialization.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class TradeDetail {
	@SerializedName("Desc")
	private String description;
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
	    this.description = description;
	}
	
	@SerializedName("AsOfDate")
	private DateValue asOfDate;

	public DateValue getAsOfDate() {
		return asOfDate;
	}
	
	@SerializedName("SettleDate")
	private DateValue settleDate;
	
	public DateValue getSettleDate() {
		return settleDate;
	}

	/**
	 * securityNumber is a boxed Long, so a missing value stays null rather than 0, and unboxing it
	 * without a null check throws.
	 */
	@SerializedName("SecurityNr")
	private java.lang.Long securityNumber;
	
	public java.lang.Long getSecurityNumber() {
		return securityNumber;
	}
	
	@SerializedName("Cusip")
	private String cusip;
	
	public String getCusip() {
		return cusip;
	}
	
	@SerializedName("Principal")
	private Amount principal;
	
	public Amount getPrincipal() {
		return principal;
	}

	@SerializedName("AccruedInterest")
	private Amount accruedInterest;
	
	public Amount getAccruedInterest() {
		return accruedInterest;
	}
	
	/**
	 * commission is a plain BigDecimal while the other charges are Amount objects, so code that
	 * totals the charges must handle the two types separately.
	 */
	@SerializedName("Commision")
	private BigDecimal commission;
	
	public BigDecimal getCommission() {
		return commission;
	}
	
	@SerializedName("RedemptionFee")
	private Amount redemptionFee;
	
	public Amount getRedemptionFee() {
		return redemptionFee;
	}
	
	@SerializedName("ExchangeFee")
	private Amount exchangeFee;
	
	public Amount getExchangeFee() {
		return exchangeFee;
	}

	@SerializedName("PrimeBrkrTrdAwayAmt")
	private Amount primeBrokerTradeAwayAmount;
	
	public Amount getPrimeBrokerTradeAwayAmount() {
		return primeBrokerTradeAwayAmount;
	}
	
	@SerializedName("StateTaxes")
	private Amount stateTaxes;
	
	public Amount getStateTaxes() {
		return stateTaxes;
	}
	
	@SerializedName("WitholdingTaxes")
	private Amount withholdingTaxes;
	
	public Amount getWithholdingTaxes() {
		return withholdingTaxes;
	}

	@SerializedName("Other")
	private Amount other;
	
	public Amount getOther() {
		return other;
	}
	
	/**
	 * Leaves every field null; Gson uses this constructor before filling whatever keys the JSON
	 * contains.
	 */
	public TradeDetail() {
	}
	
	/**
	 * Arguments are stored in the order listed, without checks; many of them share the Amount
	 * type, so swapping two of them still compiles.
	 */
	public TradeDetail(String description, DateValue asOfDate, DateValue settleDate, java.lang.Long securityNumber, String cusip, Amount principal,
			Amount accruedInterest, BigDecimal commission, Amount redemptionFee, Amount exchangeFee, Amount primeBrokerTradeAwayAmount,
			Amount stateTaxes, Amount withholdingTaxes, Amount other) {
		this.description = description;
		this.asOfDate = asOfDate;
		this.settleDate = settleDate;
		this.securityNumber = securityNumber;
		this.cusip = cusip;
		this.principal = principal;
		this.accruedInterest = accruedInterest;
		this.commission = commission;
		this.redemptionFee = redemptionFee;
		this.exchangeFee = exchangeFee;
		this.primeBrokerTradeAwayAmount = primeBrokerTradeAwayAmount;
		this.stateTaxes = stateTaxes;
		this.withholdingTaxes = withholdingTaxes;
		this.other = other;
	}
}
