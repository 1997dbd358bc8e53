package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A footnote marker on a position or lot: its number and the mark shown beside the row.
 */
public class LotSubscript implements Serializable {
	@SerializedName("Num")
	private String number;

	@SerializedName("Mark")
	private String mark;

	public String getNumber() {
		return number;
	}

	public String getMark() {
		return mark;
	}
}
