/*
 * Reply to a complex order confirmation. It nests one ConfirmMFOrderReply per leg and adds
 * top-level messages and a timestamp; the error comes from ServiceResponse.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class ConfirmMFComplexOrderReply extends ServiceResponse {
	@SerializedName("BuyOrder")
	private ConfirmMFOrderReply			buyOrder;

	@SerializedName("SellOrder")
	private ConfirmMFOrderReply			sellOrder;

	/**
	 * The element type is FundOrderInput, matching the messages sent in the request, while each
	 * leg's messages use FundOrderInfo.
	 */
	@SerializedName("Messages")
	private FundOrderInput[]	messages;

	/**
	 * Parsed through the CalendarAdapter.
	 */
	@SerializedName("UpdateTs")
	private Calendar			updateTs;

	public ConfirmMFComplexOrderReply(Error error, ConfirmMFOrderReply buyOrder, ConfirmMFOrderReply sellOrder,
			FundOrderInput[] messages, Calendar updateTs) {
		super(error);
		this.buyOrder = buyOrder;
		this.sellOrder = sellOrder;
		this.messages = messages;
		this.updateTs = updateTs;
	}

	public ConfirmMFOrderReply getBuyOrder() {
		return buyOrder;
	}

	public ConfirmMFOrderReply getSellOrder() {
		return sellOrder;
	}

	public FundOrderInput[] getMessages() {
		return messages;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}
}
