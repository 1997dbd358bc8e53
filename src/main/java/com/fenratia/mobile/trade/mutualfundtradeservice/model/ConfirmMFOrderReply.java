/*
 * Reply to confirming a single order or a cancel. It carries the order id, info messages, a
 * prospectus link string and a timestamp.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class ConfirmMFOrderReply extends ServiceResponse {

	@SerializedName("OrderId")
	private String	orderId;

	@SerializedName("Messages")
	private FundOrderInfo[]	messages;

	/**
	 * Kept as the raw string from the JSON; its getter is spelled getEProspLink.
	 */
	@SerializedName("EProspLink")
	private String	eProspLink;

	@SerializedName("UpdateTs")
	private Calendar	updateTs;

	public ConfirmMFOrderReply(Error error, String orderId, FundOrderInfo[] messages, String eProspLink,
			Calendar updateTs) {
		super(error);
		this.orderId = orderId;
		this.messages = messages;
		this.eProspLink = eProspLink;
		this.updateTs = updateTs;
	}

	public String getOrderId() {
		return orderId;
	}

	public FundOrderInfo[] getMessages() {
		return messages;
	}

	public String getEProspLink() {
		return eProspLink;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}
}
