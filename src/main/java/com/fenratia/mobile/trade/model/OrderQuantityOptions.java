/*
 * Holds the all-or-none and minimum-quantity flags plus the minimum quantity. The two flag setters
 * keep at most one flag true, and the most recent setter called with true wins. The minimum
 * quantity is stored as a BigDecimal but passed in and out as a plain string.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderQuantityOptions implements Serializable{

	private static final long serialVersionUID = -4838050330830255368L;
	@SerializedName("isAllOrNoneOrder")
	private boolean allOrNone;
	@SerializedName("isMinimumQuantityOrder")
	private boolean minimumQuantityOrder;
	@SerializedName("minimumQuantity")
	private BigDecimal minimumQuantity;
	
	public String getMinimumQuantity() {
		// toPlainString avoids exponent form, so 1E+3 reads back as "1000".
		return minimumQuantity != null ? minimumQuantity.toPlainString() : null;
	}
	
	public void setMinimumQuantity(String minQuantity) {
		// Null or empty input clears the value, and non-numeric text makes the BigDecimal
		// constructor throw NumberFormatException, leaving the old value in place.
		if (minQuantity != null && minQuantity.length() > 0) {
			this.minimumQuantity = new BigDecimal(minQuantity);
		} else {
			this.minimumQuantity = null;
		}
	}

	public boolean isAllOrNone() {
		return allOrNone;
	}
	
	// All-or-none and minimum quantity are mutually exclusive
	public void setAllOrNone(boolean allOrNone) {
		this.allOrNone = allOrNone;
		if (this.allOrNone && minimumQuantityOrder) {
			minimumQuantityOrder = false;
		}
	}
	
	public boolean isMinimumQuantityOrder() {
		return minimumQuantityOrder;
	}
	
	/**
	 * Passing false only clears this flag and does not restore all-or-none.
	 */
	public void setMinimumQuantityOrder(boolean minimumQuantityOrder) {
		this.minimumQuantityOrder = minimumQuantityOrder;
		if (this.minimumQuantityOrder && allOrNone) {
			allOrNone = false;
		}
	}

}
