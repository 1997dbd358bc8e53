/*
 * Wraps a growable list of DatesItem entries behind indexed, whole-array, iterator and enumeration
 * accessors, and ExpirationDates holds one of these. Items keep insertion order, and duplicates
 * and nulls are accepted.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class Dates implements java.io.Serializable {
	private java.util.List<DatesItem> items = new java.util.ArrayList<DatesItem>();

	public Dates() {
	}

	/**
	 * Delegates to ArrayList.add(int, E), which accepts index == size as an append, so for a list
	 * of 3 the valid indexes are 0 through 3.
	 */
	public void addDatesItem(int index, DatesItem toAdd)
			throws java.lang.IndexOutOfBoundsException {
		items.add(index, toAdd);
	}

	public void addDatesItem(DatesItem toAdd)
			throws java.lang.IndexOutOfBoundsException {
		items.add(toAdd);
	}

	public java.util.Enumeration<? extends DatesItem> enumerateDatesItem() {
		return java.util.Collections.enumeration(items);
	}

	public DatesItem getDatesItem(int index)
			throws java.lang.IndexOutOfBoundsException {
		// The bounds are checked here to give a message that names this method, so on an empty
		// list index 0 fails with range [0..-1].
		if (index < 0 || index >= items.size()) {
			throw new IndexOutOfBoundsException("getDatesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		return items.get(index);
	}

	public DatesItem[] getDatesItem() {
		// toArray with a zero-length array returns a new array sized to the list, so changing the
		// result leaves the list unchanged.
		DatesItem[] array = new DatesItem[0];
		return this.items.toArray(array);
	}

	public int getDatesItemCount() {
		return items.size();
	}

	public java.util.Iterator<? extends DatesItem> iterateDatesItem() {
		return items.iterator();
	}

	public void removeAllDatesItem() {
		items.clear();
	}

	/**
	 * DatesItem does not override equals, so this removes the first entry that is the same
	 * instance, not one that holds an equal date.
	 */
	public boolean removeDatesItem(DatesItem toRemove) {
		return items.remove(toRemove);
	}

	public DatesItem removeDatesItemAt(int index) {
		return items.remove(index);
	}

	public void setDatesItem(int index, DatesItem item)
			throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= items.size()) {
			throw new IndexOutOfBoundsException("setDatesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		items.set(index, item);
	}

	public void setDatesItem(DatesItem[] array) {
		items.clear();
		for (int i = 0; i < array.length; i++) {
			items.add(array[i]);
		}
	}
}
