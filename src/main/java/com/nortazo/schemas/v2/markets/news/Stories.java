/*
 * Stores the ordered StoriesItem entries of a news result in one ArrayList that starts empty and
 * is never replaced. Entries can be inserted, appended, read, replaced or removed by index or by
 * object, copied out as an array, or walked through an Enumeration or Iterator. Index reads and
 * replacements check bounds in this class, with a message naming the method.
 */
package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Stories implements Serializable {
    //~ Instance/static variables ......................................................................................

    private List<StoriesItem> items = new ArrayList<StoriesItem>();

    //~ Methods ........................................................................................................

    /**
     * add storiesItem at specified position
     */
    public void addStoriesItem(final int i, final StoriesItem storiesItem) throws IndexOutOfBoundsException {
        // Any index from 0 to the current size inclusive is accepted, and later items move one
        // place right. With 4 stories, index 4 appends and index 5 throws
        // IndexOutOfBoundsException.
        items.add(i, storiesItem);
    }

    /**
     * add storiesItem at end
     */
    public void addStoriesItem(final StoriesItem storiesItem) throws IndexOutOfBoundsException {
        items.add(storiesItem);
    }

    /**
     * enumerate storiesItem
     */
    public Enumeration<? extends StoriesItem> enumerateStoriesItem() {
        return Collections.enumeration(items);
    }

    /**
     * get storiesItem at specified position
     */
    public StoriesItem getStoriesItem(final int i) throws IndexOutOfBoundsException {
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException(
                "getStoriesItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]"
            );
        }

        return (items.get(i));
    }

    /**
     * get all storiesItem
     */
    public StoriesItem[] getStoriesItem() {
        StoriesItem[] array = new StoriesItem[0];

        return items.toArray(array);
    }

    /**
     * get storiesItem count
     */
    public int getStoriesItemCount() {
        return (items.size());
    }

    /**
     * iterate storiesItem
     */
    public Iterator<? extends StoriesItem> iterateStoriesItem() {
        return (items.iterator());
    }

    /**
     * remove all storiesItem
     */
    public void removeAllStoriesItem() {
        items.clear();
    }

    /**
     * remove single storiesItem
     */
    public boolean removeStoriesItem(final StoriesItem storiesItem) {
        // Removes just the first matching entry and reports whether one was found. StoriesItem, as
        // shown, does not override equals, so only the same object instance matches.
        return (items.remove(storiesItem));
    }

    /**
     * remove single storiesItem
     */
    public StoriesItem removeStoriesItemAt(final int i) {
        // A primitive int selects ArrayList.remove(int), which returns the removed story, closes
        // the gap, and throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return (items.remove(i));
    }

    /**
     * set element at specified position
     */
    public void setStoriesItem(final int i, final StoriesItem storiesItem) throws IndexOutOfBoundsException {
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException(
                "setStoriesItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]"
            );
        }

        items.set(i, storiesItem);
    }

    /**
     * replace all storiesItem
     */
    public void setStoriesItem(final StoriesItem[] storiesItem) {
        // Clearing happens first, so a null array throws NullPointerException only after the
        // existing stories are already gone.
        items.clear();

        for (int i = 0; i < storiesItem.length; i++) {
            items.add(storiesItem[i]);
        }
    }
}
