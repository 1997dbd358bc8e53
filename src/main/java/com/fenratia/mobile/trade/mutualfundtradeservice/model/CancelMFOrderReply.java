/*
 * Reply to the first step of a mutual fund cancel. It holds the order id, per-order info messages,
 * a timestamp, a swap-order flag and two cancel texts. Gson maps each field by its SerializedName,
 * and any key missing from the JSON stays null.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class CancelMFOrderReply extends ServiceResponse {
	@SerializedName("OrderId")
	private String	orderId;

	/**
	 * Typed as FundOrderInfo, the same element type the single confirm reply uses.
	 */
	@SerializedName("Messages")
	private FundOrderInfo[]	messages;

	@SerializedName("UpdateTs")
	private Calendar	updateTs;

	/**
	 * Boxed, so it stays null rather than false when the key is absent.
	 */
	@SerializedName("IsSwapOrder")
	private Boolean		isSwapOrder;

	@SerializedName("CancelMessage")
	private String		cancelMessage;

	/**
	 * A second, separate cancel text sent under its own key.
	 */
	@SerializedName("CancelMessage2")
	private String		cancelMessage2;

	public CancelMFOrderReply(Error error, String orderId, FundOrderInfo[] messages, Calendar updateTs,
			Boolean isSwapOrder, String cancelMessage, String cancelMessage2) {
		super(error);
		this.orderId = orderId;
		this.messages = messages;
		this.updateTs = updateTs;
		this.isSwapOrder = isSwapOrder;
		this.cancelMessage = cancelMessage;
		this.cancelMessage2 = cancelMessage2;
	}

	public String getOrderId() {
		return orderId;
	}

	public FundOrderInfo[] getMessages() {
		return messages;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}

	public Boolean getIsSwapOrder() {
		return isSwapOrder;
	}

	public String getCancelMessage() {
		return cancelMessage;
	}

	public String getCancelMessage2() {
		return cancelMessage2;
	}
}
