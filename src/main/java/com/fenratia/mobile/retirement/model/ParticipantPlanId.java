/*
 * Carries the identifying fields of one retirement participant plan as Gson reads them from
 * capitalized JSON keys. Every field is a String with a getter and no setter, so values come only
 * from the reply, and Java serialization carries the whole key along.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The key of one participant plan: the plan, its sponsor and vendor, and where the vendor keeps it.
 */
public class ParticipantPlanId implements Serializable {
	/**
	 * "Id" and "PlanId" are separate keys of the reply; nothing here relates one to the other.
	 */
	@SerializedName("Id")
	private String id;

	@SerializedName("PlanId")
	private String planId;

	@SerializedName("PlanType")
	private String planType;

	@SerializedName("SponsorName")
	private String sponsorName;

	@SerializedName("Vendor")
	private String vendor;

	/**
	 * Path, CompanyCode and ItemId are kept as the reply's strings; nothing here parses or checks
	 * them.
	 */
	@SerializedName("Path")
	private String path;

	@SerializedName("CompanyCode")
	private String companyCode;

	@SerializedName("ItemId")
	private String itemId;

	public String getId() {
		return id;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanType() {
		return planType;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public String getVendor() {
		return vendor;
	}

	public String getPath() {
		return path;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getItemId() {
		return itemId;
	}
}
