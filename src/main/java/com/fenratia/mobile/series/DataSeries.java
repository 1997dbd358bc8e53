package com.fenratia.mobile.series;

import com.fenratia.mobile.series.point.DataPoint;

/**
 * Implements a simple class to hold an ordered sequence of 
 * data points.
 * 
 *
 */
public class DataSeries {
	private String name;
	private String units;
	private DataPoint[] points;
		
	/**
	 * Construct an empty data series.
	 * @param name name of the series
	 * @param units units of the series
	 * @param dimension the number of points along this series
	 */
	public DataSeries(String name, String units, int dimension) {
		// The array length is fixed here. A negative dimension throws NegativeArraySizeException.
		super();
		this.name = name;
		this.units = units;
		points = new DataPoint[dimension];
	}
	
	/**
	 * Returns the name of the series as supplied in the constructor.
	 * @return name name of the series
	 */
	public String getName() {
		return name;
	}
	/**
	 * Returns the units of the series as provided in the constructor.
	 * @return units units of the series
	 */
	public String getUnits() {
		return units;
	}
	/**
	 * Returns the points as constructed by any calls to {@link #setPoint(int, DataPoint)}.
	 * @return an array of points
	 */
	public DataPoint[] getPoints() {
		// Returns the backing array itself, so callers' writes change this series. Slots that were
		// never set are null.
		return points;
	}
	/**
	 * Sets a point at the specified index, replacing any existing point at this index.
	 * @param i index
	 * @param p point
	 */
	public void setPoint(int i, DataPoint p) {
		// An index outside 0 to dimension - 1 throws ArrayIndexOutOfBoundsException.
		this.points[i] = p;
	}
	
}
