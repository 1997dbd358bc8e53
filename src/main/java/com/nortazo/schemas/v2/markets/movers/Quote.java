/*
 * Wraps an ArrayList of QuoteItem entries that starts empty and stays the same list object for the
 * life of the instance. Access is offered by index, as a copied array, by count, and through an
 * Enumeration or Iterator over the live list. Index reads and index replacements check bounds
 * here; inserts and index removals defer to ArrayList.
 */
package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Quote implements Serializable {
    //~ Instance/static variables ......................................................................................

    private List<QuoteItem> items = new ArrayList<QuoteItem>();

    //~ Methods ........................................................................................................

    /**
     * add quoteItem at specified position
     */
    public void addQuoteItem(final int i, final QuoteItem quoteItem) throws IndexOutOfBoundsException {
        items.add(i, quoteItem);
    }

    /**
     * add quoteItem at end
     */
    public void addQuoteItem(final QuoteItem quoteItem) throws IndexOutOfBoundsException {
        items.add(quoteItem);
    }

    /**
     * enumerate quoteItem
     */
    public Enumeration<? extends QuoteItem> enumerateQuoteItem() {
        // The Enumeration is backed by an iterator over the live list. Adding or removing items
        // while it is in use makes its next step throw ConcurrentModificationException.
        return Collections.enumeration(items);
    }

    /**
     * get quoteItem at specified position
     */
    public QuoteItem getQuoteItem(final int i) throws IndexOutOfBoundsException {
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException(
                "getQuoteItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]"
            );
        }

        return (items.get(i));
    }

    /**
     * get all quoteItem
     */
    public QuoteItem[] getQuoteItem() {
        QuoteItem[] array = new QuoteItem[0];

        // A zero-length array makes toArray allocate a new array of exactly size() elements.
        // Writing into the returned array or resizing it leaves this list unchanged.
        return items.toArray(array);
    }

    /**
     * get quoteItem count
     */
    public int getQuoteItemCount() {
        return (items.size());
    }

    /**
     * iterate quoteItem
     */
    public Iterator<? extends QuoteItem> iterateQuoteItem() {
        return (items.iterator());
    }

    /**
     * remove all quoteItem
     */
    public void removeAllQuoteItem() {
        items.clear();
    }

    /**
     * remove single quoteItem
     */
    public boolean removeQuoteItem(final QuoteItem quoteItem) {
        // Only the first item equal to the argument is removed. QuoteItem, as shown, does not
        // override equals, so matching is by identity, and false means the object was not in the
        // list.
        return (items.remove(quoteItem));
    }

    /**
     * remove single quoteItem
     */
    public QuoteItem removeQuoteItemAt(final int i) {
        return (items.remove(i));
    }

    /**
     * set element at specified position
     */
    public void setQuoteItem(final int i, final QuoteItem quoteItem) throws IndexOutOfBoundsException {
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException(
                "setQuoteItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]"
            );
        }

        items.set(i, quoteItem);
    }

    /**
     * replace all quoteItem
     */
    public void setQuoteItem(final QuoteItem[] quoteItem) {
        items.clear();

        for (int i = 0; i < quoteItem.length; i++) {
            items.add(quoteItem[i]);
        }
    }
}
