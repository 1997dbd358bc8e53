/*
 * Gson model of an SSO token response holding a redirect URL and a name; only the name can be
 * changed after parsing.
 */
package com.fenratia.mobile.f.sso.model;

import com.google.gson.annotations.SerializedName;

public class SsoTokenResponse {
	
	@SerializedName("RedirectUrl")
    private String redirectUrl;
	
	@SerializedName("Name")
	private String name;  

	public String getName() {
		return name;
	}
	
	public String getRedirectUrl() {
		return redirectUrl;
	}  
	
	public void setName(String value){
		name = value;
	}
	
	/**
	 * Returns the "RedirectUrl" JSON value, which getRedirectUrl returns as well.
	 */
	public String getRedirectUrlAlias(){
		return redirectUrl;
	}
}
