/*
 * Extends SecurityQuote with a price change and a percentage change read from JSON, and formats
 * them for display through FormatUtils.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

public class QuoteChange extends SecurityQuote
{
	@SerializedName("changePercent")
	private BigDecimal changePercent;
	@SerializedName("change")
	private BigDecimal change;

	public String getFormattedChangePercent()
	{
		return FormatUtils.formatPercentFlag(this.changePercent, true);
	}

	/**
	 * Package-private, as is setChange, so only code in this package can set the values.
	 */
	void setChangePercent(final BigDecimal changePercent)
	{
		this.changePercent = changePercent;
	}

	public String getFormattedChangeWithPercent()
	{
		return FormatUtils.formatSignedValueWithPercent(change, changePercent);
	}

	/**
	 * Prefers the percentage and falls back to the absolute change, returning -1, 0 or 1 from
	 * BigDecimal.compareTo, or 0 when both are null; a null percentage and a change of -0.25 give
	 * -1, and 0.00 gives 0 because compareTo ignores scale.
	 */
	public int getChangeSign()
	{
		int changeSign = 0;

		if (changePercent != null)
		{
			changeSign = changePercent.compareTo(BigDecimal.ZERO);
		}
		else if (change != null)
		{
			changeSign = change.compareTo(BigDecimal.ZERO);
		}

		return changeSign;
	}

	public String getFormattedChange()
	{
		return FormatUtils.formatSignedDecimal(change);
	}

	public String getChangeDisplay()
	{
		return FormatUtils.formatMoneyOptionalDollar(this.change, true);
	}

	void setChange(final BigDecimal change)
	{
		this.change = change;
	}
}
