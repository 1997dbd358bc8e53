/*
 * One entry of the display map that both responses carry, pairing an Integer Key with a String
 * Val.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayMapEntry implements Serializable {
	@SerializedName("Key")
	private Integer key;
	@SerializedName("Val")
	private String value;

	public DisplayMapEntry(Integer key, String value) {
		this.key = key;
		this.value = value;
	}

	public Integer getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
