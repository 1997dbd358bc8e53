package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Value object for a particular regional market snapshot
 */
public class RegionInfo extends BaseQuote
{
	/**
	 * Adds only the region label; prices, status and date come from BaseQuote.
	 */
	@SerializedName("Region")
	private String region;

	public String getRegion()
	{
		return this.region;
	}
}
