/*
 * Keeps an ordered, growable list of PairsItem rows with bounds-checked get and set by index,
 * array copies in and out, and live Enumeration and Iterator views. The list starts empty and
 * accepts null or repeated entries.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Pairs implements Serializable {
    private List<PairsItem> items = new ArrayList<PairsItem>();

    /**
     * ArrayList.add accepts i from zero up to the size, so i equal to the size appends; any other
     * value throws IndexOutOfBoundsException.
     */
    public void addPairsItem(int i, PairsItem _item) throws IndexOutOfBoundsException {
        this.items.add(i, _item);
    }

    public void addPairsItem(PairsItem _item) throws IndexOutOfBoundsException {
        this.items.add(_item);
    }

    public Enumeration<? extends PairsItem> enumeratePairsItem() {
        return Collections.enumeration(this.items);
    }

    public PairsItem getPairsItem(int i) throws IndexOutOfBoundsException {
        if ( (i < 0) || (i >= this.items.size()) ) {
            throw new IndexOutOfBoundsException("getPairsItem: Index value '" + i + "' not in range [0.." + (this.items.size() - 1) + "]");
        }
        return this.items.get(i);
    }

    public PairsItem[] getPairsItem() {
        PairsItem[] array = new PairsItem[0];
        return this.items.toArray(array);
    }

    public int getPairsItemCount() {
        return this.items.size();
    }

    /**
     * Both views read the live list. Adding or removing items while one is in use makes the
     * underlying ArrayList iterator throw ConcurrentModificationException on its next step.
     */
    public Iterator<? extends PairsItem> iteratePairsItem() {
        return this.items.iterator();
    }

    public void removeAllPairsItem() {
        this.items.clear();
    }

    public boolean removePairsItem(PairsItem _item) {
        return this.items.remove(_item);
    }

    /**
     * Unlike getPairsItem, this has no explicit check, so a bad index is reported by ArrayList's
     * own IndexOutOfBoundsException without the range message.
     */
    public PairsItem removePairsItemAt(int i) {
        return this.items.remove(i);
    }

    public void setPairsItem(int i, PairsItem _item) throws IndexOutOfBoundsException {
        if ( (i < 0) || (i >= this.items.size()) ) {
            throw new IndexOutOfBoundsException("setPairsItem: Index value '" + i + "' not in range [0.." + (this.items.size() - 1) + "]");
        }
        this.items.set(i, _item);
    }

    public void setPairsItem(PairsItem[] array) {
        this.items.clear();
        for (int i = 0; i < array.length; i++) {
            this.items.add(array[i]);
        }
    }
}
