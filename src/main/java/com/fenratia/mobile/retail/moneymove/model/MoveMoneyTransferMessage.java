/*
 * Serializable message with a description and an int type code, read from the Desc and Type keys.
 * Lists of these appear in the account pairs, transfer and delete replies.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoveMoneyTransferMessage implements Serializable {

	@SerializedName("Desc")
	private String	description;

	/**
	 * A plain int code; no constants for it are defined in this class.
	 */
	@SerializedName("Type")
	private int		type;


	public MoveMoneyTransferMessage(String description, int type) {
		this.description = description;
		this.type = type;
	}


	@Override
	public String toString() {
		return "MoveMoneyTransferMessage{" +
				"transferMessageDescription='" + description + '\'' +
				", transferMessageType=" + type +
				'}';
	}

	public String getDescription() {
		return description;
	}

	public int getType() {
		return type;
	}
}
