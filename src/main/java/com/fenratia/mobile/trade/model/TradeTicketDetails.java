/*
 * Holds a trade ticket as Gson reads it, along with its context: the order, the account, the
 * strategies, order types and timings to choose from, fees, service messages, current and original
 * order ids, an update timestamp and a change/resubmit code. It has no logic, and each accessor
 * returns or stores the array or object itself.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class TradeTicketDetails {
	@SerializedName("tradeTicket")
	private TradeOrder tradeTicket;
	@SerializedName("account")
	private AccountInfo account;
	@SerializedName("strategies")
	private Strategy2[] strategies;
	/**
	 * orderIds and originalOrderIds are separate arrays read from separate keys.
	 */
	@SerializedName("orderIds")
	private String[] orderIds;
	@SerializedName("originalOrderIds")
	private String[] originalOrderIds;
	/**
	 * Each OrderType2 may carry its own orderTimings, apart from the top-level orderTimings here.
	 */
	@SerializedName("orderTypes")
	private OrderType2[] orderTypes;
	@SerializedName("orderTimings")
	private OrderTiming[] orderTimings;
	@SerializedName("fees")
	private LabeledAmount[] fees;
	@SerializedName("messages")
	private ServiceError[] messages;
	/**
	 * The key is "updatedTs", not "updateTs" as in OrderStatusResponse.
	 */
	@SerializedName("updatedTs")
	private Calendar updatedTs;
	/**
	 * Same key name as in TradeTicketRequest and OrderReplaceRequest, and an absent key leaves 0.
	 */
	@SerializedName("changeResubmitType")
	private int changeResubmitType;
	
	public TradeOrder getTradeTicket() {
		return tradeTicket;
	}
	public void setTradeTicket(TradeOrder tradeTicket) {
		this.tradeTicket = tradeTicket;
	}
	public AccountInfo getAccount() {
		return account;
	}
	public void setAccount(AccountInfo account) {
		this.account = account;
	}
	public String[] getOrderIds() {
		return orderIds;
	}
	public void setOrderIds(String[] orderIds) {
		this.orderIds = orderIds;
	}
	public String[] getOriginalOrderIds() {
		return originalOrderIds;
	}
	public void setOriginalOrderIds(String[] originalOrderIds) {
		this.originalOrderIds = originalOrderIds;
	}
	public Strategy2[] getStrategies() {
		return strategies;
	}
	public void setStrategies(Strategy2[] strategies) {
		this.strategies = strategies;
	}
	public OrderType2[] getOrderTypes() {
		return orderTypes;
	}
	public void setOrderTypes(OrderType2[] orderTypes) {
		this.orderTypes = orderTypes;
	}
	public OrderTiming[] getOrderTimings() {
		return orderTimings;
	}
	public void setOrderTimings(OrderTiming[] orderTimings) {
		this.orderTimings = orderTimings;
	}
	public LabeledAmount[] getFees() {
		return fees;
	}
	public void setFees(LabeledAmount[] fees) {
		this.fees = fees;
	}
	public ServiceError[] getMessages() {
		return messages;
	}
	public void setMessages(ServiceError[] messages) {
		this.messages = messages;
	}
	public Calendar getUpdatedTs() {
		return updatedTs;
	}
	public void setUpdatedTs(Calendar updatedTs) {
		this.updatedTs = updatedTs;
	}
	public int getChangeResubmitType() {
		return changeResubmitType;
	}
	public void setChangeResubmitType(int changeResubmitType) {
		this.changeResubmitType = changeResubmitType;
	}

}
