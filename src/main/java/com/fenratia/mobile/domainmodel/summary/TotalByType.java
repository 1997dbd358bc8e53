/*
 * Holds one named total for an account type, set once through the constructor and read back
 * through getters; unlike the other summary classes, it does not implement Serializable.
 */
package com.fenratia.mobile.domainmodel.summary;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType;

import java.math.BigDecimal;

public class TotalByType {

	@SerializedName("Name")
	private String name;
	
	@SerializedName("Total")
	private BigDecimal total;
	
	@SerializedName("Type")
	private AccountType type;

	public TotalByType(String name, BigDecimal total, AccountType type) {
		this.name = name;
		this.total = total;
		this.type = type;
	}

	public String getName(){
		return name;
	}
	
	public BigDecimal getTotal(){
		return total;
	}
	
	public AccountType getType(){
		return type;
	}
	
}
