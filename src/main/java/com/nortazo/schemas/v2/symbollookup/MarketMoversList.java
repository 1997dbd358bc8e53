package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class MarketMoversList.
 */
public class MarketMoversList implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field items
     */
    private List<MarketMoversListItem> items = new ArrayList<MarketMoversListItem>();


      //----------------/
     //- Constructors -/
    //----------------/

    public MarketMoversList() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vMarketMoversListItem
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMarketMoversListItem(
            final int index,
            final MarketMoversListItem vMarketMoversListItem)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts and shifts later items right. The index may equal the size, which appends, so
        // the valid range is 0..size, one wider than for get and set.
        this.items.add(index, vMarketMoversListItem);
    } //-- void addMarketMoversListItem(int, MarketMoversListItem) 

    /**
     * 
     * 
     * @param vMarketMoversListItem
     */
    public void addMarketMoversListItem(final MarketMoversListItem vMarketMoversListItem)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate items are accepted, because ArrayList allows
        // both.
        items.add(vMarketMoversListItem);
    } //-- void addMarketMoversListItem(MarketMoversListItem) 

    /**
     * Method enumerateMarketMoversListItem.
     * 
     * @return an Enumeration over all
     * MarketMoversListItem elements
     */
    public java.util.Enumeration<? extends MarketMoversListItem> enumerateMarketMoversListItem(
    ) {
        // The Enumeration walks the live list. Adding or removing items while it is in use makes
        // it fail with ConcurrentModificationException.
        return java.util.Collections.enumeration(items);
    } //-- java.util.Enumeration<? extends MarketMoversListItem> enumerateMarketMoversListItem() 

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public MarketMoversListItem getMarketMoversListItem(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // Checked up front so the message names this method. For an empty list, the reported
            // range reads [0..-1].
            throw new IndexOutOfBoundsException("getMarketMoversListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }

        return items.get(index);
    } //-- MarketMoversListItem getMarketMoversListItem(int) 

    /**
     * Method getMarketMoversListItem.Returns the contents of
     * the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public MarketMoversListItem[] getMarketMoversListItem() {
        // A zero-length array makes toArray allocate a new array of exactly the list's size.
        // Callers get their own array, though the items in it are shared.
        MarketMoversListItem[] array = new MarketMoversListItem[0];
        return this.items.toArray(array);
    } //-- MarketMoversListItem[] getMarketMoversListItem() 

    /**
     * Method getMarketMoversListItemCount.
     * 
     * @return the size of this collection
     */
    public int getMarketMoversListItemCount(
    ) {
        return items.size();
    } //-- int getMarketMoversListItemCount() 

    /**
     * Method iterateMarketMoversListItem.
     * 
     * @return an Iterator over all
     * MarketMoversListItem elements
     */
    public java.util.Iterator<? extends MarketMoversListItem> iterateMarketMoversListItem(
    ) {
        // Live iterator. Its remove() deletes from this list, and any other change to the list
        // during iteration makes it fail.
        return items.iterator();
    } //-- java.util.Iterator<? extends MarketMoversListItem> iterateMarketMoversListItem() 

    public void removeAllMarketMoversListItem(
    ) {
        items.clear();
    } //-- void removeAllMarketMoversListItem() 

    /**
     * Method removeMarketMoversListItem.
     * 
     * @param vMarketMoversListItem
     * @return true if the object was removed from the
     * collection.
     */
    public boolean removeMarketMoversListItem(final MarketMoversListItem vMarketMoversListItem) {
        // Removes only the first element equal to the argument by equals. Later duplicates stay.
        return items.remove(vMarketMoversListItem);
    } //-- boolean removeMarketMoversListItem(MarketMoversListItem) 

    /**
     * Method removeMarketMoversListItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public MarketMoversListItem removeMarketMoversListItemAt(final int index) {
        // No explicit bound check, so ArrayList itself throws IndexOutOfBoundsException outside
        // 0..size-1. Later items shift left.
        Object obj = items.remove(index);
        return (MarketMoversListItem) obj;
    } //-- MarketMoversListItem removeMarketMoversListItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vMarketMoversListItem
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMarketMoversListItem(
            final int index,
            final MarketMoversListItem vMarketMoversListItem)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // Unlike the indexed add, set cannot extend the list: the index must be below the
            // current size.
            throw new IndexOutOfBoundsException("setMarketMoversListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }

        items.set(index, vMarketMoversListItem);
    } //-- void setMarketMoversListItem(int, MarketMoversListItem) 

    /**
     * 
     * 
     * @param vMarketMoversListItemArray
     */
    public void setMarketMoversListItem(final MarketMoversListItem[] vMarketMoversListItemArray) {
        //-- copy array
        items.clear();

        // The list is already cleared here, so a null array throws after emptying it. Null entries
        // in the array are added as they are.
        for (int i = 0; i < vMarketMoversListItemArray.length; i++) {
                this.items.add(vMarketMoversListItemArray[i]);
        }
    } //-- void setMarketMoversListItem(MarketMoversListItem[]) 

}
