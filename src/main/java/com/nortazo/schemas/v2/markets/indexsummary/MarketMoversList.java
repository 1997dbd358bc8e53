package com.nortazo.schemas.v2.markets.indexsummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class MarketMoversList
 */
@SuppressWarnings("all")
public class MarketMoversList
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal list storage
     */
    private List<MarketMoversListItem> items;


      //----------------/
     //- Constructors -/
    //----------------/

    public MarketMoversList()
    {
        // The list starts empty and is never null, so the count and array calls work right after
        // construction. It keeps insertion order and allows duplicates and null entries.
        this.items = new ArrayList<MarketMoversListItem>();
    } //-- com.nortazo.schemas.v2.markets.indexsummary.MarketMoversList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vMarketMoversListItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMarketMoversListItem(int index, MarketMoversListItem vMarketMoversListItem)
        throws IndexOutOfBoundsException
    {
        // The index may equal the current size, which appends. Below zero or above the size, the
        // list throws IndexOutOfBoundsException. Later items shift up by one.
        items.add(index, vMarketMoversListItem);
    } //-- void addMarketMoversListItem(int, MarketMoversListItem) 

    /**
     * 
     * 
     * @param vMarketMoversListItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMarketMoversListItem(MarketMoversListItem vMarketMoversListItem)
        throws IndexOutOfBoundsException
    {
        // Appending never throws, despite the declared exception.
        items.add(vMarketMoversListItem);
    } //-- void addMarketMoversListItem(MarketMoversListItem) 

    /**
     * Method enumerateMarketMoversListItem.
     * 
     * @return an Enumeration over all MarketMoversListItem
     * elements
     */
    public java.util.Enumeration<? extends MarketMoversListItem> enumerateMarketMoversListItem()
    {
        // The enumeration reads the live list. Changing the list before it is finished can make it
        // throw ConcurrentModificationException.
        return Collections.enumeration(items);
    } //-- java.util.Enumeration<? extends MarketMoversListItem> enumerateMarketMoversListItem() 

    /**
     * Method getMarketMoversListItem.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the MarketMoversListItem at the given
     * index
     */
    public MarketMoversListItem getMarketMoversListItem(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // The upper bound shown is size minus one, so an empty list reports "not in range
            // [0..-1]".
            throw new IndexOutOfBoundsException("getMarketMoversListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        return items.get(index);
    } //-- MarketMoversListItem getMarketMoversListItem(int) 

    /**
     * Method getMarketMoversListItem.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public MarketMoversListItem[] getMarketMoversListItem()
    {
        MarketMoversListItem[] array = new MarketMoversListItem[0];
        // With a zero-length array, toArray returns a new array of the exact size on each call.
        // Reordering it leaves the list alone, but the items are the same objects.
        return this.items.toArray(array);
    } //-- MarketMoversListItem[] getMarketMoversListItem() 

    /**
     * Method getMarketMoversListItemCount.
     * 
     * @return the size of this collection
     */
    public int getMarketMoversListItemCount()
    {
        return items.size();
    } //-- int getMarketMoversListItemCount() 

    /**
     * Method iterateMarketMoversListItem.
     * 
     * @return an Iterator over all MarketMoversListItem elements
     */
    public java.util.Iterator<? extends MarketMoversListItem> iterateMarketMoversListItem()
    {
        // The iterator's remove deletes from this list itself.
        return items.iterator();
    } //-- java.util.Iterator<? extends MarketMoversListItem> iterateMarketMoversListItem() 

    public void removeAllMarketMoversListItem()
    {
        items.clear();
    } //-- void removeAllMarketMoversListItem() 

    /**
     * 
     * 
     * @param vMarketMoversListItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeMarketMoversListItem(MarketMoversListItem vMarketMoversListItem)
    {
        // Removes only the first entry equal to the argument. MarketMoversListItem keeps Object's
        // equals, so only the same instance matches.
        return items.remove(vMarketMoversListItem);
    } //-- boolean removeMarketMoversListItem(MarketMoversListItem) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public MarketMoversListItem removeMarketMoversListItemAt(int index)
    {
        // There is no custom bounds check here. A bad index gets the list's own
        // IndexOutOfBoundsException, and later items move down one place.
        java.lang.Object obj = items.remove(index);
        return (MarketMoversListItem) obj;
    } //-- MarketMoversListItem removeMarketMoversListItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vMarketMoversListItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMarketMoversListItem(int index, MarketMoversListItem vMarketMoversListItem)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setMarketMoversListItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        items.set(index, vMarketMoversListItem);
    } //-- void setMarketMoversListItem(int, MarketMoversListItem) 

    /**
     * 
     * 
     * @param marketMoversListItemArray
     */
    public void setMarketMoversListItem(MarketMoversListItem[] marketMoversListItemArray)
    {
        //-- copy array
        items.clear();
        
        // The list is cleared before the array is read. A null array therefore throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < marketMoversListItemArray.length; i++) {
            items.add(marketMoversListItemArray[i]);
        }
    } //-- void setMarketMoversListItem(MarketMoversListItem[]) 

}
