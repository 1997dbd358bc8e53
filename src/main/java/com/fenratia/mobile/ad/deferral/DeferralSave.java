/*
 * Save payload that pairs user data with the deferral rows to auto-save and the fund allocations.
 * copyDeferralRows writes rows from a DeferralInfo into the existing array.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class DeferralSave extends ServiceResponse implements Serializable {
		
	@SerializedName ("UserData")
	UserData userData;
	@SerializedName ("DeferralAutoSaving")
	DeferralSource[] deferralAutoSaving;
	@SerializedName("Allocations")
	AllocationResponse allocations;
	
	public UserData getUserData()	{
		return userData;
	}
	public DeferralSource[] getDeferralAutoSaving()	{
		return deferralAutoSaving;
	}

	public void setDeferralAutoSaving(DeferralSource[] deferralAutoSaving) {
		this.deferralAutoSaving = deferralAutoSaving;
	}

	public AllocationResponse getAllocations() {
		return allocations;
	}

	public void setAllocations(AllocationResponse allocations) {
		this.allocations = allocations;
	}

	/**
	 * A null argument does nothing. Otherwise each source row reference is stored at the same
	 * index. deferralAutoSaving must already exist and have at least as many slots as the source
	 * has rows.
	 */
	public void copyDeferralRows(DeferralInfo currentInfo) {
		if (currentInfo != null) {
			for (int i = 0; i < currentInfo.getDeferralRows().length; i++) {
				deferralAutoSaving[i] = currentInfo.getDeferralRows()[i];
			}
		}
	}
}
