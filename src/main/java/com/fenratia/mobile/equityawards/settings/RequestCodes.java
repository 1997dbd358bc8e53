/*
 * Holds two fixed integer request codes; the class cannot be instantiated.
 */
package com.fenratia.mobile.equityawards.settings;

public class RequestCodes {
	
	private RequestCodes() { }
	
	public static final int REQUEST_CODE_FIRST = 10001;
    public static final int REQUEST_CODE_SECOND = 10002;
	
}
