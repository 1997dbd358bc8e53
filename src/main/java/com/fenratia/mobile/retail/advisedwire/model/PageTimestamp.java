/*
 * Pairs a page index with a whole number of seconds. PageSet carries a list of these beside its
 * pages, and the setters let the client fill them before sending.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageTimestamp implements Serializable {

	@SerializedName("PageIndex")
	private int pageIndex;
	@SerializedName("DeltaInSeconds")
	private int deltaInSeconds;
	
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getDeltaInSeconds() {
		return deltaInSeconds;
	}
	
	public void setDeltaInSeconds(int deltaInSeconds) {
		this.deltaInSeconds = deltaInSeconds;
	}
}
