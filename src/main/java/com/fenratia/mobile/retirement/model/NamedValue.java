/*
 * Pairs a label with a BigDecimal under the keys Name and Value; it matches NamedAmount except for
 * the second key.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class NamedValue {

	@SerializedName("Name")
	private String name;
	
	@SerializedName("Value")
	private BigDecimal value;

	public NamedValue(String name, BigDecimal value){
		this.name = name;
		this.value = value;
	}
	
	public String getName() {
		return name;
	}

	public BigDecimal getValue() {
		return value;
	}
			
}
