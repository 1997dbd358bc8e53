/*
 * Wraps an ArrayList of StoriesItem entries and exposes indexed, array, iterator and enumeration
 * access to it. All reads and writes go straight to the one list created in the constructor. Nulls
 * and duplicate entries are accepted, and order is insertion order unless an index is given.
 */
package com.nortazo.schemas.v2.markets.newsbycategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Stories implements Serializable {
    /**
     * Created once in the constructor and never replaced, so it is never null; removeAll and the
     * array setter empty it in place.
     */
    private List<StoriesItem> items;

    public Stories() {
        items = new ArrayList<StoriesItem>();
    }

    /**
     * Range checking is left to ArrayList.add, which accepts 0 through size and throws for
     * anything else; for example, on a list of 2, index 2 appends and index 3 throws.
     */
    public void addStoriesItem(int index, StoriesItem inStoriesItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(index, inStoriesItem);
    }

    public void addStoriesItem(StoriesItem inStoriesItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(inStoriesItem);
    }

    /**
     * Collections.enumeration wraps an iterator over the live list, so adding or removing items
     * while enumerating makes the next step fail with ConcurrentModificationException.
     */
    public Enumeration<? extends StoriesItem> enumerateStoriesItem() {
        return (Enumeration<? extends StoriesItem>) Collections.enumeration(items);
    }

    public StoriesItem getStoriesItem(int index)
            throws java.lang.IndexOutOfBoundsException {
        // The explicit check builds a readable range message; on an empty list the message reads
        // "[0..-1]", and on a 3-item list index 3 gives "Index value '3' not in range [0..2]".
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("getStoriesItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(index);
    }

    /**
     * Passing an array of exactly the list size makes toArray fill and return that new array, so
     * each call gives a fresh array while the items inside it are the same objects held in the
     * list.
     */
    public StoriesItem[] getStoriesItem() {
        int size = items.size();
        StoriesItem[] mArray = new StoriesItem[size];
        return items.toArray(mArray);
    }

    public int getStoriesItemCount() {
        return items.size();
    }

    /**
     * The iterator runs over the live list, so its remove() deletes from this collection.
     */
    public Iterator<? extends StoriesItem> iterateStoriesItem() {
        return items.iterator();
    }

    public void removeAllStoriesItem() {
        items.clear();
    }

    /**
     * Uses equals, and since StoriesItem does not override it this matches by identity; only the
     * first occurrence is removed, and false means nothing matched.
     */
    public boolean removeStoriesItem(StoriesItem inStoriesItem) {
        return items.remove(inStoriesItem);
    }

    /**
     * ArrayList.remove(int) does the range check and throws for a bad index, then shifts the later
     * items down by one.
     */
    public StoriesItem removeStoriesItemAt(int index) {
        java.lang.Object obj = items.remove(index);
        return (StoriesItem) obj;
    }

    public void setStoriesItem(int index, StoriesItem inStoriesItem)
            throws java.lang.IndexOutOfBoundsException {
        // Unlike the insert overload, index == size is rejected here because set can only replace
        // an existing slot.
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setStoriesItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(index, inStoriesItem);
    }

    public void setStoriesItem(StoriesItem inStoriesItem[]) {
        // The list is cleared before the array length is read, so a null array leaves the
        // collection empty and then throws NullPointerException.
        items.clear();
        for (int i = 0; i < inStoriesItem.length; i++) {
            items.add(inStoriesItem[i]);
        }
    }
}
