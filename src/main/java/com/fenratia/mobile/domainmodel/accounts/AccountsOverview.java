/*
 * Carries the response for an all-accounts overview: an error from ServiceResponse, a timestamp
 * and, for each account category, an array of per-account records with that category's totals.
 * Every value is stored as given, either through the constructor or from the JSON keys named in
 * @SerializedName, and read back through plain getters. Nothing is computed, checked or defaulted
 * here. Totals use BigDecimal in some places and Amount in others, so callers must go by each
 * getter's type rather than assume one form.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class AccountsOverview extends ServiceResponse {

	@SerializedName("UpdateTs")
	private Calendar updateTime;
	
	/**
	 * Iip category: this array and the three fields after it hold its total, day change and day
	 * change percent, kept side by side with no check that the total matches the accounts listed.
	 */
	@SerializedName("IipAccts")
	private InvestmentAccount[] iipAccounts;
	
	@SerializedName("IipAcctsTotVal")
	private BigDecimal iipAccountsTotalValue;
	
	@SerializedName("IipAcctsTotDayChg")
	private Amount iipAccountsTotalDayChange;
	
	@SerializedName("IipAcctsTotDayChgPct")
	private BigDecimal iipAccountsTotalDayChangePercent;
	
	/**
	 * Mercury category, laid out like the Iip group; its records use MercuryAccount, whose fields
	 * repeat those of InvestmentAccount.
	 */
	@SerializedName("MercuryAccts")
	private MercuryAccount[] mercuryAccounts;
	
	@SerializedName("MercAcctsTotVal")
	private BigDecimal mercAccountsTotalValue;
	
	@SerializedName("MercAcctsTotDayChg")
	private Amount mercAccountsTotalDayChange;
	
	@SerializedName("MercAcctsTotDayChgPct")
	private BigDecimal mercAccountsTotalDayChangePercent;
	
	/**
	 * Brokerage category also carries a cash and an investment value besides the total. Nothing
	 * here checks that cash plus investment equals the total, so a total of 1000 stays 1000 even
	 * if cash is 400 and investment 500.
	 */
	@SerializedName("BrkrAccts")
	private BrokerageAccount[] brokerageAccounts;
	
	@SerializedName("BrkrAcctsTotVal")
	private BigDecimal brokerageAccountsTotalValue;
	
	@SerializedName("BrkrAcctsCashVal")
	private BigDecimal brokerageAccountsCashValue;
	
	@SerializedName("BrkrAcctsInvVal")
	private BigDecimal brokerageAccountsInvestmentValue;
	
	@SerializedName("BrkrAcctsTotDayChg")
	private Amount brokerageAccountsTotalDayChange;
	
	@SerializedName("BrkrAcctsTotDayChgPct")
	private BigDecimal brokerageAccountsTotalDayChangePercent;
	
	/**
	 * Bank accounts are totalled as amount available and amount owed, both Amount, rather than as
	 * a value and a day change.
	 */
	@SerializedName("SchwabBankAccts")
	private AccountBalance2[] bankAccounts;
	
	@SerializedName("BankAcctsTotAvail")
	private Amount bankAccountsTotalAvailable;
	
	@SerializedName("BankAcctsTotOwed")
	private Amount bankAccountsTotalOwed;
	
	/**
	 * Each element groups one employer's plans with that employer's own totals.
	 */
	@SerializedName("EmployerSponsoredAccts")
	private EmployerPlans[] employerSponsoredAccounts;
	
	/**
	 * A single Amount for the whole response, not one per employer.
	 */
	@SerializedName("MonthlyAccruedDefBen")
	private Amount monthlyAccruedDefinedBenefit;
	
	/**
	 * Oxps category, built from AccountSummary records and totalled like the Iip group.
	 */
	@SerializedName("OxpsAccts")
	private AccountSummary[] oxpsAccounts;
	
	@SerializedName("OxpsAcctsTotVal")
	private BigDecimal oxpsAccountsTotalValue;

	@SerializedName("OxpsAcctsTotDayChg")
	private Amount oxpsAccountsTotalDayChange;
	
	@SerializedName("OxpsAcctsTotDayChgPct")
	private BigDecimal oxpsAccountsTotalDayChangePercent;
	
	/**
	 * Boxed Boolean, so it can be null, for example when built with a null argument; callers must
	 * check for null before unboxing or testing it.
	 */
	@SerializedName("AllAccountsLimitedView")
	private Boolean allAccountsLimitedView;
	
	/**
	 * Arguments follow field order, and several neighbours share a type, such as the three
	 * BigDecimal values for brokerage total, cash and investment. Swapped arguments therefore
	 * still compile and silently store values in the wrong fields.
	 */
	public AccountsOverview(Error error, Calendar updateTime,
			InvestmentAccount[] iipAccounts,
			BigDecimal iipAccountsTotalValue, Amount iipAccountsTotalDayChange,
			BigDecimal iipAccountsTotalDayChangePercent,
			MercuryAccount[] mercuryAccounts, BigDecimal mercAccountsTotalValue,
			Amount mercAccountsTotalDayChange,
			BigDecimal mercAccountsTotalDayChangePercent,
			BrokerageAccount[] brokerageAccounts,
			BigDecimal brokerageAccountsTotalValue,
			BigDecimal brokerageAccountsCashValue,
			BigDecimal brokerageAccountsInvestmentValue,
			Amount brokerageAccountsTotalDayChange,
			BigDecimal brokerageAccountsTotalDayChangePercent,
			AccountBalance2[] bankAccounts, Amount bankAccountsTotalAvailable,
			Amount bankAccountsTotalOwed,
			EmployerPlans[] employerSponsoredAccounts,
			Amount monthlyAccruedDefinedBenefit,
			AccountSummary[] oxpsAccounts, BigDecimal oxpsAccountsTotalValue,
			Amount oxpsAccountsTotalDayChange,
			BigDecimal oxpsAccountsTotalDayChangePercent,
			Boolean allAccountsLimitedView) {
		super(error);
		this.updateTime = updateTime;
		// Arrays are stored by reference, not copied, so later changes the caller makes to them
		// show through the getters.
		this.iipAccounts = iipAccounts;
		this.iipAccountsTotalValue = iipAccountsTotalValue;
		this.iipAccountsTotalDayChange = iipAccountsTotalDayChange;
		this.iipAccountsTotalDayChangePercent = iipAccountsTotalDayChangePercent;
		this.mercuryAccounts = mercuryAccounts;
		this.mercAccountsTotalValue = mercAccountsTotalValue;
		this.mercAccountsTotalDayChange = mercAccountsTotalDayChange;
		this.mercAccountsTotalDayChangePercent = mercAccountsTotalDayChangePercent;
		this.brokerageAccounts = brokerageAccounts;
		this.brokerageAccountsTotalValue = brokerageAccountsTotalValue;
		this.brokerageAccountsCashValue = brokerageAccountsCashValue;
		this.brokerageAccountsInvestmentValue = brokerageAccountsInvestmentValue;
		this.brokerageAccountsTotalDayChange = brokerageAccountsTotalDayChange;
		this.brokerageAccountsTotalDayChangePercent = brokerageAccountsTotalDayChangePercent;
		this.bankAccounts = bankAccounts;
		this.bankAccountsTotalAvailable = bankAccountsTotalAvailable;
		this.bankAccountsTotalOwed = bankAccountsTotalOwed;
		this.employerSponsoredAccounts = employerSponsoredAccounts;
		this.monthlyAccruedDefinedBenefit = monthlyAccruedDefinedBenefit;
		this.oxpsAccounts = oxpsAccounts;
		this.oxpsAccountsTotalValue = oxpsAccountsTotalValue;
		this.oxpsAccountsTotalDayChange = oxpsAccountsTotalDayChange;
		this.oxpsAccountsTotalDayChangePercent = oxpsAccountsTotalDayChangePercent;
		this.allAccountsLimitedView = allAccountsLimitedView;
	}

	/**
	 * Returns the stored Calendar itself; Calendar is mutable, so changing the returned object
	 * changes what this response reports.
	 */
	public Calendar getUpdateTime() {
		return updateTime;
	}

	/**
	 * Array getters return the stored array, which is null if null was passed in, so callers
	 * should handle both null and empty.
	 */
	public InvestmentAccount[] getIipAccounts() {
		return iipAccounts;
	}

	public BigDecimal getIipAccountsTotalValue() {
		return iipAccountsTotalValue;
	}

	public Amount getIipAccountsTotalDayChange() {
		return iipAccountsTotalDayChange;
	}

	public BigDecimal getIipAccountsTotalDayChangePercent() {
		return iipAccountsTotalDayChangePercent;
	}

	public MercuryAccount[] getMercuryAccounts() {
		return mercuryAccounts;
	}

	public BigDecimal getMercAccountsTotalValue() {
		return mercAccountsTotalValue;
	}

	public Amount getMercAccountsTotalDayChange() {
		return mercAccountsTotalDayChange;
	}

	public BigDecimal getMercAccountsTotalDayChangePercent() {
		return mercAccountsTotalDayChangePercent;
	}

	public BrokerageAccount[] getBrokerageAccounts() {
		return brokerageAccounts;
	}

	public BigDecimal getBrokerageAccountsTotalValue() {
		return brokerageAccountsTotalValue;
	}

	public BigDecimal getBrokerageAccountsCashValue() {
		return brokerageAccountsCashValue;
	}

	public BigDecimal getBrokerageAccountsInvestmentValue() {
		return brokerageAccountsInvestmentValue;
	}

	public Amount getBrokerageAccountsTotalDayChange() {
		return brokerageAccountsTotalDayChange;
	}

	public BigDecimal getBrokerageAccountsTotalDayChangePercent() {
		return brokerageAccountsTotalDayChangePercent;
	}

	public AccountBalance2[] getBankAccounts() {
		return bankAccounts;
	}

	/**
	 * Amount totals are returned as stored; summing or netting available against owed is left to
	 * the caller.
	 */
	public Amount getBankAccountsTotalAvailable() {
		return bankAccountsTotalAvailable;
	}

	public Amount getBankAccountsTotalOwed() {
		return bankAccountsTotalOwed;
	}

	public EmployerPlans[] getEmployerSponsoredAccounts() {
		return employerSponsoredAccounts;
	}

	public Amount getMonthlyAccruedDefinedBenefit() {
		return monthlyAccruedDefinedBenefit;
	}

	public AccountSummary[] getOxpsAccounts() {
		return oxpsAccounts;
	}

	public BigDecimal getOxpsAccountsTotalValue() {
		return oxpsAccountsTotalValue;
	}

	public Amount getOxpsAccountsTotalDayChange() {
		return oxpsAccountsTotalDayChange;
	}

	public BigDecimal getOxpsAccountsTotalDayChangePercent() {
		return oxpsAccountsTotalDayChangePercent;
	}

	/**
	 * Returns the boxed value, so Boolean.TRUE.equals(result) avoids an exception when it is null.
	 */
	public Boolean getAllAccountsLimitedView() {
		return allAccountsLimitedView;
	}
	
}
