/*
 * Builds a cancel request body. Gson writes accountId and cancelOrderIds under the camelCase
 * annotated keys. It writes cancelId under its plain field name because that field has no
 * SerializedName annotation.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;

public class CancelOrderRequest {
	@SerializedName("accountId")
	private String accountId;
	
	@SerializedName("cancelOrderIds")
	private String[] cancelOrderIds;
	
	private String cancelId;
	
	/**
	 * Leaves cancelOrderIds null; the first-id getter then throws NullPointerException until the first id is set.
	 */
	public CancelOrderRequest() {
		super();
	}

	public CancelOrderRequest(String accountId, String cancelOrderId, String cancelId) {
		super();
		this.accountId = accountId;
		// The array always has one slot here. This class reads and writes only index 0, so a
		// single cancel holds one order id.
		this.cancelOrderIds = new String[1];
		this.cancelOrderIds[0] = cancelOrderId;
		this.cancelId = cancelId;
	}

	public String getAccountId() {
		return accountId;
	}
	
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	
	public String getFirstCancelOrderId() {
		return cancelOrderIds[0];
	}
	
	public void setFirstCancelOrderId(String cancelOrderId) {
		// Creates the array only on the no-argument path. An existing array is kept, and its first
		// slot is overwritten.
		if (this.cancelOrderIds == null) {
			this.cancelOrderIds = new String[1];
		}
		this.cancelOrderIds[0] = cancelOrderId;
	}

	public String getCancelId() {
		return cancelId;
	}
	public void setCancelId(String cancelId) {
		this.cancelId = cancelId;
	}

}
