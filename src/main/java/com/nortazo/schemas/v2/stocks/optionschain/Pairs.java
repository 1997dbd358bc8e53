/*
 * Stores an ordered list of PairsItem rows, with indexed add, get, set and remove, plus array,
 * Iterator and Enumeration views. Each method uses the single ArrayList built in the constructor,
 * so the list is never null and begins empty. Indexed get and set check the index themselves and
 * name the valid range in the message. Indexed add and remove-at let ArrayList reject bad indices.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("serial")
public class Pairs implements Serializable {
	/**
	 * Null rows and duplicate rows are both accepted, since no method filters what is added.
	 */
	private List<PairsItem> items;

	public Pairs() {
		super();
		items = new ArrayList<PairsItem>();
	}

	/**
	 * Indices 0 through size are valid here; size appends, and any smaller index moves later rows
	 * one place right.
	 */
	public void addPairsItem(int index, PairsItem element) throws IndexOutOfBoundsException {
		items.add(index, element);
	}

	public void addPairsItem(PairsItem element) throws IndexOutOfBoundsException {
		items.add(element);
	}

	public Enumeration<? extends PairsItem> enumeratePairsItem() {
		return Collections.enumeration(items);
	}

	public PairsItem getPairsItem(int index) throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			// For an empty list the message reports range [0..-1], as the printed upper bound is
			// size minus one.
			throw new IndexOutOfBoundsException(
					"getPairsItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		// Check bounds(upper)
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException(
					"getPairsItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		return items.get(index);
	}

	public PairsItem[] getPairsItem() {
		PairsItem[] array = new PairsItem[0];
		return items.toArray(array);
	}

	public int getPairsItemCount() {
		return items.size();
	}

	public Iterator<? extends PairsItem> iteratePairsItem() {
		return items.iterator();
	}

	public void removeAllPairsItem() {
		items.clear();
	}

	public boolean removePairsItem(PairsItem vPairsItem) {
		return items.remove(vPairsItem);
	}

	public PairsItem removePairsItemAt(int index) {
		Object obj = items.remove(index);
		return (PairsItem) obj;
	}

	public void setPairsItem(int index, PairsItem vPairsItem) throws IndexOutOfBoundsException {
		// Check bounds(lower)
		if (index < 0) {
			throw new IndexOutOfBoundsException(
					"setPairsItem: Index value '" + index
					+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		if (index >= items.size()) {
			throw new IndexOutOfBoundsException(
					"setPairsItem: Index value '" + index
							+ "' not in range [0.." + (items.size() - 1) + "]");
		}
		items.set(index, vPairsItem);
	}

	public void setPairsItem(PairsItem[] vPairsItemArray) {
		// Remove current values
		items.clear();
		for (int i = 0; i < vPairsItemArray.length; ++i) {
			items.add(vPairsItemArray[i]);
		}
	}
}
