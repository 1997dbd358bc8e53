/*
 * Holds the list of bill category names and the time the list was updated, both read by Gson from
 * the Categories and UpdateTimeStamp keys, and null when a key is missing.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class CategoriesResponse extends ServiceResponse {
	@SerializedName("UpdateTimeStamp") private Calendar updateTimeStamp;
	@SerializedName("Categories") private String[] categories;

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public String[] getCategories() {
		return categories;
	}
}
