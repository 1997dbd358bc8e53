package com.fenratia.mobile.trade.option.model;

/**
 * Confirms the change of an option order: the account and the order id.
 */
public class OptionOrderRequest extends ConfirmOptionOrderChangeRequest {

	public OptionOrderRequest(String brkrAcctId, String orderId) {
		super(brkrAcctId, orderId);
	}
}
