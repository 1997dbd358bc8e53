/*
 * Extends OrderDetails with one more value read from the CancelOrderId key. The error and every
 * other value pass unchanged to the OrderDetails constructor.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.trade.order.CostBasisLotInput;
import com.fenratia.mobile.trade.order.PriceType;

import java.math.BigDecimal;
import java.util.Calendar;

public class CancelReplacePreview extends OrderDetails {

	@SerializedName("CancelOrderId")
	private String cancelOrderId;
	
	/**
	 * Takes OrderDetails' thirteen parameters in the same order, then cancelOrderId last.
	 */
	public CancelReplacePreview(Error error, String symbol, String orderId,
			BigDecimal estimatedTotAmt, BigDecimal estimatedComm,
			BigDecimal estimatedExchFee, PriceType orderType,
			CostBasisLotInput[] messages, String limitPrice, String stopPrice,
			String minQuantity, String contractQuantity, Calendar updateTs,
			String cancelOrderId) {
		super(error, symbol, orderId, estimatedTotAmt, estimatedComm,
				estimatedExchFee, orderType, messages, limitPrice, stopPrice,
				minQuantity, contractQuantity, updateTs);
		this.cancelOrderId = cancelOrderId;
	}
	
	public String getCancelOrderId() {
		return cancelOrderId;
	}
}
