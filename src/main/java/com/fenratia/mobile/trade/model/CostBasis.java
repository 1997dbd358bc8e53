/*
 * Holds a cost-basis method, its identifier and name, together with the tax lots it applies to,
 * mapped from capitalized JSON keys; copy builds an independent copy down to each lot.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CostBasis implements Serializable
{
	private static final long serialVersionUID = 9062950115358435715L;

	@SerializedName("Identifier")
	private String identifier;
	@SerializedName("Name")
	private String name;
	@SerializedName("Lots")
	private TaxLot[] lots;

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

	public TaxLot[] getLots()
	{
		return lots;
	}

	public void setLots(final TaxLot[] lots)
	{
		this.lots = lots;
	}

	/**
	 * Returns null for null input. A null lots array stays null; otherwise a new array of the same
	 * length is filled by TaxLot.copy, so null entries stay null and changing a copied lot leaves
	 * the original untouched.
	 */
	public static CostBasis copy(final CostBasis other)
	{
		CostBasis copied = null;

		if (other != null)
		{
			copied = new CostBasis();
			copied.setIdentifier(other.getIdentifier());
			copied.setName(other.getName());

			final TaxLot[] lots = other.getLots();

			if (lots != null)
			{
				final TaxLot[] newLots = new TaxLot[lots.length];

				for (int i = 0; i < lots.length; i++)
				{
					newLots[i] = TaxLot.copy(lots[i]);
				}

				copied.setLots(newLots);
			}
		}

		return copied;
	}
}
