/*
 * Pairs a label with an amount, both kept as strings from JSON, so the amount is passed on as
 * received and never parsed here.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabeledAmount implements Serializable
{
	private static final long serialVersionUID = 4525173272351117151L;

	@SerializedName("label")
	private String label;
	@SerializedName("amount")
	private String amount;

	public String getLabel()
	{
		return label;
	}

	public void setLabel(final String label)
	{
		this.label = label;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(final String amount)
	{
		this.amount = amount;
	}
}
