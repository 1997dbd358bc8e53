/*
 * Serializable agreement text and its mapping-type code, read from the Agmt and AgmtMapType JSON
 * keys and exposed read-only.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoveMoneyAgreement implements Serializable {

	@SerializedName("Agmt")
	private String	agreementMsg;

	/**
	 * A plain int code; no constants for it are defined among these files.
	 */
	@SerializedName("AgmtMapType")
	private int		agreementType;


	public MoveMoneyAgreement(String agreementMsg, int agreementType) {
		this.agreementMsg = agreementMsg;
		this.agreementType = agreementType;
	}

	@Override
	public String toString() {
		return "MoveMoneyAgreement{" +
				"agreementMsg='" + agreementMsg + '\'' +
				", agreementType=" + agreementType +
				'}';
	}

	public String getAgreementMsg() {
		return agreementMsg;
	}

	public int getAgreementType() {
		return agreementType;
	}
}
