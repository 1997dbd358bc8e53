/*
 * Holds the Pairs list of put and call rows for a chain, with error text and a status code and
 * message beside it.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OptionsChain implements Serializable{

	private String error;

	/**
	 * Null until setPairs is called; a chain with no rows can instead hold an empty Pairs.
	 */
	private Pairs pairs;

	private String statusCodeTemp;

	private String statusMessageTemp;

	public String getError() {
		return error;
	}

	public Pairs getPairs() {
		return pairs;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setPairs(Pairs vPairs) {
		this.pairs = vPairs;
	}

	public void setStatusCodeTemp(String vStatusCodeTemp) {
		this.statusCodeTemp = vStatusCodeTemp;
	}

	public void setStatusMessageTemp(String vStatusMessageTemp) {
		this.statusMessageTemp = vStatusMessageTemp;
	}

}
