/*
 * Describes one option strike from JSON: price and name as strings, an at-the-money flag, an
 * identifier, and call and put symbols. The call and put symbols are exposed only through their
 * last characters, via getLastDigits.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OptionStrike2 implements Serializable
{
	private static final long serialVersionUID = -892186472921921572L;

	@SerializedName("price")
	private String price;
	@SerializedName("name")
	private String name;
	/**
	 * Boxed so a missing JSON value stays null; isAtMoney reads null as false.
	 */
	@SerializedName("atMoney")
	private Boolean atMoney;
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("call")
	private String call;
	@SerializedName("put")
	private String put;

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(final String identifier)
	{
		this.identifier = identifier;
	}

	public boolean isAtMoney()
	{
		return atMoney != null && atMoney.booleanValue();
	}

	public void setAtMoney(final Boolean atMoney)
	{
		this.atMoney = atMoney;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	/**
	 * Returns the last character of the call symbol, then of the put symbol, skipping either one
	 * that is null or empty; for example call "X1" and put "X2" give ["1", "2"], and a put alone
	 * gives a single entry.
	 */
	public String[] getLastDigits()
	{
		final List<String> lastDigits = new ArrayList<String>();

		if (StringUtils.isNotEmpty(call))
		{
			lastDigits.add(call.substring(call.length() - 1));
		}

		if (StringUtils.isNotEmpty(put))
		{
			lastDigits.add(put.substring(put.length() - 1));
		}

		return lastDigits.toArray(new String[0]);
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(final String price)
	{
		this.price = price;
	}

	public void setCall(String call)
	{
		this.call = call;
	}

	public void setPut(String put)
	{
		this.put = put;
	}

}
