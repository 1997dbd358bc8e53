/*
 * Serializable record of return figures for one fund: five series (best-fit index, category,
 * market, NAV and primary index) each hold four return strings for 1, 5 and 10 years and since
 * inception, with names for the best-fit index, category and primary index. Only the as-of and
 * inception dates are Date objects; every return stays as the text it was given. Accessors only
 * store and return fields, so nothing is computed, compared or validated here, and any field left
 * unset reads as null.
 */
package com.nortazo.schemas.v2.etfs.performance;

import java.io.Serializable;
import java.util.Date;

public class PerformanceOutput implements Serializable {

	/**
	 * Kept as a Date rather than text; the setter stores the caller's object and the getter
	 * returns that same object, so mutating it afterwards changes what this record reports.
	 */
	private Date asOfDateRaw;
	/**
	 * The best-fit group pairs one index name with four return strings, one per horizon; nothing
	 * enforces that the name and returns were set together or that any horizon is present.
	 */
	private String bestFitIndexName;
	private String bestFitIndexReturn10Year;
	private String bestFitIndexReturn1Year;
	private String bestFitIndexReturn5Year;
	private String bestFitIndexReturnSinceInception;
	/**
	 * Category figures follow the same four-horizon layout as the index groups, so adding a
	 * horizon means adding a field, getter and setter to each of the five groups to keep them
	 * aligned.
	 */
	private String categoryName;
	private String categoryReturn10Year;
	private String categoryReturn1Year;
	private String categoryReturn5Year;
	private String categoryReturnSinceInception;
	private String error;
	/**
	 * Second Date field, held by reference like the as-of date; the return strings are not derived
	 * from it or from the as-of date.
	 */
	private Date inceptionDateRaw;
	private String marketReturn10Year;
	private String marketReturn1Year;
	private String marketReturn5Year;
	private String marketReturnSinceInception;
	/**
	 * These four fields start with upper-case letters, so their setters assign them without this:
	 * the lower-case parameter names cannot shadow them.
	 */
	private String NAVReturn10Year;
	private String NAVReturn1Year;
	private String NAVReturn5Year;
	private String NAVReturnSinceInception;
	private String primaryIndexName;
	private String primaryIndexReturn10Year;
	private String primaryIndexReturn1Year;
	private String primaryIndexReturn5Year;
	private String primaryIndexReturnSinceInception;
	/**
	 * Error, status code and status message are stored strings only; no method here reads them to
	 * decide anything.
	 */
	private String statusCodeTemp;
	private String statusMessageTemp;

	public Date getAsOfDateRaw() {
		return asOfDateRaw;
	}

	public String getBestFitIndexName() {
		return bestFitIndexName;
	}

	public String getBestFitIndexReturn10Year() {
		return bestFitIndexReturn10Year;
	}

	public String getBestFitIndexReturn1Year() {
		return bestFitIndexReturn1Year;
	}

	public String getBestFitIndexReturn5Year() {
		return bestFitIndexReturn5Year;
	}

	public String getBestFitIndexReturnSinceInception() {
		return bestFitIndexReturnSinceInception;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryReturn10Year() {
		return categoryReturn10Year;
	}

	public String getCategoryReturn1Year() {
		return categoryReturn1Year;
	}

	public String getCategoryReturn5Year() {
		return categoryReturn5Year;
	}

	public String getCategoryReturnSinceInception() {
		return categoryReturnSinceInception;
	}

	public String getError() {
		return error;
	}

	public Date getInceptionDateRaw() {
		return inceptionDateRaw;
	}

	public String getMarketReturn10Year() {
		return marketReturn10Year;
	}

	public String getMarketReturn1Year() {
		return marketReturn1Year;
	}

	public String getMarketReturn5Year() {
		return marketReturn5Year;
	}

	public String getMarketReturnSinceInception() {
		return marketReturnSinceInception;
	}

	/**
	 * Each NAV getter returns its field unchanged; a missing horizon reads as null, not as zero or
	 * an empty string.
	 */
	public String getNAVReturn10Year() {
		return NAVReturn10Year;
	}

	public String getNAVReturn1Year() {
		return NAVReturn1Year;
	}

	public String getNAVReturn5Year() {
		return NAVReturn5Year;
	}

	public String getNAVReturnSinceInception() {
		return NAVReturnSinceInception;
	}

	public String getPrimaryIndexName() {
		return primaryIndexName;
	}

	public String getPrimaryIndexReturn10Year() {
		return primaryIndexReturn10Year;
	}

	public String getPrimaryIndexReturn1Year() {
		return primaryIndexReturn1Year;
	}

	public String getPrimaryIndexReturn5Year() {
		return primaryIndexReturn5Year;
	}

	public String getPrimaryIndexReturnSinceInception() {
		return primaryIndexReturnSinceInception;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	/**
	 * Stores the reference without copying, so passing null clears the date.
	 */
	public void setAsOfDateRaw(Date asOfDateRaw) {
		this.asOfDateRaw = asOfDateRaw;
	}

	public void setBestFitIndexName(String bestFitIndexName) {
		this.bestFitIndexName = bestFitIndexName;
	}

	public void setBestFitIndexReturn10Year(String bestFitIndexReturn10Year) {
		this.bestFitIndexReturn10Year = bestFitIndexReturn10Year;
	}

	public void setBestFitIndexReturn1Year(String bestFitIndexReturn1Year) {
		this.bestFitIndexReturn1Year = bestFitIndexReturn1Year;
	}

	public void setBestFitIndexReturn5Year(String bestFitIndexReturn5Year) {
		this.bestFitIndexReturn5Year = bestFitIndexReturn5Year;
	}

	public void setBestFitIndexReturnSinceInception(String bestFitIndexReturnSinceInception) {
		this.bestFitIndexReturnSinceInception = bestFitIndexReturnSinceInception;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryReturn10Year(String categoryReturn10Year) {
		this.categoryReturn10Year = categoryReturn10Year;
	}

	public void setCategoryReturn1Year(String categoryReturn1Year) {
		this.categoryReturn1Year = categoryReturn1Year;
	}

	public void setCategoryReturn5Year(String categoryReturn5Year) {
		this.categoryReturn5Year = categoryReturn5Year;
	}

	public void setCategoryReturnSinceInception(String categoryReturnSinceInception) {
		this.categoryReturnSinceInception = categoryReturnSinceInception;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setInceptionDateRaw(Date inceptionDateRaw) {
		this.inceptionDateRaw = inceptionDateRaw;
	}

	public void setMarketReturn10Year(String marketReturn10Year) {
		this.marketReturn10Year = marketReturn10Year;
	}

	public void setMarketReturn1Year(String marketReturn1Year) {
		this.marketReturn1Year = marketReturn1Year;
	}

	public void setMarketReturn5Year(String marketReturn5Year) {
		this.marketReturn5Year = marketReturn5Year;
	}

	public void setMarketReturnSinceInception(String marketReturnSinceInception) {
		this.marketReturnSinceInception = marketReturnSinceInception;
	}

	/**
	 * Assigns without this because the parameter navReturn10Year differs from the field
	 * NAVReturn10Year in case, so the bare name already resolves to the field.
	 */
	public void setNAVReturn10Year(String navReturn10Year) {
		NAVReturn10Year = navReturn10Year;
	}

	public void setNAVReturn1Year(String navReturn1Year) {
		NAVReturn1Year = navReturn1Year;
	}

	public void setNAVReturn5Year(String navReturn5Year) {
		NAVReturn5Year = navReturn5Year;
	}

	public void setNAVReturnSinceInception(String navReturnSinceInception) {
		NAVReturnSinceInception = navReturnSinceInception;
	}

	public void setPrimaryIndexName(String primaryIndexName) {
		this.primaryIndexName = primaryIndexName;
	}

	public void setPrimaryIndexReturn10Year(String primaryIndexReturn10Year) {
		this.primaryIndexReturn10Year = primaryIndexReturn10Year;
	}

	public void setPrimaryIndexReturn1Year(String primaryIndexReturn1Year) {
		this.primaryIndexReturn1Year = primaryIndexReturn1Year;
	}

	public void setPrimaryIndexReturn5Year(String primaryIndexReturn5Year) {
		this.primaryIndexReturn5Year = primaryIndexReturn5Year;
	}

	/**
	 * The parameter list is wrapped across two lines; the method still just stores the string,
	 * with null and empty text accepted as is.
	 */
	public void setPrimaryIndexReturnSinceInception(
			String primaryIndexReturnSinceInception) {
		this.primaryIndexReturnSinceInception = primaryIndexReturnSinceInception;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}
}
