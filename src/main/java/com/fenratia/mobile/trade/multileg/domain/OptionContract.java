package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One contract (call or put) at a strike of the option chain.
 */
public class OptionContract implements Serializable {

	private static final long serialVersionUID = 4127936642398155931L;

	@SerializedName("identifier")
	private String identifier;

	@SerializedName("name")
	private String name;

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}
}
