package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class QuotesAmericas
 */
@SuppressWarnings("all")
public class QuotesAmericas
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal list storage
     */
    private List<QuotesAmericasItem> items;


      //----------------/
     //- Constructors -/
    //----------------/

    public QuotesAmericas()
    {
        // Starts as an empty ArrayList and never becomes null. Order is insertion order, and
        // duplicates and nulls are allowed.
        this.items = new ArrayList<QuotesAmericasItem>();
    } //-- com.nortazo.schemas.v2.markets.indices.QuotesAmericas()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vQuotesAmericasItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesAmericasItem(int index, QuotesAmericasItem vQuotesAmericasItem)
        throws IndexOutOfBoundsException
    {
        // An index equal to the size appends. An index below zero or above the size throws
        // IndexOutOfBoundsException from the list itself.
        items.add(index, vQuotesAmericasItem);
    } //-- void addQuotesAmericasItem(int, QuotesAmericasItem) 

    /**
     * 
     * 
     * @param vQuotesAmericasItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesAmericasItem(QuotesAmericasItem vQuotesAmericasItem)
        throws IndexOutOfBoundsException
    {
        // This append never throws, despite the declared exception.
        items.add(vQuotesAmericasItem);
    } //-- void addQuotesAmericasItem(QuotesAmericasItem) 

    /**
     * Method enumerateQuotesAmericasItem.
     * 
     * @return an Enumeration over all QuotesAmericasItem elements
     */
    public java.util.Enumeration<? extends QuotesAmericasItem> enumerateQuotesAmericasItem()
    {
        // Walks the live list, so changing the list mid-enumeration can throw
        // ConcurrentModificationException.
        return Collections.enumeration(items);
    } //-- java.util.Enumeration<? extends QuotesAmericasItem> enumerateQuotesAmericasItem() 

    /**
     * Method getQuotesAmericasItem.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the QuotesAmericasItem at the given
     * index
     */
    public QuotesAmericasItem getQuotesAmericasItem(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // The upper bound shown is size minus one, so an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getQuotesAmericasItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        return items.get(index);
    } //-- QuotesAmericasItem getQuotesAmericasItem(int) 

    /**
     * Method getQuotesAmericasItem.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public QuotesAmericasItem[] getQuotesAmericasItem()
    {
        QuotesAmericasItem[] array = new QuotesAmericasItem[0];
        // toArray with an empty array returns a freshly sized array on each call. Reordering it
        // does not affect the list, but the items are the same objects.
        return this.items.toArray(array);
    } //-- QuotesAmericasItem[] getQuotesAmericasItem() 

    /**
     * Method getQuotesAmericasItemCount.
     * 
     * @return the size of this collection
     */
    public int getQuotesAmericasItemCount()
    {
        return items.size();
    } //-- int getQuotesAmericasItemCount() 

    /**
     * Method iterateQuotesAmericasItem.
     * 
     * @return an Iterator over all QuotesAmericasItem elements
     */
    public java.util.Iterator<? extends QuotesAmericasItem> iterateQuotesAmericasItem()
    {
        // Removing through this iterator removes from the list itself.
        return items.iterator();
    } //-- java.util.Iterator<? extends QuotesAmericasItem> iterateQuotesAmericasItem() 

    public void removeAllQuotesAmericasItem()
    {
        items.clear();
    } //-- void removeAllQuotesAmericasItem() 

    /**
     * 
     * 
     * @param vQuotesAmericasItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeQuotesAmericasItem(QuotesAmericasItem vQuotesAmericasItem)
    {
        // Removes only the first matching entry. QuotesAmericasItem keeps Object's equals, so only
        // the same instance matches.
        return items.remove(vQuotesAmericasItem);
    } //-- boolean removeQuotesAmericasItem(QuotesAmericasItem) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public QuotesAmericasItem removeQuotesAmericasItemAt(int index)
    {
        // There is no custom bounds check here. A bad index gets the list's own
        // IndexOutOfBoundsException, and later items move down one place.
        java.lang.Object obj = items.remove(index);
        return (QuotesAmericasItem) obj;
    } //-- QuotesAmericasItem removeQuotesAmericasItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vQuotesAmericasItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setQuotesAmericasItem(int index, QuotesAmericasItem vQuotesAmericasItem)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setQuotesAmericasItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        items.set(index, vQuotesAmericasItem);
    } //-- void setQuotesAmericasItem(int, QuotesAmericasItem) 

    /**
     * 
     * 
     * @param quotesAmericasItemArray
     */
    public void setQuotesAmericasItem(QuotesAmericasItem[] quotesAmericasItemArray)
    {
        //-- copy array
        items.clear();
        
        // The list is cleared before the array is touched. A null array therefore throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < quotesAmericasItemArray.length; i++) {
            items.add(quotesAmericasItemArray[i]);
        }
    } //-- void setQuotesAmericasItem(QuotesAmericasItem[]) 

}
