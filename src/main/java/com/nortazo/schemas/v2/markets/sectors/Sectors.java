/*
 * Maintains an ordered, growable list of SectorsItem entries behind index-based add, get, set and
 * remove methods and array, Enumeration and Iterator views. Only the single-index get and set
 * validate the index themselves, throwing IndexOutOfBoundsException that names the allowed range.
 * The remaining index methods rely on the ArrayList's checks.
 */
package com.nortazo.schemas.v2.markets.sectors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Sectors implements Serializable {

    private List<SectorsItem> items = new ArrayList<SectorsItem>();

    public void addSectorsItem(int index, SectorsItem sectorsItem) throws IndexOutOfBoundsException {
        items.add(index, sectorsItem);
    }

    public void addSectorsItem(SectorsItem sectorsItem) throws IndexOutOfBoundsException {
        items.add(sectorsItem);
    }

    public Enumeration<? extends SectorsItem> enumerateSectorsItem() {
        return Collections.enumeration(items);
    }

    public SectorsItem getSectorsItem(int index) throws IndexOutOfBoundsException {
        // For index 5 on a three-item list the message reads not in range [0..2]; an empty list
        // gives [0..-1].
        if (index < 0 || index >= items.size()) throw new IndexOutOfBoundsException("getSectorsItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");

        return items.get(index);
    }

    public SectorsItem[] getSectorsItem() {
        // The zero-length array only sets the element type; toArray returns a fresh array of the
        // list's size, so editing it does not touch the list.
        SectorsItem[] array = new SectorsItem[0];
        return items.toArray(array);
    }

    public int getSectorsItemCount() {
        return items.size();
    }

    public Iterator<? extends SectorsItem> iterateSectorsItem() {
        return items.iterator();
    }

    public void removeAllSectorsItem() {
        items.clear();
    }

    public boolean removeSectorsItem(SectorsItem sectorsItem) {
        return items.remove(sectorsItem);
    }

    public SectorsItem removeSectorsItemAt(int index) {
        return items.remove(index);
    }

    public void setSectorsItem(int index, SectorsItem sectorsItem) throws IndexOutOfBoundsException {
        if (index < 0 || index >= items.size()) throw new IndexOutOfBoundsException("setSectorsItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");

        items.set(index, sectorsItem);
    }

    /**
     * Clears the list first, then adds each array element in order, so the old contents are fully
     * replaced and null elements are kept.
     */
    public void setSectorsItem(SectorsItem sectorsItemArray[]) {
        items.clear();
        for (int i = 0; i < sectorsItemArray.length; i++) {
            items.add(sectorsItemArray[i]);
        }
    }

}
