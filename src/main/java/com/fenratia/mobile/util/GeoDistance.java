package com.fenratia.mobile.util;

/**
 * Distance-related utility functions.
 * 
 * 
 */
public class GeoDistance {

	/**
	 * Get the geo-distance in miles between two latitude/longitude pairs. The returned distance is an estimate that
	 * ignores altitude.
	 * 
	 * @param lat1
	 *            latitude of the first point, in degrees
	 * @param lon1
	 *            longitude of the first point, in degrees
	 * @param lat2
	 *            latitude of the second point, in degrees
	 * @param lon2
	 *            longitude of the second point, in degrees
	 * @return distance in miles between the two points
	 */
	public static double haversineMiles(double lat1, double lon1, double lat2, double lon2) {
		// Mean Earth radius in miles. Results range from 0 to about 12,435 miles, half the
		// circumference.
		double earthRadius = 3958.1676;
		double dLat = Math.toRadians((lat2 - lat1));
		double dLng = Math.toRadians((lon2 - lon1));
		double sindLat = Math.sin(dLat / 2);
		double sindLng = Math.sin(dLng / 2);
		double a = sindLat * sindLat + sindLng * (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * sindLng);
		// The atan2 form stays accurate when a is near 0 or 1, where plain asin loses precision.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return earthRadius * c;
	}
}
