/*
 * Keeps an ordered, growable sequence of MarketMoversOutputListItem entries in one ArrayList that
 * starts empty and is never replaced. Reads and writes by index check the range here and report
 * the valid span. Inserts and removals by index rely on the ArrayList's own bounds checks. Bulk
 * replacement clears the list and then copies the given array in order.
 */
package com.nortazo.schemas.v2.markets.movers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class MarketMoversOutputList implements Serializable {
    //~ Instance/static variables ......................................................................................

    private List<MarketMoversOutputListItem> items = new ArrayList<MarketMoversOutputListItem>();

    //~ Methods ........................................................................................................

    /** add marketMoversOutputListItem at specified position */
    public void addMarketMoversOutputListItem(final int i, final MarketMoversOutputListItem marketMoversOutputListItem)
        throws IndexOutOfBoundsException {
        // ArrayList accepts any index from 0 to the current size inclusive and shifts later items
        // right. With 3 items, index 3 appends and index 4 throws IndexOutOfBoundsException.
        items.add(i, marketMoversOutputListItem);
    }

    /** add marketMoversOutputListItem at end */
    public void addMarketMoversOutputListItem(final MarketMoversOutputListItem marketMoversOutputListItem)
        throws IndexOutOfBoundsException {
        items.add(marketMoversOutputListItem);
    }

    /** enumerate marketMoversOutputListItem */
    public Enumeration<? extends MarketMoversOutputListItem> enumerateMarketMoversOutputListItem() {
        return Collections.enumeration(items);
    }

    /** get marketMoversOutputListItem at specified position */
    public MarketMoversOutputListItem getMarketMoversOutputListItem(final int i) throws IndexOutOfBoundsException {
        // The check is done here so the message names this method and the valid span. With 3 items
        // it reads [0..2]; on an empty list it reads [0..-1].
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException("getMarketMoversOutputListItem: Index value '" + i
                + "' not in range [0.." + (items.size() - 1) + "]");
        }

        return (items.get(i));
    }

    /** get all marketMoversOutputListItem */
    public MarketMoversOutputListItem[] getMarketMoversOutputListItem() {
        MarketMoversOutputListItem[] array = new MarketMoversOutputListItem[0];

        return items.toArray(array);
    }

    /** get marketMoversOutputListItem count */
    public int getMarketMoversOutputListItemCount() {
        return (items.size());
    }

    /** iterate marketMoversOutputListItem */
    public Iterator<? extends MarketMoversOutputListItem> iterateMarketMoversOutputListItem() {
        return (items.iterator());
    }

    /** remove all marketMoversOutputListItem */
    public void removeAllMarketMoversOutputListItem() {
        items.clear();
    }

    /** remove single marketMoversOutputListItem */
    public boolean removeMarketMoversOutputListItem(final MarketMoversOutputListItem marketMoversOutputListItem) {
        return (items.remove(marketMoversOutputListItem));
    }

    /** remove single marketMoversOutputListItem */
    public MarketMoversOutputListItem removeMarketMoversOutputListItemAt(final int i) {
        // Because i is a primitive int, this binds to ArrayList.remove(int), not remove(Object).
        // It returns the removed item, shifts later items left, and throws
        // IndexOutOfBoundsException when i is out of range.
        return (items.remove(i));
    }

    /** set element at specified position */
    public void setMarketMoversOutputListItem(final int i, final MarketMoversOutputListItem marketMoversOutputListItem)
        throws IndexOutOfBoundsException {
        // Unlike insertion, replacement rejects an i equal to the size, so it can never grow the
        // list.
        if ((i < 0) || (i >= items.size())) {
            throw new IndexOutOfBoundsException("setMarketMoversOutputListItem: Index value '" + i
                + "' not in range [0.." + (items.size() - 1) + "]");
        }

        items.set(i, marketMoversOutputListItem);
    }

    /** replace all marketMoversOutputListItem */
    public void setMarketMoversOutputListItem(final MarketMoversOutputListItem[] marketMoversOutputListItem) {
        // The list is emptied before the array is read, so a null array throws
        // NullPointerException after the old items are already gone.
        items.clear();

        for (int i = 0; i < marketMoversOutputListItem.length; i++) {
            items.add(marketMoversOutputListItem[i]);
        }
    }
}
