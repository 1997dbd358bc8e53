package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

/**
 * Carries ModelId, a next payment date as text and a RecurringPaymentRequest under "Request". Each
 * is null when absent.
 */
public class ModelPaymentResult {

	@SerializedName("ModelId")
	private String modelId;

	@SerializedName("AdjustedNextPaymentDate")
	private String adjustedNextPaymentDate;

	@SerializedName("Request")
	private RecurringPaymentRequest request;

	public String getModelId() {
		return modelId;
	}

	public String getAdjustedNextPaymentDate() {
		return adjustedNextPaymentDate;
	}

	public RecurringPaymentRequest getRequest() {
		return request;
	}
}
