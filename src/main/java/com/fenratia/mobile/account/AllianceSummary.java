/*
 * Holds the alliance accounts with group-level from, to and amount values, and folds a fresh
 * AccountGroup response into them. applySummary sets the group values and then hands each
 * AccountBalances to applyUpdate, which finds the account by id and sets its bounds and subtype
 * code.
 */
package com.fenratia.mobile.account;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.f.accounts.AccountBalances;
import com.fenratia.mobile.f.accounts.AccountGroup;

public class AllianceSummary {
	private AllianceAccount selected;
	private List<AllianceAccount> accounts;
	private Amount fromValue;
	private Amount toValue;
	private BigDecimal amount;
	public AllianceSummary(List<AllianceAccount> items, Amount from, Amount to, BigDecimal amount) {
		// items must be non-empty; its first element becomes the selected account.
		selected = items.get(0);
		this.accounts = items;
		this.fromValue = from;
		this.toValue = to;
		this.amount = amount;
	}
	public List<AllianceAccount> getAccounts() {
		return accounts;
	}
	public void setAccounts(List<AllianceAccount> items) {
		this.accounts = items;
	}
	public Amount getFrom() {
		return fromValue;
	}
	public void setFrom(Amount from) {
		this.fromValue = from;
	}
	public Amount getTo() {
		return toValue;
	}
	public void setTo(Amount to) {
		this.toValue = to;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	/**
	 * Mapping: value to from, day change value to to, day change percent to amount. The
	 * group's account balances are applied to the matching accounts.
	 */
	public void applySummary(AccountGroup summary) {
		setFrom(new Amount(summary.getValue()));
		setTo(new Amount(summary.getDayChangeValue()));
		setAmount(summary.getDayChangePercent());
		applyUpdates(summary.getAccounts());
	}
	public void applyUpdates(AccountBalances[] items) {
		for (AccountBalances summary : items) {
			applyUpdate(summary);
		}
	}
	public void applyUpdate(AccountBalances summary) {
		for (AllianceAccount account : accounts) {
			// StringUtils.equals treats two nulls as equal, so an account with a null name2
			// matches a balance with a null id. Only the first match is updated, and balances with
			// no match are ignored.
			if (StringUtils.equals(account.getName2(), summary.getAccountId())) {
				account.setBounds(summary.getValue(), summary.getDayChangeValue(), summary.getDayChangePercent());
				// The outstanding order count is stored as the subtype code.
				account.setSubtypeCode(summary.getOutstandingOrders());
				break;
			}
		}
	}
}
