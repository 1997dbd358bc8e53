/*
 * Holds two Amount values bound to the OptionsLong and OptionsShort JSON keys. Nothing here nets
 * or compares them, and either stays null when the payload omits its key.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;

public class OptionsLongShort implements Serializable{

	@SerializedName("OptionsLong")
	private Amount optionsLong;
	
	@SerializedName("OptionsShort")
	private Amount optionsShort;
	
	public OptionsLongShort(Amount optionsLong, Amount optionsShort) {
		this.optionsLong = optionsLong;
		this.optionsShort = optionsShort;
	}

	public Amount getOptionsLong() {
		return optionsLong;
	}

	public Amount getOptionsShort() {
		return optionsShort;
	}
	
}
