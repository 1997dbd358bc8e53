package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the root data to populate option chain pickers.
 * 
 */
public class PickerData implements Serializable {

	private static final long serialVersionUID = 5182948514867416843L;
	 
	/**
	 * Null when the JSON has no "roots" key; the getter hands out this array, not a copy.
	 */
	@SerializedName("roots")
	private OptionRoot[] roots;

	/**
	 * @return the roots
	 */
	public OptionRoot[] getRoots() {
		return roots;
	}

	/**
	 * @param roots
	 *            the roots to set
	 */
	public void setRoots(OptionRoot[] roots) {
		this.roots = roots;
	}
}
