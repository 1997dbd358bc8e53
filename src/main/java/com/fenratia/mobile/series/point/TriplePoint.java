package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * Implements a small class to hold a 'three-way' point of three double values
 * for a date.
 * 
 *
 */
public class TriplePoint extends DataPoint {
	/**
	 * Stored as doubles, unlike the float values of the other points. No range or ordering is
	 * checked.
	 */
	private double coordX;
	private double coordY;
	private double coordZ;
	
	public TriplePoint(Date date, double coordX, double coordY, double coordZ){
		super(date);
		
		this.coordX = coordX;
		this.coordY = coordY;
		this.coordZ = coordZ;
	}

	public double getCoordX() {
		return coordX;
	}
	public double getCoordY() {
		return coordY;
	}
	public double getCoordZ() {
		return coordZ;
	}
}
