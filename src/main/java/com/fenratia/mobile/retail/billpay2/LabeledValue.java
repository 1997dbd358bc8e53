/*
 * Pairs a label with a detail string and orders instances by label alone.
 */
package com.fenratia.mobile.retail.billpay2;

public class LabeledValue implements Comparable {

	/**
	 * The cast throws ClassCastException when other is not a LabeledValue.
	 */
	@Override
	public int compareTo(Object other) {
		return this.compareLabels((LabeledValue) other);
	}

	public LabeledValue(String label, String detail) {
		this.label = label;
		this.detail = detail;
	}

	private String label;
	private String detail;

	/**
	 * String.compareTo orders by character code, so "Zip" sorts before "amount" because uppercase
	 * letters come first; a null label throws NullPointerException.
	 */
	public int compareLabels(LabeledValue other) {
		return this.label.compareTo(other.label);
	}

	public String getValue() {
		return detail;
	}

	public void setValue(String value) {
		this.detail = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String field) {
		this.label = field;
	}

	public String toString() {
		return label + " - " + detail;
	}
}
