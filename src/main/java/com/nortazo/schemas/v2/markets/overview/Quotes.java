/*
 * Keeps an ordered, growable list of QuotesItem entries behind index-based add, get, set and
 * remove methods, plus array, Enumeration and Iterator views. Only the single-index get and set
 * check bounds themselves, throwing IndexOutOfBoundsException with the allowed range in the
 * message. The other index methods rely on the ArrayList's own checks.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Quotes implements Serializable {

    private List<QuotesItem> items = new ArrayList<QuotesItem>();

    public void addQuotesItem(int index, QuotesItem quotesItem) throws IndexOutOfBoundsException {
        items.add(index, quotesItem);
    }

    public void addQuotesItem(QuotesItem quotesItem) throws IndexOutOfBoundsException {
        items.add(quotesItem);
    }

    public Enumeration<? extends QuotesItem> enumerateQuotesItem() {
        return Collections.enumeration(items);
    }

    public QuotesItem getQuotesItem(int index) throws IndexOutOfBoundsException {
        // With an empty list the message reads range [0..-1], because size minus one is -1.
        if (index < 0 || index >= items.size()) throw new IndexOutOfBoundsException("getQuotesItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");

        return items.get(index);
    }

    public QuotesItem[] getQuotesItem() {
        // The zero-length array only supplies the element type, so toArray returns a new array
        // sized to the list, and editing that array leaves the list unchanged.
        QuotesItem[] array = new QuotesItem[0];
        return items.toArray(array);
    }

    public int getQuotesItemCount() {
        return items.size();
    }

    public Iterator<? extends QuotesItem> iterateQuotesItem() {
        return items.iterator();
    }

    public void removeAllQuotesItem() {
        items.clear();
    }

    public boolean removeQuotesItem(QuotesItem quotesItem) {
        return items.remove(quotesItem);
    }

    public QuotesItem removeQuotesItemAt(int index) {
        return items.remove(index);
    }

    public void setQuotesItem(int index, QuotesItem quotesItem) throws IndexOutOfBoundsException {
        if (index < 0 || index >= items.size()) throw new IndexOutOfBoundsException("setQuotesItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");

        items.set(index, quotesItem);
    }

    /**
     * Clears first and then appends each element in order, so the list ends as an exact copy of
     * the array, null entries included.
     */
    public void setQuotesItem(QuotesItem quotesItemArray[]) {
        items.clear();
        for (int i = 0; i < quotesItemArray.length; i++) {
            items.add(quotesItemArray[i]);
        }
    }

}
