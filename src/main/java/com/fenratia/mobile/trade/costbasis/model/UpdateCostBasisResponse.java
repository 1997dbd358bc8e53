/*
 * Result of the update-cost-basis POST: Gson reads the msgs array into messages, null when absent,
 * alongside the fields ServiceResponse supplies.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.model.InfrastructureMessage;

public class UpdateCostBasisResponse
	extends ServiceResponse
{
	/**
	* List of messages
	*/
	@SerializedName ("msgs")
	public InfrastructureMessage [] messages;

}
