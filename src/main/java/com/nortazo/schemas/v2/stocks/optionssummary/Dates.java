/*
 * Wraps an ordered, growable list of DatesItem entries behind index-checked accessors, whole-array
 * copy methods and live Enumeration and Iterator views. The list starts empty and may hold null or
 * duplicate entries.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Dates implements Serializable {
    private List<DatesItem> items = new ArrayList<DatesItem>();

    /**
     * Inserts at i and shifts later items right. ArrayList allows i equal to the size, which
     * appends, and throws for i below zero or above the size.
     */
    public void addDatesItem(int i, DatesItem _item) throws IndexOutOfBoundsException {
        this.items.add(i, _item);
    }

    public void addDatesItem(DatesItem _item) throws IndexOutOfBoundsException {
        this.items.add(_item);
    }

    public Enumeration<? extends DatesItem> enumerateDatesItem() {
        return Collections.enumeration(this.items);
    }

    public DatesItem getDatesItem(int i) throws IndexOutOfBoundsException {
        if ( (i < 0) || (i >= this.items.size()) ) {
            // On an empty list the message reads range [0..-1].
            throw new IndexOutOfBoundsException("getDatesItem: Index value '" + i + "' not in range [0.." + (this.items.size() - 1) + "]");
        }
        return this.items.get(i);
    }

    /**
     * Builds a new array on each call, so changing its slots leaves the list alone, though the
     * DatesItem objects themselves are shared.
     */
    public DatesItem[] getDatesItem() {
        DatesItem[] array = new DatesItem[0];
        return this.items.toArray(array);
    }

    public int getDatesItemCount() {
        return this.items.size();
    }

    public Iterator<? extends DatesItem> iterateDatesItem() {
        return this.items.iterator();
    }

    public void removeAllDatesItem() {
        this.items.clear();
    }

    /**
     * DatesItem does not override equals, so this removes the first entry that is the very same
     * object, not one holding an equal date.
     */
    public boolean removeDatesItem(DatesItem _item) {
        return this.items.remove(_item);
    }

    public DatesItem removeDatesItemAt(int i) {
        return this.items.remove(i);
    }

    public void setDatesItem(int i, DatesItem _item) throws IndexOutOfBoundsException {
        if ( (i < 0) || (i >= this.items.size()) ) {
            throw new IndexOutOfBoundsException("setDatesItem: Index value '" + i + "' not in range [0.." + (this.items.size() - 1) + "]");
        }
        this.items.set(i, _item);
    }

    /**
     * The list is cleared first, so passing null empties it before array.length throws
     * NullPointerException.
     */
    public void setDatesItem(DatesItem[] array) {
        this.items.clear();
        for (int i = 0; i < array.length; i++) {
            this.items.add(array[i]);
        }
    }
}
