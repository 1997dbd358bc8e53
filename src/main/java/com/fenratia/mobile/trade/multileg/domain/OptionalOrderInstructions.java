package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Order flags read by Gson, which maps the fields directly; accessor names such as showMinimumQty,
 * with no get prefix, do not affect the keys.
 */
public class OptionalOrderInstructions implements Serializable {

	private static final long serialVersionUID = -3951744977057427415L;

	@SerializedName("isAllOrNoneOrder")
	private boolean isAllOrNoneOrder;

	@SerializedName("isMinimumQuantityOrder")
	private boolean isMinimumQuantityOrder;

	/**
	 * Kept as a string; nothing here checks that it is numeric or that it is set when
	 * isMinimumQuantityOrder is true.
	 */
	@SerializedName("minimumQuantity")
	private String minimumQuantity;

	@SerializedName("showMinimumQty")
	private boolean showMinimumQty;
	
	public OptionalOrderInstructions() {
	}

	/**
	 * @return the isAllOrNoneOrder
	 */
	public boolean isAllOrNoneOrder() {
		return isAllOrNoneOrder;
	}

	/**
	 * @param isAllOrNoneOrder
	 *            the isAllOrNoneOrder to set
	 */
	public void setIsAllOrNoneOrder(boolean isAllOrNoneOrder) {
		this.isAllOrNoneOrder = isAllOrNoneOrder;
	}

	/**
	 * @return the isMinimumQuantityOrder
	 */
	public boolean isMinimumQuantityOrder() {
		return isMinimumQuantityOrder;
	}

	/**
	 * @param isMinimumQuantityOrder
	 *            the isMinimumQuantityOrder to set
	 */
	public void setIsMinimumQuantityOrder(boolean isMinimumQuantityOrder) {
		this.isMinimumQuantityOrder = isMinimumQuantityOrder;
	}

	/**
	 * @return the minimumQuantity
	 */
	public String getMinimumQuantity() {
		return minimumQuantity;
	}

	/**
	 * @param minimumQuantity
	 *            the minimumQuantity to set
	 */
	public void setMinimumQuantity(String minimumQuantity) {
		this.minimumQuantity = minimumQuantity;
	}

	/**
	 * @return the showMinimumQty
	 */
	public boolean showMinimumQty() {
		return showMinimumQty;
	}

	/**
	 * @param showMinimumQty
	 *            the showMinimumQty to set
	 */
	public void setShowMinimumQty(boolean showMinimumQty) {
		this.showMinimumQty = showMinimumQty;
	}
}
