/*
 * Keeps an ordered, growable list of PairsItem entries for OptionsChain and exposes it by index,
 * as an array, and through iterator and enumeration views over the live list. Duplicates and null
 * entries are accepted.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class Pairs implements java.io.Serializable {
	private java.util.List<PairsItem> items = new java.util.ArrayList<PairsItem>();

	public Pairs() {
	}

	/**
	 * ArrayList.add(int, E) allows index == size, so on a list of 2 items index 2 appends, while
	 * index 3 throws.
	 */
	public void addPairsItem(int index, PairsItem toAdd)
			throws java.lang.IndexOutOfBoundsException {
		items.add(index, toAdd);
	}

	public void addPairsItem(PairsItem toAdd)
			throws java.lang.IndexOutOfBoundsException {
		items.add(toAdd);
	}

	public java.util.Enumeration<? extends PairsItem> enumeratePairsItem() {
		return java.util.Collections.enumeration(items);
	}

	/**
	 * Checks the range itself so the message names this method; with two items, index 2 fails with
	 * range [0..1].
	 */
	public PairsItem getPairsItem(int index)
			throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= items.size()) {
			throw new IndexOutOfBoundsException("getPairsItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		return items.get(index);
	}

	public PairsItem[] getPairsItem() {
		PairsItem[] array = new PairsItem[0];
		return this.items.toArray(array);
	}

	public int getPairsItemCount() {
		return items.size();
	}

	/**
	 * The iterator reads the live list, so adding or removing items through this object while
	 * iterating makes ArrayList's iterator throw ConcurrentModificationException.
	 */
	public java.util.Iterator<? extends PairsItem> iteratePairsItem() {
		return items.iterator();
	}

	public void removeAllPairsItem() {
		items.clear();
	}

	public boolean removePairsItem(PairsItem toRemove) {
		return items.remove(toRemove);
	}

	public PairsItem removePairsItemAt(int index) {
		return items.remove(index);
	}

	public void setPairsItem(int index, PairsItem item)
			throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= items.size()) {
			throw new IndexOutOfBoundsException("setPairsItem: Index value '"
					+ index + "' not in range [0.." + (items.size() - 1) + "]");
		}
		items.set(index, item);
	}

	/**
	 * Clears first, then copies each element, so the list ends up holding exactly the array's
	 * entries in order, while the array itself is not kept.
	 */
	public void setPairsItem(PairsItem[] array) {
		items.clear();
		for (int i = 0; i < array.length; i++) {
			items.add(array[i]);
		}
	}
}
