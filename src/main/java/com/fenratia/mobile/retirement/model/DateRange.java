/*
 * Adds a from and a to Calendar, read by Gson from DateFrom and DateTo, to the fields
 * ParticipantPlanRef carries; nothing here checks their order.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class DateRange extends ParticipantPlanRef {

    @SerializedName("DateFrom")
	private Calendar dateFrom;

    @SerializedName("DateTo")
	private Calendar dateTo;

	public Calendar getDateFrom() {
		return dateFrom;
	}

	public Calendar getDateTo() {
		return dateTo;
	}

}
