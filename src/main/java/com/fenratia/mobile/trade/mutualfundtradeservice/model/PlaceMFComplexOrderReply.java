/*
 * Reply to placing a complex order. It holds a MutualFundTradeDetail for each leg, the same type
 * as a single placement reply, plus messages and a timestamp.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class PlaceMFComplexOrderReply extends ServiceResponse {
	@SerializedName("BuyOrder")
	private MutualFundTradeDetail			buyOrder;

	@SerializedName("SellOrder")
	private MutualFundTradeDetail			sellOrder;

	/**
	 * Element type is FundOrderInput.
	 */
	@SerializedName("Messages")
	private FundOrderInput[]	messages;

	/**
	 * Parsed through the CalendarAdapter.
	 */
	@SerializedName("UpdateTs")
	private Calendar			updateTs;

	public PlaceMFComplexOrderReply(Error error, MutualFundTradeDetail buyOrder, MutualFundTradeDetail sellOrder,
			FundOrderInput[] messages, Calendar updateTs) {
		super(error);
		this.buyOrder = buyOrder;
		this.sellOrder = sellOrder;
		this.messages = messages;
		this.updateTs = updateTs;
	}

	public MutualFundTradeDetail getBuyOrder() {
		return buyOrder;
	}

	public MutualFundTradeDetail getSellOrder() {
		return sellOrder;
	}

	public FundOrderInput[] getMessages() {
		return messages;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}
}
