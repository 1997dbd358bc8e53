package com.fenratia.mobile.retail.services.rest.charitable.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Acknowledgement implements Serializable {
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7093498770722926773L;
	
	@SerializedName("AcknowledgementCode")	
	private String acknowledgementCode;
	@SerializedName("AcknowledgementText")	
	private String acknowledgementText;
	
	/**
	 * Default constuctor
	 */
	public Acknowledgement() {
		
	}
	
	/**
	 * Constructor
	 * 
	 * @param acknowledgementCode       Acknowledgement code
	 * @param acknowledgementText       Acknowledgement text
	 */
	public Acknowledgement(String acknowledgementCode, String acknowledgementText) {
		// Both values are stored as given; null is accepted and nothing is trimmed or checked.
		this.acknowledgementCode = acknowledgementCode;
		this.acknowledgementText = acknowledgementText;
	}
	
	/**
	 * Sets the acknowledgement code value of the bean.
	 *
	 * @param acknowledgementCode the new acknowledgement code value of the bean
	 */
	public void setAcknowledgementCode(String acknowledgementCode) {
	    this.acknowledgementCode = acknowledgementCode;
	}
	
	/**
	 * Gets the acknowledgement code value of the bean.
	 *
	 * @return the acknowledgement code value of the bean
	 */
	public String getAcknowledgementCode() {
	    return this.acknowledgementCode;
	}
	
	/**
	 * Sets the acknowledgement text value of the bean.
	 *
	 * @param acknowledgementText the new acknowledgement text value of the bean
	 */
	public void setAcknowledgementText(String acknowledgementText) {
	    this.acknowledgementText = acknowledgementText;
	}
	
	/**
	 * Gets the acknowledgement text value of the bean.
	 *
	 * @return the acknowledgement text value of the bean
	 */
	public String getAcknowledgementText() {
	    return acknowledgementText;
	}
}
