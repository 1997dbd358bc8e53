/*
 * Holds one tax lot of a cost basis method as Gson reads it, with getters and setters for each
 * field. Only sequenceNumber is numeric; the rest are display strings.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tax lot matched to a leg's cost basis method. Price, date and quantity are display strings.
 */
public class CostBasisMethodLot implements Serializable {

	private static final long serialVersionUID = -1409843562201675470L;

	/**
	 * Missing from the reply, this stays 0.
	 */
	@SerializedName("sequenceNumber")
	private int sequenceNumber;

	/**
	 * Price, date and quantity are kept as the text to show; nothing here parses them, so no sum
	 * over lots can be made from these fields directly.
	 */
	@SerializedName("purchasePrice")
	private String purchasePrice;

	@SerializedName("purchaseDate")
	private String purchaseDate;

	@SerializedName("quantity")
	private String quantity;

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(String purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public String getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(String purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
