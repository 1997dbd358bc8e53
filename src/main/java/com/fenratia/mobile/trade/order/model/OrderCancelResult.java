/*
 * Holds the reply to a cancel as read by Gson. The error goes to ServiceResponse. The other fields
 * give a cancel id, four quantities as exact BigDecimals, messages, a second-leg cancel id and an
 * update time, each read through a getter.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;

import java.math.BigDecimal;
import java.util.Calendar;

public class OrderCancelResult extends ServiceResponse {

	@SerializedName("CancelId")
	private String cancelId;
	/**
	 * Nothing here checks how the four quantities relate to each other. Each holds whatever number
	 * the server sent, or null when its key is missing.
	 */
	@SerializedName("OrderQuantity")
	private BigDecimal orderQuantity;
	@SerializedName("CancelQuantity")
	private BigDecimal cancelQuantity;
	@SerializedName("ExecutedQuantity")
	private BigDecimal executedQuantity;
	@SerializedName("LeavesQuantity")
	private BigDecimal leavesQuantity;
	@SerializedName("Messages")
	private CostBasisLotInput[] messages;
	/**
	 * Null unless the reply includes SecondLegCancelId.
	 */
	@SerializedName("SecondLegCancelId")
	private String secondLegCancelId;
	@SerializedName("UpdateTs")
	private Calendar updateTs;
	
	/**
	 * Takes nine values with the error first, passed to ServiceResponse, and the rest in field
	 * order.
	 */
	public OrderCancelResult(Error error, String cancelId,
			BigDecimal orderQuantity, BigDecimal cancelQuantity,
			BigDecimal executedQuantity, BigDecimal leavesQuantity,
			CostBasisLotInput[] messages, String secondLegCancelId,
			Calendar updateTs) {
		super(error);
		this.cancelId = cancelId;
		this.orderQuantity = orderQuantity;
		this.cancelQuantity = cancelQuantity;
		this.executedQuantity = executedQuantity;
		this.leavesQuantity = leavesQuantity;
		this.messages = messages;
		this.secondLegCancelId = secondLegCancelId;
		this.updateTs = updateTs;
	}
	
	public String getCancelId() {
		return cancelId;
	}
	public BigDecimal getOrderQuantity() {
		return orderQuantity;
	}
	public BigDecimal getCancelQuantity() {
		return cancelQuantity;
	}
	public BigDecimal getExecutedQuantity() {
		return executedQuantity;
	}
	public BigDecimal getLeavesQuantity() {
		return leavesQuantity;
	}
	/**
	 * Returns the stored array without a copy.
	 */
	public CostBasisLotInput[] getMessages() {
		return messages;
	}
	public String getSecondLegCancelId() {
		return secondLegCancelId;
	}
	public Calendar getUpdateTs() {
		return updateTs;
	}
	
}
