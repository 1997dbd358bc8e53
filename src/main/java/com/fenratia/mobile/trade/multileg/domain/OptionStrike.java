/*
 * Holds one strike of an option expiration as Gson reads it: its identifier, display name,
 * at-the-money flag and its contracts. Values are read through getters only.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.jsbridge.js.SkipSerialization;

import java.io.Serializable;

/**
 * A strike price of an expiration, with its contracts.
 */
public class OptionStrike implements Serializable {

	private static final long serialVersionUID = -2045937015518766248L;

	@SerializedName("identifier")
	private String identifier;

	@SerializedName("name")
	private String name;

	/**
	 * A missing "isAtMoney" key leaves this false.
	 */
	@SerializedName("isAtMoney")
	private boolean isAtMoney;

	@SerializedName("contracts")
	@SkipSerialization
	private OptionContract[] contracts;

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

	public boolean isAtMoney() {
		return isAtMoney;
	}

	/**
	 * Returns the stored contracts array, not a copy.
	 */
	public OptionContract[] getContracts() {
		return contracts;
	}
}
