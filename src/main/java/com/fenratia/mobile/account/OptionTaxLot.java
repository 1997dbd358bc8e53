/*
 * Holds one option lot as an Account2 with type code 11, adding market value, cost basis, day
 * change, adjustment, total gain and a price figure. It is built either field by field or from an
 * OptionAccountSummary record. OptionTaxLotList later refreshes each lot through updateValues
 * whenever a balance's account id matches the lot.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.portfolio.summary.OptionAccountSummary;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class OptionTaxLot extends Account2 {
	private static final long serialVersionUID = -3434507643267498217L;
	private Amount marketValue;
	private Amount costBasis;
	private Amount dayChange;
	private Amount adjustment;
	private Amount totalGain;
	private BigDecimal price;

	public OptionTaxLot(String name, String number, AccountType2 type,
			Amount money, Amount marketValue, Amount costBasis,
			BigDecimal percent, Amount dayChange, Amount adjustment,
			Amount totalGain) {
		// The account number is passed for both identifier arguments of Account2, with type code
		// 11 and a false flag.
		super(11, number, number, name,
				false);
		this.detail = type;
		this.setAmountValue(money);
		this.marketValue = marketValue;
		this.costBasis = costBasis;
		// The percent argument is stored as the price.
		this.price = percent;
		this.dayChange = dayChange;
		this.adjustment = adjustment;
		this.totalGain = totalGain;
	}

	/**
	* Builds an option tax lot from an account summary record.
	*/
	public OptionTaxLot(OptionAccountSummary ua) {
		// The account id fills both identifier arguments, as in the field-by-field constructor.
		super(11,ua.getAcctId(), ua.getAcctId(), ua.getAcctName(), false);
		this.detail = ua.getAcctType();
		this.setAmountValue(ua.getAccountValue());
		this.marketValue = ua.getCashBalance();
		this.costBasis = ua.getDayChange();
		this.price = ua.getDayChgPct();
		this.dayChange = ua.getForexCash();
		// This constructor never sets adjustment, so it stays null until setAdjustment is called.
		this.totalGain = ua.getMoneyMarketBalance();
	}

	public Amount getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(Amount marketValue) {
		this.marketValue = marketValue;
	}

	public Amount getCostBasis() {
		return costBasis;
	}

	public void setCostBasis(Amount costBasis) {
		this.costBasis = costBasis;
	}

	public Amount getDayChange() {
		return dayChange;
	}

	public void setDayChange(Amount dayChange) {
		this.dayChange = dayChange;
	}

	public Amount getAdjustment() {
		return adjustment;
	}

	public void setAdjustment(Amount adjustment) {
		this.adjustment = adjustment;
	}

	public Amount getTotalGain() {
		return totalGain;
	}

	public void setTotalGain(Amount totalGain) {
		this.totalGain = totalGain;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal percent) {
		this.price = percent;
	}

	/**
	 * Refreshes the lot from one balance: dayChange is wrapped as the cost basis Amount,
	 * dayChangePercent becomes the price and value becomes the amount.
	 */
	public void updateValues(String title, BigDecimal value,
			BigDecimal dayChange, BigDecimal dayChangePercent) {
		this.costBasis = new Amount(dayChange);
		this.price = dayChangePercent;
		this.setAmount(value);
		// A null title leaves the number unchanged; OptionTaxLotList.updateLot passes null here.
		if (title != null) {
			this.setNumber(title);
		}
	}

}
