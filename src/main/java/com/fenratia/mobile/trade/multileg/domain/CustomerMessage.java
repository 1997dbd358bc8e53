package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message for the customer that the ticket script attaches to the ticket.
 */
public class CustomerMessage implements Serializable {

	private static final long serialVersionUID = 8761390331418045734L;

	@SerializedName("text")
	private String text;

	public String getText() {
		return text;
	}
}
