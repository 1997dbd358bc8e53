/*
 * Carries only a message list and an update time, plus the ServiceResponse error. Gson fills
 * Messages and UpdateTs and leaves either one null when its key is missing.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;

import java.util.Calendar;

public class OrderMessagesResponse extends ServiceResponse {
	
	@SerializedName("Messages")
	private CostBasisLotInput[] messages;
	
	@SerializedName("UpdateTs")
	private Calendar updateTs;

	public OrderMessagesResponse(Error error, CostBasisLotInput[] messages,
			Calendar updateTs) {
		super(error);
		this.messages = messages;
		this.updateTs = updateTs;
	}

	public CostBasisLotInput[] getMessages() {
		return messages;
	}
	public Calendar getUpdateTs() {
		return updateTs;
	}
	
}
