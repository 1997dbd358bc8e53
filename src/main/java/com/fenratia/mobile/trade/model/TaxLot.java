/*
 * Records one tax lot: its sequence number and its purchase price, date and quantity, each held
 * twice, as a raw string and as a display string, under capitalized JSON keys. copy gives
 * CostBasis.copy an independent lot with all seven fields carried over.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxLot implements Serializable
{
	private static final long serialVersionUID = 3468215468453358658L;

	/**
	 * Primitive, so it reads as 0 when the JSON omits it.
	 */
	@SerializedName("SeqNr")
	private int seqNumber;
	/**
	 * Price, date and quantity are kept as strings; nothing here parses them or checks them
	 * against their display forms.
	 */
	@SerializedName("PurchPrice")
	private String purchasePrice;
	@SerializedName("PurchDate")
	private String purchaseDate;
	@SerializedName("PurchQy")
	private String purchaseQuantity;
	/**
	 * Display strings are set separately from the raw values and are not derived from them here.
	 */
	@SerializedName("PurchPriceDisplay")
	private String purchasePriceDisplay;
	@SerializedName("PurchDateDisplay")
	private String purchaseDateDisplay;
	@SerializedName("PurchQyDisplay")
	private String purchaseQuantityDisplay;

	public int getSeqNumber()
	{
		return seqNumber;
	}

	public void setSeqNumber(final int seqNumber)
	{
		this.seqNumber = seqNumber;
	}

	public String getPurchasePrice()
	{
		return purchasePrice;
	}

	public void setPurchasePrice(final String purchasePrice)
	{
		this.purchasePrice = purchasePrice;
	}

	public String getPurchaseDate()
	{
		return purchaseDate;
	}

	public void setPurchaseDate(final String purchaseDate)
	{
		this.purchaseDate = purchaseDate;
	}

	public String getPurchaseQuantity()
	{
		return purchaseQuantity;
	}

	public void setPurchaseQuantity(final String purchaseQuantity)
	{
		this.purchaseQuantity = purchaseQuantity;
	}

	public String getPurchaseDateDisplay()
	{
		return purchaseDateDisplay;
	}

	public void setPurchaseDateDisplay(final String purchaseDateDisplay)
	{
		this.purchaseDateDisplay = purchaseDateDisplay;
	}

	public String getPurchasePriceDisplay()
	{
		return purchasePriceDisplay;
	}

	public void setPurchasePriceDisplay(final String purchasePriceDisplay)
	{
		this.purchasePriceDisplay = purchasePriceDisplay;
	}

	public String getPurchaseQuantityDisplay()
	{
		return purchaseQuantityDisplay;
	}

	public void setPurchaseQuantityDisplay(final String purchaseQuantityDisplay)
	{
		this.purchaseQuantityDisplay = purchaseQuantityDisplay;
	}

	/**
	 * Returns null for null input; otherwise a new lot with all seven fields copied, and sharing
	 * the String values is harmless because Strings are immutable. A field added to this class
	 * must also be added here, or copies will lose it.
	 */
	public static TaxLot copy(final TaxLot other)
	{
		TaxLot copied = null;

		if (other != null)
		{
			copied = new TaxLot();
			copied.setPurchaseDate(other.getPurchaseDate());
			copied.setPurchasePrice(other.getPurchasePrice());
			copied.setPurchaseQuantity(other.getPurchaseQuantity());
			copied.setSeqNumber(other.getSeqNumber());

			// Display fields are copied too, so a copied lot shows the same text as the original.
			copied.setPurchaseDateDisplay(other.getPurchaseDateDisplay());
			copied.setPurchasePriceDisplay(other.getPurchasePriceDisplay());
			copied.setPurchaseQuantityDisplay(other.getPurchaseQuantityDisplay());
		}

		return copied;
	}
}
