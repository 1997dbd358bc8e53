/*
 * Holds an order quantity read by Gson and offers it as formatted text only when it is set and
 * non-zero.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderQuantity implements Serializable{

	private static final long serialVersionUID = -489248071536911418L;
	@SerializedName("quantity")
	private BigDecimal quantity;
	
	public String getQuantityText() {
		// Null and zero quantities give null text rather than "0".
		return hasQuantity() ? FormatUtils.formatDecimal(quantity) : null;
	}
	
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public boolean hasQuantity() {
		// compareTo ignores scale, so 0.00 counts as zero here, where BigDecimal.equals would not
		// match it to ZERO.
		return quantity != null && quantity.compareTo(BigDecimal.ZERO) != 0;
	}


}
