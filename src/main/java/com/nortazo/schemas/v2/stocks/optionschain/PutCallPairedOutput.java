/*
 * Pairs one Call with one Put in a single chain row; either side stays null until its setter is
 * called.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PutCallPairedOutput implements Serializable{

	private Call call;

	private Put put;

	public Call getCall() {
		return call;
	}

	public Put getPut() {
		return put;
	}

	public void setCall(Call vCall) {
		this.call = vCall;
	}

	public void setPut(Put vPut) {
		this.put = vPut;
	}

}
