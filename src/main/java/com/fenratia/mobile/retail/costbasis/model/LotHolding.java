/*
 * Describes how long a lot has been held: its acquisition date, the number of days held and a term
 * string. The fields are set by Gson or by the constructor. Unlike the other model types, it does
 * not implement Serializable.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class LotHolding {
	@SerializedName("AcqDte")
	private Calendar acquisitionDate;
	@SerializedName("DaysHld")
	private Integer daysHeld;
	@SerializedName("Trm")
	private String term;

	public LotHolding(Calendar acquisitionDate, Integer daysHeld, String term) {
		this.acquisitionDate = acquisitionDate;
		this.daysHeld = daysHeld;
		this.term = term;
	}

	public Calendar getAcquisitionDate() {
		return acquisitionDate;
	}

	public Integer getDaysHeld() {
		return daysHeld;
	}

	public String getTerm() {
		return term;
	}
}
