/*
 * Wraps a single fund name so that Gson reads or writes it as an object with one FundName key.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundName implements Serializable {

    @SerializedName("FundName")
	private String fundName;

    public FundName(String fundName)
    {
        this.fundName = fundName;
    }

	public String getFundName() {
		return fundName;
	}

}
