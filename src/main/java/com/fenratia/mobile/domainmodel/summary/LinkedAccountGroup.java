/*
 * Groups accounts under one id and name with an available balance, a type, a show-details flag,
 * Rel and Href strings, and an array of AccountSummary entries. Fields come from JSON keys, and
 * only id and available balance have setters, so code can overwrite those two after reading.
 */
package com.fenratia.mobile.domainmodel.summary;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType;

import java.math.BigDecimal;

public class LinkedAccountGroup implements java.io.Serializable {

	@SerializedName("Id")
	private String id;
	
	@SerializedName("Name")
	private String name;
	
	/**
	 * Stored as given; it is not summed from the linked accounts' values.
	 */
	@SerializedName("AvailableBalance")
	private BigDecimal availableBalance;
	
	@SerializedName("LinkedAccounts")
	private AccountSummary[] linkedAccounts;

	@SerializedName("Rel")
	private String rel;
	
	@SerializedName("Href")
	private String href;
	
	@SerializedName("Type")
	private AccountType type;
	
	/**
	 * Primitive boolean, false unless set.
	 */
	@SerializedName("ShowDetails")
	private boolean showDetails;
	
	public String getId(){
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public BigDecimal getAvailableBalance(){
		return availableBalance;
	}
	
	public void setAvailableBalance(BigDecimal balance){
		this.availableBalance = balance;
	}

	public String getHref(){
		return href;
	}
	
	public String getRel(){
		return rel; 
	}
	
	public AccountType getType(){
		return type;
	}
	
	public AccountSummary[] getLinkedAccounts(){
		return linkedAccounts;
	}
	
	public boolean isShowDetails(){
		return showDetails;
	}
	
}
