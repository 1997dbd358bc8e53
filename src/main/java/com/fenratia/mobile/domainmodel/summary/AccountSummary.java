/*
 * Summarizes one account as read from JSON: name, id, type, value, cash and investment values,
 * open orders and day change. It declares no constructor and no setters, so its fields are set
 * only from outside the class's own code, for example by deserialization. A plain new leaves every
 * field null or zero.
 */
package com.fenratia.mobile.domainmodel.summary;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType;

import java.math.BigDecimal;

public class AccountSummary implements java.io.Serializable {

	@SerializedName("Name")
	private String name;
	
	@SerializedName("Id")
	private String id;
	
	@SerializedName("Value")
	private BigDecimal value;
	
	@SerializedName("CashValue")
	private BigDecimal cashValue;
	
	@SerializedName("InvestmentValue")
	private BigDecimal investmentValue;
	
	/**
	 * Primitive int, so a missing count reads as 0 and cannot be told apart from an account with
	 * no open orders.
	 */
	@SerializedName("OutStandingOrders")
	private int outstandingOrders;
	
	@SerializedName("DayChangeValue")
	private BigDecimal dayChangeValue;
	
	@SerializedName("DayChangePercent")
	private BigDecimal dayChangePercent;
	
	@SerializedName("Type")
	private AccountType type;
	
	public String getName(){
		return name;
	}
	
	public String getId(){
		return id;
	}
	
	public BigDecimal getValue(){
		return value;
	}
	
	public AccountType getType(){
		return type;
	}
	
	public BigDecimal getCashValue() {
		return cashValue;
	}
	
	public BigDecimal getInvestmentValue() {
		return investmentValue;
	}
	
	public int getOutstandingOrders() {
		return outstandingOrders;
	}

	public BigDecimal getDayChangeValue() {
		return dayChangeValue;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}
	
}
