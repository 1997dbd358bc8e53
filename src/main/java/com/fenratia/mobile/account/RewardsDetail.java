/*
 * Account2 carrying an investment account's balances: the total goes through setAmountValue or
 * setAmount, while cash, day change, percent, forex cash and money market amounts are kept under
 * neutral names. Both constructors copy the same values, one from an InvestmentAccount and one
 * from separate arguments. update then refreshes the total, day change and percent from a balance
 * response.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.accounts.InvestmentAccount;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class RewardsDetail extends Account2 {
	private static final long SERIAL_ID = 3989840752432412300L;
	private static final long serialVersionUID = SERIAL_ID;
	private Amount limitAmount;
	private Amount primaryAmount;
	private Amount secondaryAmount;
	private BigDecimal ratio;
	private Amount paidAmount;
	private Amount remainingAmount;
	public RewardsDetail(InvestmentAccount item) {
		// The account id serves as both name2 and number, and name2 is what RewardsDetailSummary
		// matches on.
		super(16, item.getAccountId(), item.getAccountId(), item.getAccountName(), false);
		this.detail = item.getAccountType();
		setAmountValue(item.getAccountValue());
		this.primaryAmount = item.getCashBalance();
		this.secondaryAmount = item.getDayChange();
		this.ratio = item.getDayChangePercent();
		this.paidAmount = item.getForexCash();
		this.remainingAmount = item.getMoneyMarketBalance();
	}
	/**
	 * Neither constructor sets limitAmount, so it stays null until setLimitAmount is called.
	 */
	public RewardsDetail(String name, String number, AccountType2 type, Amount value, Amount cashBalance, Amount dayChange, BigDecimal dayChangePercent, Amount forexCash, Amount unusedAmount, Amount moneyMarketBalance) {
		super(16, number, number, name, false);
		this.detail = type;
		setAmountValue(value);
		this.primaryAmount = cashBalance;
		this.secondaryAmount = dayChange;
		this.ratio = dayChangePercent;
		this.paidAmount = forexCash;
		this.remainingAmount = moneyMarketBalance;
	}
	public Amount getPrimaryAmount() {
		return primaryAmount;
	}
	public void setPrimaryAmount(Amount primaryAmount) {
		this.primaryAmount = primaryAmount;
	}
	public Amount getSecondaryAmount() {
		return secondaryAmount;
	}
	public void setSecondaryAmount(Amount secondaryAmount) {
		this.secondaryAmount = secondaryAmount;
	}
	public Amount getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(Amount paidAmount) {
		this.paidAmount = paidAmount;
	}
	public Amount getLimitAmount() {
		return limitAmount;
	}
	public void setLimitAmount(Amount limitAmount) {
		this.limitAmount = limitAmount;
	}
	public Amount getRemainingAmount() {
		return remainingAmount;
	}
	public void setRemainingAmount(Amount remainingAmount) {
		this.remainingAmount = remainingAmount;
	}
	public BigDecimal getRatio() {
		return ratio;
	}
	public void setRatio(BigDecimal ratio) {
		this.ratio = ratio;
	}
	/**
	 * change is wrapped in a new Amount even when it is null, so secondaryAmount always refers to
	 * an Amount after this call. number2 replaces the number only when it is non-null.
	 */
	public void update(String number2, BigDecimal value, BigDecimal change, BigDecimal ratio) {
		setAmount(value);
		this.secondaryAmount = new Amount(change);
		this.ratio = ratio;
		if (number2 != null) {
			setNumber(number2);
		}
	}
}
