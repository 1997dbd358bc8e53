/*
 * Holds the fields Gson reads from an order status reply: the account id, the placed and cancelled
 * order ids, the eProspLink value, service messages and an update timestamp. It has no logic, and
 * each accessor returns or stores the array or object itself.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class OrderStatusResponse implements Serializable{

	private static final long serialVersionUID = 3394937695791326206L;
	@SerializedName("accountId")
	private String accountId;
	@SerializedName("orderIds")
	private String[] orderIds;
	@SerializedName("cancelOrderIds")
	private String[] cancelOrderIds;
	/**
	 * The JSON key "eProspLink" is reached through accessors named getEProspLink and
	 * setEProspLink.
	 */
	@SerializedName("eProspLink")
	private String eProspLink;
	@SerializedName("messages")
	private ServiceError[] messages;
	/**
	 * The key is "updateTs", unlike "updatedTs" in TradeTicketDetails.
	 */
	@SerializedName("updateTs")
	private Calendar updateTs;
	
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String[] getOrderIds() {
		return orderIds;
	}
	public void setOrderIds(String[] orderIds) {
		this.orderIds = orderIds;
	}
	public String[] getCancelOrderIds() {
		return cancelOrderIds;
	}
	public void setCancelOrderIds(String[] cancelOrderIds) {
		this.cancelOrderIds = cancelOrderIds;
	}
	public String getEProspLink() {
		return eProspLink;
	}
	public void setEProspLink(String eProspLink) {
		this.eProspLink = eProspLink;
	}
	public ServiceError[] getMessages() {
		return messages;
	}
	public void setMessages(ServiceError[] messages) {
		this.messages = messages;
	}
	public Calendar getUpdateTs() {
		return updateTs;
	}
	public void setUpdateTs(Calendar updateTs) {
		this.updateTs = updateTs;
	}
}
