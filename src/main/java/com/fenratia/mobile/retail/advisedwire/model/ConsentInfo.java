/*
 * Holds consent text from the wire detail response: the consent document and the text for
 * rejecting it, both read from JSON and with no setters.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentInfo implements Serializable {
	
	@SerializedName("ConsentDocument")
	private String consentDocument;

	@SerializedName("ConsentRejectText")
	private String consentRejectText;
	
	public String getConsentDocument() {
		return consentDocument;
	}

	public String getConsentRejectText() {
		return consentRejectText;
	}
}
