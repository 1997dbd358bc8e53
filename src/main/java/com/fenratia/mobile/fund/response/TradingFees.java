package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

/**
 * Trading fees of a fund.
 * 
 * @hide
 */
public class TradingFees {
	/**
	 * All fee and policy values are kept as the text sent. The class does no parsing or unit
	 * handling.
	 */
	@SerializedName("FrequentTraderPolicy")
	private String frequentTraderPolicy;

	/**
	 * The cut-off time is text, so its time zone and format are whatever the payload uses.
	 */
	@SerializedName("OrderCutOffTime")
	private String orderCutOffTime;

	@SerializedName("SchwabTransactionFee")
	private String schwabTransactionFee;

	@SerializedName("ShortTermRedemptionFee")
	private String shortTermRedemptionFee;
	/**
	 * This field is the error text if an error is reported.
	 */
	@SerializedName("Error")
	private String error;

	/**
	 * This field is the error code if an error is reported.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCode;

	/**
	 * This field is the error message if an error is reported.
	 */
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	/**
	 * Gson sets the fields after this runs. Keys missing from the payload leave them null,
	 * including the three error fields.
	 */
	public TradingFees() {
		// Nothing to do.
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @return the frequentTraderPolicy
	 */
	public String getFrequentTradingPolicy() {
		return frequentTraderPolicy;
	}

	/**
	 * @return the orderCutOffTime
	 */
	public String getOrderCutOffTime() {
		return orderCutOffTime;
	}

	/**
	 * @return the schwabTransactionFee
	 */
	public String getSchwabTransactionFee() {
		return schwabTransactionFee;
	}

	/**
	 * @return the shortTermRedemptionFee
	 */
	public String getShortTermRedemptionFee() {
		return shortTermRedemptionFee;
	}

	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

}
