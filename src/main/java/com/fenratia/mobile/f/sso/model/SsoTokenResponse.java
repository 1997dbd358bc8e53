package com.fenratia.mobile.f.sso.model;

import com.google.gson.annotations.SerializedName;

public class SsoTokenResponse {
	
	@SerializedName("RedirectUrl")
    private String redirectUrl;
	
	// The "Name" and "RedirectUrl" values are returned through each other's getters.
	@SerializedName("Name")
	private String name;  

	public String getName() {
		return redirectUrl;
	}
	
	public String getRedirectUrl() {
		return name;
	}  
	
	// Ignores the value.
	public void setName(String value){
		
	}
	
	/**
	 * Returns the "RedirectUrl" JSON value, which getName returns as well.
	 */
	public String getRedirectUrlAlias(){
		return redirectUrl;
	}
}
