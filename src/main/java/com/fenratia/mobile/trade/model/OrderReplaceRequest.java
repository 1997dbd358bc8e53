/*
 * Gson-mapped request to replace orders, carrying the order ids, the ids of orders to cancel, a
 * change/resubmit code, the account id and per-leg updates. toCbMethods builds those per-leg
 * updates from OrderLeg objects, with each leg's identifiers, its original and current quantities
 * and its cost basis method.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderReplaceRequest {

	@SerializedName("orderIds")
	private String[] orderIds;
	@SerializedName("cancelOrderIds")
	private String[] cancelOrderIds;
	@SerializedName("changeResubmitType")
	private int changeResubmitType;
	@SerializedName("accountId")
	private String accountId;
	@SerializedName("cbMethods")
	private OrderLegUpdate[] cbMethods;
	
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
	public int getChangeResubmitType() {
		return changeResubmitType;
	}
	public void setChangeResubmitType(int changeResubmitType) {
		this.changeResubmitType = changeResubmitType;
	}
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public OrderLegUpdate[] getCbMethods() {
		return cbMethods;
	}
	public void setCbMethods(OrderLegUpdate[] cbMethods) {
		this.cbMethods = cbMethods;
	}
	
	/**
	 * Returns one update per leg, in the same order, and a null legs array gives an empty array,
	 * never null.
	 */
	public static OrderLegUpdate[] toCbMethods(OrderLeg[] legs) {
		ArrayList<OrderLegUpdate> updates = new ArrayList<OrderLegUpdate>();
		if (legs != null) {
			for (OrderLeg leg : legs) {
				OrderLegUpdate legUpd = new OrderLegUpdate();
				// A leg with no cost basis method leaves it unset on the update; otherwise the
				// value passes through CostBasis.copy.
				if (leg.getCbMethod() != null) {
					legUpd.setCostBasisMethod(CostBasis.copy(leg.getCbMethod()));
				}
				legUpd.setItemIssueId(leg.getItemIssueId());
				legUpd.setLegId(leg.getLegId());
				// The original quantity comes from getOrigOrderQy and the updated quantity from
				// the leg's current getQuantity.
				legUpd.setOriginalQuantity(leg.getOrigOrderQy());
				legUpd.setUpdatedQuantity(leg.getQuantity());
				updates.add(legUpd);
			}
		}
		return updates.toArray(new OrderLegUpdate[updates.size()]);
	}

}
