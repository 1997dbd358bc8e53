/*
 * Deferral settings for a user: catch-up eligibility, default deferral details, user data and
 * per-source deferral rows. The rows can be replaced one at a time or all reset in place. The rows
 * can also come from a DeferralSave.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class DeferralInfo extends ServiceResponse implements Serializable {
	
	@SerializedName("CatchUpEligible")
	Boolean catchUpEligible; 
	@SerializedName("DefaultDeferralFrom")
	String defaultDeferralFrom;
	@SerializedName ("HasDefaultDeferral")
	Boolean hasDefaultDeferral;
	@SerializedName ("UserData")
	UserData userData;
	@SerializedName ("DeferralRows")
	DeferralSource[] deferralRows;
	
	public Boolean getCatchUpEligible()	{
		return catchUpEligible;
	}
	public String getDefaultDeferralFrom()	{
		return defaultDeferralFrom;
	}
	public Boolean getHasDefaultDeferral()	{
		return hasDefaultDeferral;
	}
	public UserData getUserData()	{
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public DeferralSource[] getDeferralRows()	{
		return deferralRows;
	}

	/**
	 * Replaces one slot in the existing array. The row must be within the array's current length.
	 */
	public void setDeferralRow(int row, DeferralSource deferral){
		deferralRows[row] = deferral;
	}
	
	/**
	 * Calls resetDeferral on every row in order, so no element may be null.
	 */
	public void completeRows() {
		for(int i=0; i<deferralRows.length; i++) {
			deferralRows[i].resetDeferral();
		}
		
	}
	
	/**
	 * No-argument constructor, used when the object is built by JSON deserialization.
	 */
	public DeferralInfo(){
		
	}
	
	public DeferralInfo(DeferralSave deferralSave){
		this.setError(deferralSave.getError());
		this.setUserData(deferralSave.getUserData());
		// Shares the save's array reference, so later setDeferralRow writes also show up in the
		// DeferralSave. Allocations are not carried over.
		this.deferralRows = deferralSave.getDeferralAutoSaving();
	}
}
