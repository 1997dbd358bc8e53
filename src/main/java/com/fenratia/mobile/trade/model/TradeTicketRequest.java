/*
 * Gson-mapped request holding an account id, a single order id, a change/resubmit code, the trade
 * ticket and a flag for refreshing quotes only. It has no logic.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

public class TradeTicketRequest {
	@SerializedName("accountId")
	private String accountId;
	@SerializedName("changeResubmitType")
	private int changeResubmitType;
	@SerializedName("orderId")
	private String orderId;
	@SerializedName("tradeTicket")
	private TradeOrder tradeTicket;
	/**
	 * A primitive, so it is false unless set and is never null.
	 */
	@SerializedName("refreshQuotesOnly")
	private boolean refreshQuotesOnly;
	
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public int getChangeResubmitType() {
		return changeResubmitType;
	}
	public void setChangeResubmitType(int changeResubmitType) {
		this.changeResubmitType = changeResubmitType;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public TradeOrder getTradeTicket() {
		return tradeTicket;
	}
	public void setTradeTicket(TradeOrder tradeTicket) {
		this.tradeTicket = tradeTicket;
	}
	public boolean isRefreshQuotesOnly() {
		return refreshQuotesOnly;
	}
	public void setRefreshQuotesOnly(boolean refreshQuotesOnly) {
		this.refreshQuotesOnly = refreshQuotesOnly;
	}

}
