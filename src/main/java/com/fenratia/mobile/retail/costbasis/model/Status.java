package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A status code, such as "SN01" for an account without cost basis.
 */
public class Status implements Serializable {
	@SerializedName("Code")
	private String code;

	public String getCode() {
		return code;
	}

}
