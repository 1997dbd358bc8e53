/*
 * Holds one message of a fund swap reply as Gson reads it, with its type, reference, description,
 * the electronic text to agree to, and the leg's action. Fields are read through getters only.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message of a fund swap reply, with the electronic text the customer agrees to.
 */
public class FundOrderInput implements Serializable {

	private static final long serialVersionUID = 2978331720577420914L;

	@SerializedName("Type")
	private MessageType messageType;

	/**
	 * "RefNum" is exposed as getName and "Desc" as getDetail.
	 */
	@SerializedName("RefNum")
	private String name;

	@SerializedName("Desc")
	private String detail;

	@SerializedName("ElecTxtMsg")
	private String elecTxtMsg;

	@SerializedName("Action")
	private OrderAction action;

	public MessageType getMessageType() {
		return messageType;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public String getElecTxtMsg() {
		return elecTxtMsg;
	}

	public OrderAction getAction() {
		return action;
	}
}
