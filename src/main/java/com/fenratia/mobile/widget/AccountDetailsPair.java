/*
 * Gson-mapped value holding two Link objects read from the JSON keys "self" and "details", with
 * plain getters and setters.
 */
package com.fenratia.mobile.widget;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountDetailsPair implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = -7598818128556771973L;
	
	@SerializedName("self")
	private Link self; 
	@SerializedName("details")
	private Link details;
	
	public Link getSelf() {
		return self;
	}
	public void setSelf(Link self) {
		this.self = self;
	}
	public Link getDetails() {
		return details;
	}
	public void setDetails(Link details) {
		this.details = details;
	}
	
	
}
