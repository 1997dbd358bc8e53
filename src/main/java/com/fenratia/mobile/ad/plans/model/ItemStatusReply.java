package com.fenratia.mobile.ad.plans.model;

import com.fenratia.mobile.retirement.model.ServiceResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Status of one requested plan item (a pending request or transaction).
 */
public class ItemStatusReply extends ServiceResponse {

	@SerializedName("ItemStatus")
	private String itemStatus;
}
