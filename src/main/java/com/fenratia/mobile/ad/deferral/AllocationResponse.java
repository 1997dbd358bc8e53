package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

/**
 * This class acts as the POJO for the JSON allocation reply
 * @see AssetClass
 */
public class AllocationResponse extends ServiceResponse implements Serializable {
		
	@SerializedName("AssetClasses")
	AssetClass[] assetClasses;
	
	@SerializedName("DefaultAllocationFrom")
	String defaultAllocationFrom;
	
	/**
	 * These Boolean fields stay null when their key is missing, so do not unbox them directly.
	 */
	@SerializedName("UseCategory")
	Boolean useCategory;
	
	@SerializedName("UserData")
	UserData userData;

	@SerializedName("HasMFTR")
	Boolean hasMftr;	

	/**
	 * The field is enrolledInAdvice and the getter is getIsEnrolledInAdvice. Only the annotation
	 * ties it to the JSON key.
	 */
	@SerializedName("IsEnrolledInAdvice")
	Boolean enrolledInAdvice;
	
	@SerializedName("HasCRF")
	Boolean hasCrf;	
	
	@SerializedName("RedemptionFee")
	String redemptionFee;

	public AllocationResponse() {}
	
	/**
	 * @return Boolean if the user is enrolled in advice
	 */
	public Boolean getIsEnrolledInAdvice() {
		return enrolledInAdvice;
	}

	/**
	 * @return The fund's redemption fee
	 */
	public String getRedemptionFee() {
		return redemptionFee;
	}

	/**
	 * @return The has MFTR flag
	 */
	public Boolean getHasMftr() {
		return hasMftr;
	}
	
	/**
	 * @return The has CRF flag
	 */
	public Boolean getHasCrf() {
		return hasCrf;
	}	
	
	/**
	 * @return The asset class array
	 */
	public AssetClass[] getAssetClasses() {
		return assetClasses;
	}
	
	
	/**
	 * Return the contribution sum of funds across all asset classes
	 * @return The total contribution pct
	 */
	public int getTotalContribPct() {
		int tempTotal = 0;
		// Sums each asset class's fund percentages; for example, classes totalling 60 and 40 give
		// 100. An empty array gives 0. A null assetClasses array, or a null funds array inside a
		// class, throws NullPointerException.
		for (AssetClass assetClass : assetClasses) {
			tempTotal += assetClass.getTotalContribPct();
		}
		return tempTotal;
	}
	
	/**
	 * @param assetClasses the asset class array
	 */
	public void setAssetClasses(AssetClass[] assetClasses) {
		this.assetClasses = assetClasses;
	}
	
	/**
	 * @return The default allocation from
	 */
	public String getDefaultAllocationFrom() {
		return defaultAllocationFrom;
	}

	
	/**
	 * @return Boolean if category is used
	 */
	public Boolean getUseCategory() {
		return useCategory;
	}
	
	/**
	 * @return The user data
	 */
	public UserData getUserData() {
		return userData;
	}

}
