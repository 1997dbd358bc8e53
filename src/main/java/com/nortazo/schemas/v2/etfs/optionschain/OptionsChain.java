package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;

// The calls and puts that make up the chain for a ticker.
public class OptionsChain   implements Serializable {
	
	/**
	 * The status code, status message and error are independent strings; this class does not keep
	 * them consistent.
	 */
	private String statusCodeTemp;
	
	private String statusMessageTemp;
	
	/**
	 * getPairs returns null until setPairs is called, which is different from an empty Pairs.
	 */
	private Pairs pairs;
	
	private String error;
	
    /**
     * Constructor
     */
    public OptionsChain() {
    }

	/**
	 * @return the statusCodeTemp
	 */
	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	/**
	 * @param statusCodeTemp
	 * 		the statusCodeTemp to set
	 */
	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	/**
	 * @return the statusMessageTemp
	 */
	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	/**
	 * @param statusMessageTemp
	 * 		the statusMessageTemp to set
	 */
	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}

	/**
	 * @return the pairs
	 */
	public Pairs getPairs() {
		return pairs;
	}

	/**
	 * @param pairs
	 * 		the pairs to set
	 */
	public void setPairs(Pairs pairs) {
		this.pairs = pairs;
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @param error
	 * 		the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}    
}
