/*
 * Holds a market sector's name and its performance over six periods, stored both as display
 * strings and as raw doubles. The two values sit in two parallel six-slot arrays indexed by the
 * duration constants. Either constructor copies the same twelve values and the name from one of
 * two Sector schema types. getNextDuration lets a caller step through the indices in a cycle.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.markets.overview.Sector;

public class SectorData {

	/**
	 * Duration indices run from 0 to 5 and match the array slots below. DefaultDuration 2 selects
	 * the three-month slot, and NumberOfDurations equals the array length.
	 */
	public static final int FirstDuration = 0;
	public static final int LastDuration = 5;
	public static final int DefaultDuration = 2;
	public static final int NumberOfDurations = 6;

	public static final int Performance1Day = 0;
	public static final int Performance1Month = 1;
	public static final int Performance3Month = 2;
	public static final int Performance6Month = 3;
	public static final int PerformanceYTD = 4;
	public static final int Performance1Year = 5;
	
	private String[] performanceData = new String[6];
	private double[] performanceDataRaw = new double[6];
	private String sectorName;
	
	public SectorData(Sector secIn) {
		
		sectorName = secIn.getName();
		performanceData[0] = secIn.getPerformance1Day();
		performanceData[1] = secIn.getPerformance1Month();
		performanceData[2] = secIn.getPerformance3Month();
		performanceData[3] = secIn.getPerformance6Month();
		performanceData[4] = secIn.getPerformanceYTD();
		performanceData[5] = secIn.getPerformance1Year();
		
		performanceDataRaw[0] = secIn.getPerformance1DayRaw();
		performanceDataRaw[1] = secIn.getPerformance1MonthRaw();
		performanceDataRaw[2] = secIn.getPerformance3MonthRaw();
		performanceDataRaw[3] = secIn.getPerformance6MonthRaw();
		performanceDataRaw[4] = secIn.getPerformanceYTDRaw();
		performanceDataRaw[5] = secIn.getPerformance1YearRaw();
	}
	
	public SectorData(com.nortazo.schemas.v2.markets.sectors.Sector secIn) {
		
		sectorName = secIn.getName();
		performanceData[0] = secIn.getPerformance1Day();
		performanceData[1] = secIn.getPerformance1Month();
		performanceData[2] = secIn.getPerformance3Month();
		performanceData[3] = secIn.getPerformance6Month();
		performanceData[4] = secIn.getPerformanceYTD();
		performanceData[5] = secIn.getPerformance1Year();
		
		performanceDataRaw[0] = secIn.getPerformance1DayRaw();
		performanceDataRaw[1] = secIn.getPerformance1MonthRaw();
		performanceDataRaw[2] = secIn.getPerformance3MonthRaw();
		performanceDataRaw[3] = secIn.getPerformance6MonthRaw();
		performanceDataRaw[4] = secIn.getPerformanceYTDRaw();
		performanceDataRaw[5] = secIn.getPerformance1YearRaw();
	}	
	
	/**
	 * Wraps around: 4 gives 5, and 5 or anything larger gives 0. Only results from 0 to 5 are
	 * valid indices for the getters.
	 */
	public static int getNextDuration(int currentDuration) {
		if (currentDuration >= LastDuration)
			return FirstDuration;
		else
			return currentDuration + 1;
	}
	
	/**
	 * duration must be from 0 to 5, or the array access throws ArrayIndexOutOfBoundsException; the
	 * same holds for the other indexed accessors.
	 */
	public String getPerformance (int duration) {
		return performanceData[duration];
	}
	
	public void setPerformance (int duration, String performance) {
		performanceData[duration] = performance;
	}

	public double getPerformanceRaw (int duration) {
		return performanceDataRaw[duration];
	}
	
	/**
	 * Overloads the String setter by argument type and writes the raw array instead. An int
	 * argument such as setPerformance(1, 3) also lands here, because int widens to double.
	 */
	public void setPerformance (int duration, double performance) {
		performanceDataRaw[duration] = performance;
	}	
	
	public void setName (String sectorNameIn) {
		sectorName = sectorNameIn;
	}
	
	public String getName () {
		return sectorName;
	}
}
