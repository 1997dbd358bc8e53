/*
 * Keeps an ordered list of DatesItem entries with indexed add, get, set and remove, plus array,
 * Iterator and Enumeration views. All methods share the one ArrayList made in the constructor, so
 * it is never null and starts empty. Indexed get and set test both bounds themselves and report
 * the valid range. Indexed add and remove-at rely on ArrayList to reject bad indices.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("serial")
public class Dates implements Serializable  {
	/**
	 * Accepts null entries and repeats of the same DatesItem, since nothing filters additions.
	 */
	private List<DatesItem> items;

	public Dates() {
		super();
		items = new ArrayList<DatesItem>();
	}

	/**
	 * An index from 0 to size inclusive is allowed; size appends, and a smaller index pushes later
	 * entries one place right.
	 */
	public void addDatesItem(int index, DatesItem element) throws IndexOutOfBoundsException {
		items.add(index, element);
	}

	public void addDatesItem(DatesItem element) throws IndexOutOfBoundsException {
		items.add(element);
	}

	public Enumeration<? extends DatesItem> enumerateDatesItem() {
		return Collections.enumeration(items);
	}

	public DatesItem getDatesItem(int index) throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			// With no entries the message shows range [0..-1], since the upper bound printed is
			// size minus one.
			throw new IndexOutOfBoundsException(
					"getDatesItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		// Check bounds(upper)
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException(
					"getDatesItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}

		return items.get(index);
	}

	public DatesItem[] getDatesItem() {
		DatesItem[] array = new DatesItem[0];
		return items.toArray(array);
	}

	public int getDatesItemCount() {
		return items.size();
	}

	public Iterator<? extends DatesItem> iterateDatesItem() {
		return items.iterator();
	}

	public void removeAllDatesItem() {
		items.clear();
	}

	public boolean removeDatesItem(DatesItem vDatesItem) {
		return items.remove(vDatesItem);
	}

	public DatesItem removeDatesItemAt(int index) {
		Object obj = items.remove(index);
		return (DatesItem) obj;
	}

	public void setDatesItem(int index, DatesItem vDatesItem)
			throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			throw new IndexOutOfBoundsException(
					"setDatesItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException(
					"setDatesItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		items.set(index, vDatesItem);
	}

	public void setDatesItem(DatesItem[] vDatesItemArray) {
		//Remove current values
		items.clear();
		for (int i = 0; i < vDatesItemArray.length; ++i) {
			items.add(vDatesItemArray[i]);
		}
	}
}
