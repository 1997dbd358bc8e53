/*
 * Request body for placing a buy and sell pair in one call. Each leg is a full
 * PlaceMFOrderRequest.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

public class PlaceMFComplexOrderRequest {

	/**
	 * Top-level account id, which the service takes from the sell leg.
	 */
	@SerializedName("BrkrAcctId")
	private String			brkrAcctId;
	
	@SerializedName("BuyOrder")
	private PlaceMFOrderRequest		buyOrder;
	
	@SerializedName("SellOrder")
	private PlaceMFOrderRequest		sellOrder;

	public PlaceMFComplexOrderRequest(String brkrAcctId, PlaceMFOrderRequest buyOrder, PlaceMFOrderRequest sellOrder) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.buyOrder = buyOrder;
		this.sellOrder = sellOrder;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public PlaceMFOrderRequest getBuyOrder() {
		return buyOrder;
	}

	public PlaceMFOrderRequest getSellOrder() {
		return sellOrder;
	}
}
