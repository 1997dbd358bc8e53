/*
 * Identifies a payee by id, name, nickname and two account strings, and is nested under BillerInfo
 * in AutoPayDetail, BillerResponse and PaymentInfo. It is mutable and Serializable, with an empty
 * constructor that leaves every field null and a full one.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Biller implements Serializable {
	
	@SerializedName("Account")
	private String account;
	
	@SerializedName("FullAccount")
	private String fullAccount;
	
	@SerializedName("Id")
	private String id;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("NickName")
	private String nickName;

	public Biller() {
		
	}
	
	/**
	 * The order is account, fullAccount, id, name, nickName; all five are strings, so swapped
	 * arguments are not caught by the compiler.
	 */
	public Biller(String account, String fullAccount, String id, String name, String nickName) {
	    this.account = account;
	    this.fullAccount = fullAccount;
	    this.id = id;
	    this.name = name;
	    this.nickName = nickName;
	}
	
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
	    this.account = account;
	}
	
	public String getFullAccount() {
		return fullAccount;
	}

	public void setFullAccount(String fullAccount) {
	    this.fullAccount = fullAccount;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
	    this.id = id;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
	    this.name = name;
	}
	
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
	    this.nickName = nickName;
	}
}
