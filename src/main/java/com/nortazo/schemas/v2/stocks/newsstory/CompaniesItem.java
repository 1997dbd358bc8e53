/*
 * Wraps one CompaniesMentionedOutput as an entry of the Companies list, mirroring it in
 * choiceValue.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CompaniesItem implements Serializable{

	private Object choiceValue;

	private CompaniesMentionedOutput companiesMentionedOutput;

	public Object getChoiceValue() {
		return choiceValue;
	}

	public CompaniesMentionedOutput getCompaniesMentionedOutput() {
		return companiesMentionedOutput;
	}

	/**
	 * Both fields hold the same reference after this call; before it, both are null.
	 */
	public void setCompaniesMentionedOutput(CompaniesMentionedOutput vCompaniesMentionedOutput) {
		this.companiesMentionedOutput = vCompaniesMentionedOutput;
		this.choiceValue = vCompaniesMentionedOutput;
	}

}
