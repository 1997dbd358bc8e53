/*
 * Gson-mapped holder of a time zone offset, written to JSON as TimeZoneOffset; the Integer may be
 * null.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

public class TimeZoneSetting {

	@SerializedName("TimeZoneOffset")
	private Integer timeZoneOffset;

	public TimeZoneSetting(Integer timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
	}

	public Integer getTimeZoneOffset() {
		return timeZoneOffset;
	}
}
