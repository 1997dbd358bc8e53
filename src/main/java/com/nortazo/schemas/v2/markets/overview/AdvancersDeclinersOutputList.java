/*
 * Wraps an ArrayList of AdvancersDeclinersOutputListItem entries and offers indexed, array,
 * iterator and enumeration access to it. Every method works on the one list made in the
 * constructor, so changes made through any accessor are seen by all the others. Nulls and
 * duplicates are accepted, and entries keep insertion order unless an index is given.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class AdvancersDeclinersOutputList implements Serializable {
    /**
     * Assigned once in the constructor and never replaced, so it is never null; the clearing
     * methods empty it in place.
     */
    private List<AdvancersDeclinersOutputListItem> items;

    public AdvancersDeclinersOutputList() {
        items = new ArrayList<AdvancersDeclinersOutputListItem>();
    }

    /**
     * Relies on ArrayList.add for range checks: indexes 0 through size are valid, so on a list of
     * 4, index 4 appends and index 5 throws IndexOutOfBoundsException.
     */
    public void addAdvancersDeclinersOutputListItem(int index, AdvancersDeclinersOutputListItem inAdvancersDeclinersOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(index, inAdvancersDeclinersOutputListItem);
    }

    public void addAdvancersDeclinersOutputListItem(AdvancersDeclinersOutputListItem inAdvancersDeclinersOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(inAdvancersDeclinersOutputListItem);
    }

    /**
     * The enumeration wraps a live iterator, so changing the list during enumeration makes the
     * next step fail with ConcurrentModificationException.
     */
    public Enumeration<? extends AdvancersDeclinersOutputListItem> enumerateAdvancersDeclinersOutputListItem() {
        return (Enumeration<? extends AdvancersDeclinersOutputListItem>) Collections.enumeration(items);
    }

    public AdvancersDeclinersOutputListItem getAdvancersDeclinersOutputListItem(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Checked here to give a message that shows the valid range; for a 2-item list, index -1
        // yields "Index value '-1' not in range [0..1]", and an empty list shows "[0..-1]".
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("getAdvancersDeclinersOutputListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(index);
    }

    /**
     * A new array sized to the list is filled and returned by toArray, so changing the array does
     * not change the list, though both refer to the same item objects.
     */
    public AdvancersDeclinersOutputListItem[] getAdvancersDeclinersOutputListItem() {
        int size = items.size();
        AdvancersDeclinersOutputListItem[] mArray = new AdvancersDeclinersOutputListItem[size];
        return items.toArray(mArray);
    }

    public int getAdvancersDeclinersOutputListItemCount() {
        return items.size();
    }

    /**
     * The iterator walks the live list, and calling its remove() deletes the item from this
     * collection.
     */
    public Iterator<? extends AdvancersDeclinersOutputListItem> iterateAdvancersDeclinersOutputListItem() {
        return items.iterator();
    }

    /**
     * Matches with equals, which the item class does not override, so only the same object is
     * found; only its first occurrence is removed.
     */
    public boolean removeAdvancersDeclinersOutputListItem(AdvancersDeclinersOutputListItem inAdvancersDeclinersOutputListItem) {
        return items.remove(inAdvancersDeclinersOutputListItem);
    }

    /**
     * ArrayList.remove(int) throws for an out-of-range index and shifts every later item one place
     * left.
     */
    public AdvancersDeclinersOutputListItem removeAdvancersDeclinersOutputListItemAt(int index) {
        java.lang.Object obj = items.remove(index);
        return (AdvancersDeclinersOutputListItem) obj;
    }

    public void removeAllAdvancersDeclinersOutputListItem() {
        items.clear();
    }

    public void setAdvancersDeclinersOutputListItem(int index, AdvancersDeclinersOutputListItem inAdvancersDeclinersOutputListItem)
            throws java.lang.IndexOutOfBoundsException {
        // index == size is rejected here, unlike in the insert overload, because set only replaces
        // an existing slot.
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setAdvancersDeclinersOutputListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(index, inAdvancersDeclinersOutputListItem);
    }

    public void setAdvancersDeclinersOutputListItem(AdvancersDeclinersOutputListItem inAdvancersDeclinersOutputListItem[]) {
        // The clear runs before the array is read, so passing null empties the list and then
        // throws NullPointerException; null elements inside the array are kept.
        items.clear();
        for (int i = 0; i < inAdvancersDeclinersOutputListItem.length; i++) {
            items.add(inAdvancersDeclinersOutputListItem[i]);
        }
    }
}
