package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.jsbridge.js.SkipSerialization;

import java.io.Serializable;

/**
 * Holds a Root information for options
 * */
public class OptionRoot implements Serializable {

	private static final long serialVersionUID = 7219857885737860722L;

	@SerializedName("identifier")
	private String identifier;

	@SerializedName("name")
	private String name;

	/**
	 * Absent from the JSON, this stays false.
	 */
	@SerializedName("isAdjustedOptionRoot")
	private boolean isAdjustedOptionRoot;

	/**
	 * multiplier, cash and deliverable are kept as received strings; no arithmetic is done on them
	 * here.
	 */
	@SerializedName("multiplier")
	private String multiplier;

	@SerializedName("cash")
	private String cash;

	@SerializedName("deliverable")
	private String deliverable;

	/**
	 * Middle level of the picker tree: PickerData roots hold these expirations, and each
	 * expiration holds its strikes. Null when the JSON has no "expirations" key.
	 */
	@SerializedName("expirations")
	@SkipSerialization
	private OptionExpiration[] expirations;

	public OptionRoot() {
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Set identifier
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the isAdjustedOptionRoot
	 */
	public boolean isAdjustedOptionRoot() {
		return isAdjustedOptionRoot;
	}

	/**
	 * @param isAdjustedOptionRoot
	 *            the isAdjustedOptionRoot to set
	 */
	public void setIsAdjustedOptionRoot(boolean isAdjustedOptionRoot) {
		this.isAdjustedOptionRoot = isAdjustedOptionRoot;
	}

	/**
	 * @return the multiplier
	 */
	public String getMultiplier() {
		return multiplier;
	}

	/**
	 * @param multiplier
	 *            the multiplier to set
	 */
	public void setMultiplier(String multiplier) {
		this.multiplier = multiplier;
	}

	/**
	 * @return the cash
	 */
	public String getCash() {
		return cash;
	}

	/**
	 * @param cash
	 *            the cash to set
	 */
	public void setCash(String cash) {
		this.cash = cash;
	}

	/**
	 * @return the deliverable
	 */
	public String getDeliverable() {
		return deliverable;
	}

	/**
	 * @param deliverable
	 *            the deliverable to set
	 */
	public void setDeliverable(String deliverable) {
		this.deliverable = deliverable;
	}

	/**
	 * @return the expirations
	 */
	public OptionExpiration[] getExpirations() {
		// Returns the stored array itself, so a caller's edits to its elements change this root.
		return expirations;
	}

	/**
	 * @param expirations
	 *            the expirations to set
	 */
	public void setExpirations(OptionExpiration[] expirations) {
		this.expirations = expirations;
	}
}
