/*
 * Keeps the ordered entries of an options chain in an ArrayList of PairsItem, each wrapping one
 * call-and-put pair, and offers list operations under item-named methods. Only the indexed
 * getPairsItem and setPairsItem check bounds themselves, naming the valid range in their message;
 * other indexed calls leave checking to ArrayList.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Pairs implements Serializable {
    private List<PairsItem> items;

    public Pairs() {
        items = new ArrayList<PairsItem>();
    }

    /**
     * Inserting at id shifts later entries up; id equal to the size appends, so with three items
     * id 3 is allowed and id 4 throws.
     */
    public void addPairsItem(int id, PairsItem value) throws IndexOutOfBoundsException {
        items.add(id, value);
    }

    public void addPairsItem(PairsItem value) throws IndexOutOfBoundsException {
        items.add(value);
    }

    public Enumeration<? extends PairsItem> enumeratePairsItem() {
        return Collections.enumeration((List<? extends PairsItem>) items);
    }

    public PairsItem getPairsItem(int id) throws IndexOutOfBoundsException {
        if (id >= 0) {
            if (id < items.size()) {
                return items.get(id);
            }
        }
        // For index 5 in a list of two, the message reads not in range [0..1].
        throw new IndexOutOfBoundsException("getPairsItem: Index value '" + id + "' not in range [0.." + (items.size() - 1) + "]");
    }

    public PairsItem[] getPairsItem() {
        // A new array is returned on each call; replacing its slots leaves the list alone, but the
        // PairsItem objects are shared with it.
        PairsItem[] value = new PairsItem[0];
        return items.toArray(value);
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

    /**
     * PairsItem has no equals of its own, so only the identical instance is found, and only its
     * first occurrence is removed.
     */
    public boolean removePairsItem(PairsItem value) {
        return items.remove(value);
    }

    public PairsItem removePairsItemAt(int id) {
        return items.remove(id);
    }

    public void setPairsItem(int id, PairsItem value) throws IndexOutOfBoundsException {
        if (id < 0 || id >= items.size()) {
            throw new IndexOutOfBoundsException("setPairsItem: Index value '" + id + "' not in range [0.." + (items.size() - 1) + "]");
        } else {
            items.set(id, value);
        }
    }

    /**
     * Clears first, then copies in array order, so the list mirrors the array; null elements are
     * kept as entries.
     */
    public void setPairsItem(PairsItem[] value) {
        items.clear();
        for (int i = 0; i < value.length; i++) {
            items.add(value[i]);
        }
    }
}
