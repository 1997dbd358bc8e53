/*
 * Holds a paging position made of a key, an effective date, a time and a number, which Gson reads
 * and writes under the FromKey names. A history reply returns one, and the next paged request
 * carries it back.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Bookmark {

	/**
	 * All four values are stored as given, without checks; only number can be null, because the
	 * other three are primitives.
	 */
	public Bookmark(String key, long effectiveDate, short time, BigDecimal number) {
		this.key = key;
		this.effectiveDate = effectiveDate;
		this.time = time;
		this.number = number;
	}
	
	@SerializedName("FromKey")
	private String key;
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	@SerializedName("FromKeyEffDt")
	private long effectiveDate;
	
	public long getEffectiveDate() {
		return effectiveDate;
	}
	
	public void setEffectiveDate(long effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	
	@SerializedName("FromKeyTime")
	private short time;
	
	public short getTime() {
		return time;
	}
	
	public void setTime(short time) {
		this.time = time;
	}
	
	@SerializedName("FromKeyNum")
	private BigDecimal number;
	
	public BigDecimal getNumber() {
		return number;
	}
	
	public void setNumber(BigDecimal number) {
		this.number = number;
	}
}
