/*
 * Joins the selected sector and region codes into one query string value, separated by an encoded
 * pipe.
 */
package com.fenratia.mobile.research.model;

import java.util.List;

public class SectorRegionFilter {

	public static final String ALL_SECTORS = "S_All";
	public static final String INFORMATION_TECHNOLOGY = "S_InformationTechnology";
	public static final String TELECOMMUNICATIONS = "S_Telecommunications";
	public static final String CONSUMER_STAPLES = "S_ConsumerStaples";
	public static final String FINANCIAL = "S_Financial";
	public static final String ENERGY = "S_Energy";
	public static final String CONSUMER_DISCRETIONARY = "S_ConsumerDiscretionary";
	public static final String HEALTH_CARE = "S_HealthCare";
	public static final String INDUSTRIALS = "S_Industrials";
	public static final String MATERIALS = "S_Materials";
	public static final String UTILITIES = "S_Utilities";
	public static final String ALL_REGIONS = "R_All";
	public static final String EUROPE = "R_Europe";
	public static final String LATIN_AMERICA = "R_LatinAmerica";
	public static final String ASIA = "R_Asia";
	public static final String INDIA_PAKISTAN = "R_IndiaPakistan";
	public static final String AUSTRALIA_NEW_ZEALAND = "R_AustraliaNewZealand";
	public static final String MIDDLE_EAST = "R_MiddleEast";
	
	/**
	 * %7C is the URL-encoded form of the pipe character, so the joined string can be placed
	 * directly in a URL query.
	 */
	private static final String SEPARATOR = "%7C";
	
	private List<String> selections;
	
	public SectorRegionFilter(List<String> selections) {
		this.selections = selections;
	}
	
	public String buildQueryString() {
		String query = "";
		// Every selection gets a trailing separator, so [S_Energy, R_Asia] becomes
		// S_Energy%7CR_Asia%7C. A null or empty list yields S_All%7CR_All, with no trailing
		// separator. Entries are appended as given, with no deduplication or validation.
		if(selections !=null && selections.size() > 0) {
			for(String s : selections) {
				query += s + SEPARATOR;
			}
		} else {
			query += (ALL_SECTORS + SEPARATOR + ALL_REGIONS);
		}
		return query;
	}
}
