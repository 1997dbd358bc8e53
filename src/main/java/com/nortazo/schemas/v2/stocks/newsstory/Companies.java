/*
 * Holds an ordered, growable list of CompaniesItem entries behind indexed add, get, set and remove
 * methods, plus array, Iterator and Enumeration views. Every method works on the one ArrayList
 * made in the constructor, so the list is never null and starts empty. The indexed get and set
 * check the index themselves and print the valid range in the message. The add and remove-at
 * methods leave range checks to ArrayList.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("serial")
public class Companies implements Serializable {
	/**
	 * Null elements and duplicates are both accepted, since nothing filters what is added.
	 */
	private List< CompaniesItem > items;

	public Companies() {
		super();
		items = new ArrayList < CompaniesItem >();
	}

	/**
	 * Valid indices run from 0 to the current size inclusive, so index equal to size appends and
	 * later items shift one place right.
	 */
	public void addCompaniesItem(int index, CompaniesItem element)
			throws IndexOutOfBoundsException {
		items.add(index, element);
	}

	public void addCompaniesItem(CompaniesItem element)
			throws IndexOutOfBoundsException {
		items.add(element);
	}

	public Enumeration < ? extends CompaniesItem > enumerateCompaniesItem() {
		return Collections.enumeration(items);
	}

	public CompaniesItem getCompaniesItem(int index)
			throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			// On an empty list the message reads range [0..-1], because the upper bound is printed
			// as size minus one.
			throw new IndexOutOfBoundsException("getCompaniesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		// Check bounds(upper)
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException("getCompaniesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}

		return items.get(index);
	}

	public CompaniesItem[] getCompaniesItem() {
		CompaniesItem[] array = new CompaniesItem[0];
		return items.toArray(array);
	}

	public int getCompaniesItemCount() {
		return items.size();
	}

	public Iterator < ? extends CompaniesItem > iterateCompaniesItem() {
		return items.iterator();
	}

	public void removeAllCompaniesItem() {
		items.clear();
	}

	/**
	 * Matches by equals, and CompaniesItem does not override it, so only the same instance is
	 * removed; only its first occurrence goes and the result is false when it is absent.
	 */
	public boolean removeCompaniesItem(CompaniesItem vCompaniesItem) {
		return items.remove(vCompaniesItem);
	}

	public CompaniesItem removeCompaniesItemAt(int index) {
		Object obj = items.remove(index);
		return (CompaniesItem) obj;
	}

	public void setCompaniesItem(int index, CompaniesItem vCompaniesItem)
			throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			throw new IndexOutOfBoundsException("setCompaniesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException("setCompaniesItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		items.set(index, vCompaniesItem);
	}

	public void setCompaniesItem(CompaniesItem[] vCompaniesItemArray) {
		// Remove current values
		items.clear();
		for (int i = 0; i < vCompaniesItemArray.length; ++i) {
			items.add(vCompaniesItemArray[i]);
		}
	}
}
