/*
 * Holds one election as a type string and a double amount, read from the JSON keys electionType
 * and electionAmt; the constructor sets both once and the class only reads them afterwards.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import com.google.gson.annotations.SerializedName;

public class ElectionTypeAmount {

	@SerializedName("electionType")
	private String electionType;

	@SerializedName("electionAmt")
	private double electionAmount;

	public ElectionTypeAmount(String electionType, double electionAmount) {
		this.electionType = electionType;
		this.electionAmount = electionAmount;
	}

	public String getElectionType() {
		return electionType;
	}

	public double getElectionAmount() {
		return electionAmount;
	}
}
