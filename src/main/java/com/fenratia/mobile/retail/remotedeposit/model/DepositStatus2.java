/*
 * Gson-mapped service response carrying the last deposit summary, a collection of deposit items
 * and the update timestamp. Only deserialization fills these fields, and the getters return them
 * as is.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class DepositStatus2 extends ServiceResponse {

	@SerializedName("LastDeposit")
	private DepositSummary lastDeposit;

	@SerializedName("DepositStatusCollection")
	private DepositItem[] depositStatusCollection;

	@SerializedName("UpdateTimeStamp")
	private Calendar updateTimeStamp;

	public DepositSummary getLastDeposit() {
		return lastDeposit;
	}

	public DepositItem[] getDepositStatusCollection() {
		return depositStatusCollection;
	}

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

}
