package com.fenratia.mobile.ad.plans.model;

import com.fenratia.mobile.retirement.model.ServiceResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving a new fund allocation: its confirmation number.
 */
public class SaveAllocationReply extends ServiceResponse {

	@SerializedName("ConfirmationNumber")
	private String confirmationNumber;
}
