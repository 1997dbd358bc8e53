package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message of a fund order reply: its type index (MessageTypeAdapter order), reference, text and
 * the action of the leg it is about.
 */
public class FundOrderInfo implements Serializable {

	private static final long serialVersionUID = -4218377561950387712L;

	@SerializedName("Type")
	private int index;

	@SerializedName("RefNum")
	private String name;

	@SerializedName("Desc")
	private String detail;

	@SerializedName("Action")
	private OrderAction action;

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public OrderAction getAction() {
		return action;
	}
}
