/*
 * Describes one option expiration: identifier, name, date, days remaining as a string, and its
 * strikes. getDaysToExpirationLabel turns the day count into a label, and getStrikeNames lists the
 * strikes' names in array order.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class OptionExpiration2 implements Serializable
{
	private static final long serialVersionUID = 5469795858725048998L;
	private static final String DAY_SUFFIX = " day";
	private static final String DAYS_SUFFIX = " days";

	@SerializedName("identifier")
	private String identifier;
	@SerializedName("name")
	private String name;
	@SerializedName("expirationDate")
	private Calendar expirationDate;
	/**
	 * Kept as a string; getDaysToExpirationLabel parses it only to choose the suffix.
	 */
	@SerializedName("daysToExpiration")
	private String daysToExpiration;
	@SerializedName("strikes")
	private OptionStrike2[] strikes;

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(final String identifier)
	{
		this.identifier = identifier;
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
	 * Parses the stored string, so a null or non-numeric value throws NumberFormatException.
	 * Counts 0 and 1 take the singular suffix, giving "0 day" and "1 day", while 5 gives "5 days"
	 * and so does -1.
	 */
	public String getDaysToExpirationLabel()
	{
		final int daysToExpirationValue = Integer.valueOf(daysToExpiration);

		if (daysToExpirationValue == 0 || daysToExpirationValue == 1)
		{
			return daysToExpiration + DAY_SUFFIX;
		}

		return daysToExpiration + DAYS_SUFFIX;
	}

	public void setDaysToExpiration(final String daysToExpiration)
	{
		this.daysToExpiration = daysToExpiration;
	}

	public OptionStrike2[] getStrikes()
	{
		return strikes;
	}

	public void setStrikes(final OptionStrike2[] strikes)
	{
		this.strikes = strikes;
	}

	public Calendar getExpirationDate()
	{
		return expirationDate;
	}

	public void setExpirationDate(final Calendar expirationDate)
	{
		this.expirationDate = expirationDate;
	}

	/**
	 * The strikes array and each of its entries must be non-null; an empty array gives an empty
	 * result.
	 */
	public String[] getStrikeNames()
	{
		final String[] strikeNames = new String[strikes.length];

		int i = 0;

		for (final OptionStrike2 optionStrike : strikes)
		{
			strikeNames[i] = optionStrike.getName();

			i++;
		}

		return strikeNames;
	}
}
