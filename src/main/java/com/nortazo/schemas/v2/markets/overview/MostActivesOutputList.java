/*
 * Wraps an ArrayList of MostActivesOutputListItem entries with indexed, array, iterator and
 * enumeration accessors. All of them act on the one list made in the constructor, so a change
 * through one is visible through the others. Nulls and duplicates are allowed, and entries keep
 * insertion order unless an index is given.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class MostActivesOutputList implements Serializable {
    /**
     * Set once in the constructor and never reassigned, so it is never null; clearing empties it
     * in place.
     */
    private List<MostActivesOutputListItem> items;

    public MostActivesOutputList() {
        items = new ArrayList<MostActivesOutputListItem>();
    }

    /**
     * ArrayList.add does the range check: 0 through size is allowed, so on a list of 3, index 3
     * appends and index 4 throws.
     */
    public void addMostActivesOutputListItem(int index, MostActivesOutputListItem inMostActivesOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(index, inMostActivesOutputListItem);
    }

    public void addMostActivesOutputListItem(MostActivesOutputListItem inMostActivesOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(inMostActivesOutputListItem);
    }

    /**
     * The enumeration wraps a live iterator; modifying the list while enumerating makes the next
     * step throw ConcurrentModificationException.
     */
    public Enumeration<? extends MostActivesOutputListItem> enumerateMostActivesOutputListItem() {
        return (Enumeration<? extends MostActivesOutputListItem>) Collections.enumeration(items);
    }

    public MostActivesOutputListItem getMostActivesOutputListItem(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Gives a message naming the valid range; on a 5-item list, index 5 yields "Index value
        // '5' not in range [0..4]".
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("getMostActivesOutputListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(index);
    }

    /**
     * toArray fills and returns a new array of exactly the list's size; the array is separate from
     * the list, but the items in it are shared.
     */
    public MostActivesOutputListItem[] getMostActivesOutputListItem() {
        int size = items.size();
        MostActivesOutputListItem[] mArray = new MostActivesOutputListItem[size];
        return items.toArray(mArray);
    }

    public int getMostActivesOutputListItemCount() {
        return items.size();
    }

    /**
     * The iterator is over the live list, so its remove() changes this collection.
     */
    public Iterator<? extends MostActivesOutputListItem> iterateMostActivesOutputListItem() {
        return items.iterator();
    }

    public void removeAllMostActivesOutputListItem() {
        items.clear();
    }

    /**
     * Matching uses equals, which the item class does not override, so only an identical reference
     * matches, and only its first occurrence is removed.
     */
    public boolean removeMostActivesOutputListItem(MostActivesOutputListItem inMostActivesOutputListItem) {
        return items.remove(inMostActivesOutputListItem);
    }

    /**
     * Out-of-range indexes throw from ArrayList.remove, and later items shift down by one.
     */
    public MostActivesOutputListItem removeMostActivesOutputListItemAt(int index) {
        java.lang.Object obj = items.remove(index);
        return (MostActivesOutputListItem) obj;
    }

    public void setMostActivesOutputListItem(int index, MostActivesOutputListItem inMostActivesOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        // Rejects index == size, because set replaces an existing slot rather than appending.
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setMostActivesOutputListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(index, inMostActivesOutputListItem);
    }

    public void setMostActivesOutputListItem(MostActivesOutputListItem inMostActivesOutputListItem[]) {
        // Clearing happens before the array is read, so a null array empties the list and then
        // throws NullPointerException.
        items.clear();
        for (int i = 0; i < inMostActivesOutputListItem.length; i++) {
            items.add(inMostActivesOutputListItem[i]);
        }
    }
}
