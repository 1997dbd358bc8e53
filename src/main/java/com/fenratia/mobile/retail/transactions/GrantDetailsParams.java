package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The selector a history row carries when more detail can be fetched for it: sent back as is to
 * load a trade's detail, and its grant id names a charitable grant.
 */
public class GrantDetailsParams implements Serializable {
	@SerializedName("GrantId")
	private String grantId;

	public String getGrantId() {
		return grantId;
	}

}
