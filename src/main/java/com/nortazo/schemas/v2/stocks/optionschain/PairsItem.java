/*
 * Wraps one PutCallPairedOutput as an entry of the Pairs list, mirroring it in choiceValue.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PairsItem implements Serializable{

	private Object choiceValue;

	private PutCallPairedOutput putCallPairedOutput;

	public Object getChoiceValue() {
		return choiceValue;
	}

	public PutCallPairedOutput getPutCallPairedOutput() {
		return putCallPairedOutput;
	}

	/**
	 * Both fields get the same reference here; before this call, both are null.
	 */
	public void setPutCallPairedOutput(PutCallPairedOutput vPutCallPairedOutput) {
		this.putCallPairedOutput = vPutCallPairedOutput;
		this.choiceValue = vPutCallPairedOutput;
	}

}
