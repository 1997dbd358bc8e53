/*
 * Request body for confirming a buy and sell pair. It holds one ConfirmMFOrderRequest per leg plus
 * top-level messages.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmMFComplexOrderRequest {

	/**
	 * The service fills this with the sell leg's account id.
	 */
	@SerializedName("BrkrAcctId")
	private String			brkrAcctId;

	@SerializedName("BuyOrder")
	private ConfirmMFOrderRequest			buyOrder;
	
	@SerializedName("SellOrder")
	private ConfirmMFOrderRequest			sellOrder;
	
	/**
	 * Holds the caller's messages, separate from each leg's own messages.
	 */
	@SerializedName("Messages")
	private FundOrderInput[]	messages;

	public ConfirmMFComplexOrderRequest(String brkrAcctId, ConfirmMFOrderRequest buyOrder, ConfirmMFOrderRequest sellOrder, FundOrderInput[] messages) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.buyOrder = buyOrder;
		this.sellOrder = sellOrder;
		this.messages = messages;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public ConfirmMFOrderRequest getBuyOrder() {
		return buyOrder;
	}

	public ConfirmMFOrderRequest getSellOrder() {
		return sellOrder;
	}

	public FundOrderInput[] getMessages() {
		return messages;
	}
}
