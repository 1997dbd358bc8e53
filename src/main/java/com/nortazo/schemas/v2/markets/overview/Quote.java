/*
 * Wraps an ArrayList of QuoteItem entries and exposes indexed, array, iterator and enumeration
 * access, and MostActivesOutput holds one instance. All methods share the one list made in the
 * constructor. Nulls and duplicates are allowed, and entries keep insertion order unless an index
 * is given.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Quote implements Serializable {
    /**
     * Created in the constructor and never replaced, so it is never null; clearing empties it in
     * place.
     */
    private List<QuoteItem> items;

    public Quote() {
        items = new ArrayList<QuoteItem>();
    }

    /**
     * ArrayList.add checks the range: 0 through size is accepted, so on an empty list only index 0
     * works and index 1 throws.
     */
    public void addQuoteItem(int index, QuoteItem inQuoteItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(index, inQuoteItem);
    }

    public void addQuoteItem(QuoteItem inQuoteItem)
            throws java.lang.IndexOutOfBoundsException {
        items.add(inQuoteItem);
    }

    /**
     * The enumeration wraps a live iterator, so changing the list while enumerating throws
     * ConcurrentModificationException on the next step.
     */
    public Enumeration<? extends QuoteItem> enumerateQuoteItem() {
        return (Enumeration<? extends QuoteItem>) Collections.enumeration(items);
    }

    public QuoteItem getQuoteItem(int index) throws java.lang.IndexOutOfBoundsException {
        // Checked here to give a message showing the range; on an empty list, index 0 yields
        // "Index value '0' not in range [0..-1]".
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("getQuoteItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(index);
    }

    /**
     * A new array of exactly the list size is filled by toArray and returned; it shares the item
     * objects but not the list.
     */
    public QuoteItem[] getQuoteItem() {
        int size = items.size();
        QuoteItem[] mArray = new QuoteItem[size];
        return items.toArray(mArray);
    }

    public int getQuoteItemCount() {
        return items.size();
    }

    /**
     * The iterator is live, so its remove() deletes from this collection.
     */
    public Iterator<? extends QuoteItem> iterateQuoteItem() {
        return items.iterator();
    }

    public void removeAllQuoteItem() {
        items.clear();
    }

    /**
     * Uses QuoteItem.equals and removes only the first match, returning false when nothing
     * matched.
     */
    public boolean removeQuoteItem(QuoteItem inQuoteItem) {
        return items.remove(inQuoteItem);
    }

    /**
     * ArrayList.remove(int) throws for a bad index and shifts later items down.
     */
    public QuoteItem removeQuoteItemAt(int index) {
        java.lang.Object obj = items.remove(index);
        return (QuoteItem) obj;
    }

    public void setQuoteItem(int index, QuoteItem inQuoteItem)
            throws java.lang.IndexOutOfBoundsException {
        // Rejects index == size, because set can only replace an existing item.
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setQuoteItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(index, inQuoteItem);
    }

    public void setQuoteItem(QuoteItem inQuoteItem[]) {
        // The list is emptied before the array length is read, so a null array leaves it empty and
        // then throws NullPointerException.
        items.clear();
        for (int i = 0; i < inQuoteItem.length; i++) {
            items.add(inQuoteItem[i]);
        }
    }
}
