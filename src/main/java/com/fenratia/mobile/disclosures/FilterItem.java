/*
 * Holds one filter option: a label, a value, and selected and active flags, with active defaulting
 * to true. Ordering looks only at label and then active, so value and selected never affect
 * sorting.
 */
package com.fenratia.mobile.disclosures;

public class FilterItem implements Comparable{
	
	private String label;
	private String value;
	private boolean selected;
	private boolean active = true;

	/**
	 * Casts the argument, so comparing against a non-FilterItem throws ClassCastException.
	 */
	@Override
	public int compareTo(@android.support.annotation.NonNull Object another) {
		return compareItem((FilterItem) another);
	}
	public FilterItem() {
	}

	public FilterItem(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public FilterItem(String label, String value, boolean selected) {
		this.label = label;
		this.value = value;
		this.selected = selected;
	}
	
	public FilterItem(String label, String value, boolean selected , boolean active) {
		this.label = label;
		this.value = value;
		this.selected = selected;
		this.active = active;
	} 
	public boolean getSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public boolean getActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Labels compare lexicographically first; for equal labels an inactive item sorts before an
	 * active one, e.g. ("A", inactive) against ("A", active) gives -1. A null label throws
	 * NullPointerException.
	 */
	public int compareItem(@android.support.annotation.NonNull FilterItem another){
		int comparison = label.compareTo(another.getLabel());
		int activeComparison= active==another.active? 0 : active? 1 : -1;
		if (comparison!=0){
			return comparison;
		}else{
			return activeComparison;
		}
	}

	/**
	 * Returns a separate instance, so later setter calls on either item leave the other unchanged.
	 */
	public FilterItem copy(){
		return new FilterItem(label, value, selected, active);
	}
}
