/*
 * Reply holding two order ids, messages and a timestamp. The fields fill by their SerializedName
 * keys, and missing ones stay null.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class MFOrderIdsReply extends ServiceResponse {
	@SerializedName("OrderId1")
	private String	orderId1;

	@SerializedName("OrderId2")
	private String	orderId2;

	/**
	 * Element type is FundOrderInput.
	 */
	@SerializedName("Messages")
	private FundOrderInput[]	messages;

	@SerializedName("UpdateTs")
	private Calendar	updateTs;

	public MFOrderIdsReply(Error error, String orderId1, String orderId2, FundOrderInput[] messages,
			Calendar updateTs) {
		super(error);
		this.orderId1 = orderId1;
		this.orderId2 = orderId2;
		this.messages = messages;
		this.updateTs = updateTs;
	}

	public String getOrderId1() {
		return orderId1;
	}

	public String getOrderId2() {
		return orderId2;
	}

	public FundOrderInput[] getMessages() {
		return messages;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}
}
