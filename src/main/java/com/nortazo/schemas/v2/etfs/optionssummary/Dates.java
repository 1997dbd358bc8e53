/*
 * Wraps an ArrayList of DatesItem entries, created empty in the constructor, and offers list
 * operations under item-named methods: indexed and appended adds, bounds-checked get and set,
 * removal by value or position, and bulk replacement from an array. ExpirationDates holds one
 * instance of it. The Iterator and Enumeration views read the live list, so changing the list
 * while one is in use follows ArrayList's fail-fast rules.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Dates implements Serializable {
    private List<DatesItem> items;

    public Dates() {
        items = new ArrayList<DatesItem>();
    }

    /**
     * id may equal the current size to append; ArrayList throws for id below 0 or above the size,
     * and later items shift up by one.
     */
    public void addDatesItem(int id, DatesItem value) throws IndexOutOfBoundsException {
        items.add(id, value);
    }

    public void addDatesItem(DatesItem value) throws IndexOutOfBoundsException {
        items.add(value);
    }

    public Enumeration<? extends DatesItem> enumerateDatesItem() {
        return Collections.enumeration((List<? extends DatesItem>) items);
    }

    public DatesItem getDatesItem(int id) throws IndexOutOfBoundsException {
        if (id >= 0) {
            if (id < items.size()) {
                return items.get(id);
            }
        }
        // With an empty list the message reads range [0..-1], since the upper bound is the size
        // minus one.
        throw new IndexOutOfBoundsException("getDatesItem: Index value '" + id + "' not in range [0.." + (items.size() - 1) + "]");
    }

    public DatesItem[] getDatesItem() {
        // The zero-length array only fixes the element type; toArray allocates a new array of the
        // right size, so editing the result leaves the list as it was.
        DatesItem[] value = new DatesItem[0];
        return items.toArray(value);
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

    /**
     * DatesItem does not override equals, so only the same instance matches, and only its first
     * occurrence is removed; returns false when none is found.
     */
    public boolean removeDatesItem(DatesItem value) {
        return items.remove(value);
    }

    /**
     * No range check of its own; ArrayList throws IndexOutOfBoundsException, and later items shift
     * down by one.
     */
    public DatesItem removeDatesItemAt(int id) {
        return items.remove(id);
    }

    public void setDatesItem(int id, DatesItem value) throws IndexOutOfBoundsException {
        if (id < 0 || id >= items.size()) {
            throw new IndexOutOfBoundsException("setDatesItem: Index value '" + id + "' not in range [0.." + (items.size() - 1) + "]");
        } else {
            items.set(id, value);
        }
    }

    /**
     * Replaces the whole list in array order; a null array throws NullPointerException after the
     * clear has already run, leaving the list empty.
     */
    public void setDatesItem(DatesItem[] value) {
        items.clear();
        for (int i = 0; i < value.length; i++) {
            items.add(value[i]);
        }
    }
}
