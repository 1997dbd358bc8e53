/*
 * Holds the RewardsDetail items with group-level ratio, balance and limit values, and refreshes
 * them from an AccountGroup response. applySummary sets the group values, then each
 * AccountBalances goes to applyUpdate, which finds the item by id and calls its update.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.f.accounts.AccountBalances;
import com.fenratia.mobile.f.accounts.AccountGroup;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RewardsDetailSummary {
	private List<RewardsDetail> items;
	private BigDecimal ratio;
	private Amount balance;
	private BigDecimal limit;
	public RewardsDetailSummary(List<RewardsDetail> items, BigDecimal ratio, Amount balance, BigDecimal limit) {
		this.items = items;
		this.ratio = ratio;
		this.balance = balance;
		this.limit = limit;
	}
	public List<RewardsDetail> getItems() {
		return items;
	}
	public void setItems(List<RewardsDetail> items) {
		this.items = items;
	}
	public BigDecimal getRatio() {
		return ratio;
	}
	public void setRatio(BigDecimal ratio) {
		this.ratio = ratio;
	}
	public Amount getBalance() {
		return balance;
	}
	public void setBalance(Amount balance) {
		this.balance = balance;
	}
	public BigDecimal getLimit() {
		return limit;
	}
	public void setLimit(BigDecimal limit) {
		this.limit = limit;
	}
	/**
	 * Mapping: value to ratio, day change value to balance, day change percent to limit. The
	 * group's account balances are applied to the matching items.
	 */
	public void applySummary(AccountGroup updatedGroup) {
		setRatio(updatedGroup.getValue());
		setBalance(new Amount(updatedGroup.getDayChangeValue()));
		setLimit(updatedGroup.getDayChangePercent());
		applyUpdates(updatedGroup.getAccounts());
	}
	public void applyUpdates(AccountBalances[] items) {
		// items must be non-null; an empty array changes nothing.
		for (AccountBalances summary : items) {
			applyUpdate(summary);
		}
	}
	public void applyUpdate(AccountBalances update) {
		for (RewardsDetail account : items) {
			// Matches on name2, which RewardsDetail sets to the account id; the first match wins,
			// and unmatched balances are skipped.
			if (StringUtils.equals(account.getName2(), update.getAccountId())) {
				// Passing null as number2 keeps each item's number; its total, day change and
				// percent take the response's values, nulls included.
				account.update(null, update.getValue(), update.getDayChangeValue(), update.getDayChangePercent());
				break;
			}
		}
	}
}
