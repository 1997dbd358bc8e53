/*
 * Holds the most-actives groups of a market overview reply, or three placeholder groups built by
 * initGroups.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;

public class MostActivesList {
	@SerializedName("MostActivesOutputList")
	private MostActivesGroup[] groups;

	public MostActivesGroup[] getGroups() {
		return groups;
	}

	/**
	 * Initializes the groups with one default entry per exchange.
	 */
	public void initGroups() {
		// Overwrites any parsed groups; each placeholder carries three empty quotes, in NYSE,
		// NASDAQ, NYSE MKT order.
		groups = new MostActivesGroup[3];
		groups[0] = new MostActivesGroup("NYSE", "Most Actives");
		groups[1] = new MostActivesGroup("NASDAQ", "Most Actives");
		groups[2] = new MostActivesGroup("NYSE MKT", "Most Actives");
	}
}
