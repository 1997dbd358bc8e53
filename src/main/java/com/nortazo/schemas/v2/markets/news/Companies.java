/*
 * Holds the ordered CompaniesItem entries in a single ArrayList that starts empty and is never
 * reassigned. Callers can add, read, replace and remove entries by index or by object, copy them
 * out as an array, or walk them. Index reads and replacements check the range here and report the
 * valid span; other index operations rely on ArrayList.
 */
package com.nortazo.schemas.v2.markets.news;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class Companies implements Serializable
{
    //~ Instance/static variables ......................................................................................

    private List<CompaniesItem> items = new ArrayList<CompaniesItem>();

    //~ Methods ........................................................................................................

    /** add companiesItem at specified position */
    public void addCompaniesItem(final int i, final CompaniesItem companiesItem) throws IndexOutOfBoundsException
    {
        items.add(i, companiesItem);
    }

    /** add companiesItem at end */
    public void addCompaniesItem(final CompaniesItem companiesItem) throws IndexOutOfBoundsException
    {
        // Appending cannot go out of range. Null and duplicate items are stored as given and
        // counted by getCompaniesItemCount.
        items.add(companiesItem);
    }

    /** enumerate companiesItem */
    public Enumeration<? extends CompaniesItem> enumerateCompaniesItem()
    {
        return Collections.enumeration(items);
    }

    /** get companiesItem at specified position */
    public CompaniesItem getCompaniesItem(final int i) throws IndexOutOfBoundsException
    {
        if ((i < 0) || (i >= items.size()))
        {
            // The message reports the span from 0 to size minus 1. With 2 items it shows [0..1];
            // on an empty list it shows [0..-1].
            throw new IndexOutOfBoundsException("getCompaniesItem: Index value '" + i + "' not in range ["
                                                + "0.." + (items.size() - 1) + "]");
        }

        return (items.get(i));
    }

    /** get all companiesItem */
    public CompaniesItem[] getCompaniesItem()
    {
        CompaniesItem[] array = new CompaniesItem[0];

        return items.toArray(array);
    }

    /** get companiesItem count */
    public int getCompaniesItemCount()
    {
        return (items.size());
    }

    /** iterate companiesItem */
    public Iterator<? extends CompaniesItem> iterateCompaniesItem()
    {
        // The iterator walks the live list, and its remove deletes from this list directly.
        // Changing the list any other way while iterating makes the iterator throw
        // ConcurrentModificationException.
        return (items.iterator());
    }

    /** remove all companiesItem */
    public void removeAllCompaniesItem()
    {
        items.clear();
    }

    /** remove single companiesItem */
    public boolean removeCompaniesItem(final CompaniesItem companiesItem)
    {
        return (items.remove(companiesItem));
    }

    /** remove single companiesItem */
    public CompaniesItem removeCompaniesItemAt(final int i)
    {
        return (items.remove(i));
    }

    /** set element at specified position */
    public void setCompaniesItem(final int i, final CompaniesItem companiesItem) throws IndexOutOfBoundsException
    {
        if ((i < 0) || (i >= items.size()))
        {
            throw new IndexOutOfBoundsException("setCompaniesItem: Index value '" + i + "' not in range ["
                                                + "0.." + (items.size() - 1) + "]");
        }

        items.set(i, companiesItem);
    }

    /** replace all companiesItem */
    public void setCompaniesItem(final CompaniesItem[] companiesItem)
    {
        items.clear();

        // Items are copied in array order, nulls and duplicates included. Later changes to the
        // array do not affect the list, though both still point to the same item objects.
        for (int i = 0; i < companiesItem.length; i++)
        {
            items.add(companiesItem[i]);
        }
    }
}
