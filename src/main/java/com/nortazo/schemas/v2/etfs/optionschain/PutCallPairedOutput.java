package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;

// Represents a call and its paired put.
public class PutCallPairedOutput   implements Serializable {
	
	/**
	 * Either side may be null. Nothing here requires both sides, or checks that they share a
	 * strike or an expiration.
	 */
	private Call call ;
	
	private Put put;
    
    /**
     * Constructor
     */
    public PutCallPairedOutput() {
    }
    
	/**
	 * @return the call
	 */
	public Call getCall() {
		return call;
	}
	/**
	 * @param call
	 * 		the call to set
	 */
	public void setCall(Call call) {
		this.call = call;
	}

	/**
	 * @return the put
	 */
	public Put getPut() {
		return put;
	}

	/**
	 * @param put
	 * 		the put to set
	 */
	public void setPut(Put put) {
		this.put = put;
	}  
}
