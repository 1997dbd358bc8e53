package com.fenratia.mobile.series.point;

import java.util.Date;

/**
 * A point holding a label and a float value. Its constructor is protected,
 * so instances are created through subclasses or from within this package.
 * 
 *
 */
public class LabeledPoint extends DataPoint {
	/**
	 * The label is stored as given and may be null; getLabel then returns null.
	 */
	private String label;
	private float value;

	/**
	 * Protected constructor for subclasses and this package.
	 * @param date date value for this point
	 * @param label label of this point
	 * @param value value of this point
	 */
	protected LabeledPoint(Date date, String label, float value) {
		super(date);
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}
	public float getValue() {
		return value;
	}
}
