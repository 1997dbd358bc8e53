/*
 * Describes one order action read from JSON: short and long names, an identifier, a description
 * and an optional numeric indicator. As an OrderItem it answers the base class's abstract name and
 * kind queries, and getActionKind turns the identifier into OrderItem's ACTION_NONE, ACTION_BUY or
 * ACTION_SELL code.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionDetail extends OrderItem implements Serializable
{
	private static final long serialVersionUID = 4492651809612483441L;

	@SerializedName("shortName")
	private String shortName;
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("longName")
	private String longName;
	@SerializedName("description")
	private String description;
	/**
	 * Boxed so that a missing JSON value stays null rather than 0.
	 */
	@SerializedName("actionInd")
	private Integer actionInd;

	/**
	 * A null indicator maps to ACTION_NONE, which is also 0.
	 */
	public int getActionInd()
	{
		if (actionInd == null)
		{
			return ACTION_NONE;
		}

		return actionInd.intValue();
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public void setActionInd(final int actionInd)
	{
		this.actionInd = actionInd;
	}

	/**
	 * Returns the same field as getDescription.
	 */
	public String getDescription3()
	{
		return description;
	}

	public void setIdentifier(final String identifier)
	{
		this.identifier = identifier;
	}

	public void setShortName(final String shortName)
	{
		this.shortName = shortName;
	}

	/**
	 * Writes the same field as setIdentifier.
	 */
	public void setIdentifierAlt(final String identifier)
	{
		this.identifier = identifier;
	}

	@Override
	public String getShortName()
	{
		return shortName;
	}

	@Override
	public String getIdentifier()
	{
		return identifier;
	}

	@Override
	public String getLongName()
	{
		return longName;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	/**
	 * Matching ignores case: "bto", "BTC" or "Buy" give ACTION_BUY, a null identifier gives
	 * ACTION_NONE, and every other value, for example "STO" or "SellShort", gives ACTION_SELL.
	 */
	@Override
	public int getActionKind()
	{
		if (identifier == null)
		{
			return ACTION_NONE;
		}

		if (identifier.equalsIgnoreCase("BTO") || identifier.equalsIgnoreCase("BTC") || identifier.equalsIgnoreCase("buy"))
		{
			return ACTION_BUY;
		}

		return ACTION_SELL;
	}
}
