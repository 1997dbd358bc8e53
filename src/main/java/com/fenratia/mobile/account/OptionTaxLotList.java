/*
 * Groups option lots with group-level figures and refreshes them from an AccountGroup.
 * applySummary stores the group's value, day-change value and day-change percent in total, value
 * and totalCost. It then walks the group's balances and hands each one to the first lot whose name
 * equals the balance's account id.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.f.accounts.AccountBalances;
import com.fenratia.mobile.f.accounts.AccountGroup;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OptionTaxLotList {
	private List<OptionTaxLot> lots;
	private BigDecimal total;
	private Amount value;
	private BigDecimal totalCost;

	public OptionTaxLotList(List<OptionTaxLot> lots, BigDecimal total,
			Amount value, BigDecimal totalCost) {
		this.lots = lots;
		this.total = total;
		this.value = value;
		this.totalCost = totalCost;
	}

	public List<OptionTaxLot> getLots() {
		return lots;
	}

	public void setLots(List<OptionTaxLot> lots) {
		this.lots = lots;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public Amount getValue() {
		return value;
	}

	public void setValue(Amount value) {
		this.value = value;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void applySummary(AccountGroup group) {
		this.setTotal(group.getValue());
		// The day-change value is wrapped in an Amount, and totalCost receives the day-change
		// percent.
		this.setValue(new Amount(group.getDayChangeValue()));
		this.setTotalCost(group.getDayChangePercent());
		// Applies the group's account balances to the matching lots.
		this.updateLots(group.getAccounts());
	}

	/**
	 * Balances are applied in array order, and each one updates at most one lot.
	 */
	public void updateLots(AccountBalances[] balances) {
		for (AccountBalances balance : balances) {
			updateLot(balance);
		}
	}

	public void updateLot(AccountBalances lot) {
		for (OptionTaxLot myLot : lots) {
			// Matching is exact and case-sensitive, and the break stops at the first hit, so later
			// lots with the same name stay untouched; a balance with no matching lot is ignored.
			if (StringUtils.equals(myLot.getName2(), lot.getAccountId())) {
				myLot.updateValues(null, lot.getValue(),
						lot.getDayChangeValue(), lot.getDayChangePercent());
				break;
			}
		}
	}

}
