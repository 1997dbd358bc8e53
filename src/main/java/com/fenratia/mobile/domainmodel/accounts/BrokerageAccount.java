/*
 * Describes one brokerage account in a response: its identifier, held by the Identifier
 * superclass, plus nickname, display flags, values, day change, order count, type and insurer
 * name. Values arrive through the constructor or through the JSON keys named in @SerializedName
 * and are returned unchanged by plain getters.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Identifier;

import java.math.BigDecimal;

public class BrokerageAccount extends Identifier {

	@SerializedName("AcctNickNm")
	private String nickName;
	
	/**
	 * Primitive boolean, so it reads false when not set, unlike the boxed Boolean flags below,
	 * which can be null.
	 */
	@SerializedName("ShowDtls")
	private boolean showDetails;
	
	@SerializedName("OptionsApproved")
	private Boolean optionsApproved;
	
	/**
	 * Account, cash and investment values are separate BigDecimal fields; none is derived from the
	 * others, so 1000, 400 and 500 are kept as given.
	 */
	@SerializedName("AcctVal")
	private BigDecimal accountValue;
	
	@SerializedName("CashVal")
	private BigDecimal cashValue;
	
	@SerializedName("InvestmentVal")
	private BigDecimal investmentValue;
	
	/**
	 * Day change is an Amount while its percent is a plain BigDecimal, matching the per-category
	 * totals in AccountsOverview.
	 */
	@SerializedName("DayChgVal")
	private Amount dayChange;
	
	@SerializedName("DayChgPct")
	private BigDecimal dayChangePercent;
	
	@SerializedName("AllianceInd")
	private Boolean allianceInd;
	
	/**
	 * Boxed Integer, so callers must check for null before comparing it to zero.
	 */
	@SerializedName("OutStandingOrders")
	private Integer outstandingOrders;
	
	/**
	 * Uses AccountType from the common package, not AccountType2 from this package, so these
	 * values are not looked up in the AccountType2 registry.
	 */
	@SerializedName("AcctType")
	private AccountType accountType;
	
	@SerializedName("InsuranceCompanyName")
	private String insuranceCompanyName;
	
	@SerializedName("LimitedView")
	private Boolean limitedView;	
	
	public BrokerageAccount(String identifier, String nickName,
			boolean showDetails, Boolean optionsApproved,
			BigDecimal accountValue, BigDecimal cashValue,
			BigDecimal investmentValue, Amount dayChange,
			BigDecimal dayChangePercent, Boolean allianceInd,
			Integer outstandingOrders, AccountType accountType,
			String insuranceCompanyName, Boolean limitedView) {
		super(identifier);
		this.nickName = nickName;
		this.showDetails = showDetails;
		this.optionsApproved = optionsApproved;
		this.accountValue = accountValue;
		this.cashValue = cashValue;
		this.investmentValue = investmentValue;
		this.dayChange = dayChange;
		this.dayChangePercent = dayChangePercent;
		this.allianceInd = allianceInd;
		this.outstandingOrders = outstandingOrders;
		this.accountType = accountType;
		this.insuranceCompanyName = insuranceCompanyName;
		this.limitedView = limitedView;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public boolean isShowDetails() {
		return showDetails;
	}

	public Boolean getOptionsApproved() {
		return optionsApproved;
	}

	public BigDecimal getAccountValue() {
		return accountValue;
	}

	public BigDecimal getCashValue() {
		return cashValue;
	}

	public BigDecimal getInvestmentValue() {
		return investmentValue;
	}

	public Amount getDayChange() {
		return dayChange;
	}
	
	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

	public Boolean getAllianceInd() {
		return allianceInd;
	}

	public Integer getOutstandingOrders() {
		return outstandingOrders;
	}
	
	public AccountType getAccountType() {
		return accountType;
	}

	public String getInsuranceCompanyName() {
		return insuranceCompanyName;
	}

	public Boolean getLimitedView() {
		return limitedView;
	}

}
