/*
 * Carries the reply to a positions request: the accounts with their sectioned holdings, the
 * display map and the update time. CostBasisService caches this object per account id, so the same
 * reply may be delivered again until its cache entry times out. The error goes to the
 * ServiceResponse base.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class CostBasisPositionsResponse extends ServiceResponse {
	@SerializedName("Accts")
	private CostBasisAccount[] accounts;
	@SerializedName("DspMap")
	private DisplayMapEntry[] displayMap;
	@SerializedName("UpdateTS")
	private Calendar updateTimestamp;

	public CostBasisPositionsResponse(Error error, CostBasisAccount[] accounts, DisplayMapEntry[] displayMap, Calendar updateTimestamp) {
		super(error);
		this.accounts = accounts;
		this.displayMap = displayMap;
		this.updateTimestamp = updateTimestamp;
	}

	public CostBasisAccount[] getAccounts() {
		return accounts;
	}

	public DisplayMapEntry[] getDisplayMap() {
		return displayMap;
	}

	public Calendar getUpdateTimestamp() {
		return updateTimestamp;
	}
}
