/*
 * Holds contribution details read from JSON: user data, asset classes and contribution rows.
 * toDeferralSave repackages the classes and rows as a DeferralSave for saving.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class ContributionDetails extends ServiceResponse implements Serializable {
	@SerializedName("UserData")
	UserData userData;
	@SerializedName("AssetClasses")
	AssetClass[] assetClasses;
	@SerializedName("ContributionRows")
	DeferralSource[] contributionRows;
	
	public UserData getUserData() {
		return userData;
	}
	
	public AssetClass[] getAssetClasses() {
		return assetClasses;
	}
	
	public DeferralSource[] getContributionRows()	{
		return contributionRows;
	}

	public DeferralSave toDeferralSave() {
		DeferralSave deferralSave = new DeferralSave();
		AllocationResponse allocationResponse = new AllocationResponse();
		// The asset class array and the contribution row array are passed by reference, not
		// copied. UserData is not set on the result, so its getUserData returns null.
		allocationResponse.setAssetClasses(assetClasses);
		deferralSave.setAllocations(allocationResponse);
		deferralSave.setDeferralAutoSaving(contributionRows);
		return deferralSave;
	}
}
