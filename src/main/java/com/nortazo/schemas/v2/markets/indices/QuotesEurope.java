package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class QuotesEurope
 */
@SuppressWarnings("all")
public class QuotesEurope
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal list storage
     */
    private List<QuotesEuropeItem> items;


      //----------------/
     //- Constructors -/
    //----------------/

    public QuotesEurope()
    {
        // The list begins empty and is never null, so every accessor works at once. Insertion
        // order is kept, and duplicates and nulls are allowed.
        this.items = new ArrayList<QuotesEuropeItem>();
    } //-- com.nortazo.schemas.v2.markets.indices.QuotesEurope()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vQuotesEuropeItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesEuropeItem(int index, QuotesEuropeItem vQuotesEuropeItem)
        throws IndexOutOfBoundsException
    {
        // Index equal to the size appends. Below zero or above the size, the list throws
        // IndexOutOfBoundsException, and later items shift right.
        items.add(index, vQuotesEuropeItem);
    } //-- void addQuotesEuropeItem(int, QuotesEuropeItem) 

    /**
     * 
     * 
     * @param vQuotesEuropeItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesEuropeItem(QuotesEuropeItem vQuotesEuropeItem)
        throws IndexOutOfBoundsException
    {
        // Appending never throws, whatever the signature declares.
        items.add(vQuotesEuropeItem);
    } //-- void addQuotesEuropeItem(QuotesEuropeItem) 

    /**
     * Method enumerateQuotesEuropeItem.
     * 
     * @return an Enumeration over all QuotesEuropeItem elements
     */
    public java.util.Enumeration<? extends QuotesEuropeItem> enumerateQuotesEuropeItem()
    {
        // Enumerates the live list. A structural change before it completes can make it throw
        // ConcurrentModificationException.
        return Collections.enumeration(items);
    } //-- java.util.Enumeration<? extends QuotesEuropeItem> enumerateQuotesEuropeItem() 

    /**
     * Method getQuotesEuropeItem.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the QuotesEuropeItem at the given index
     */
    public QuotesEuropeItem getQuotesEuropeItem(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // Upper bound is size minus one, so an empty list gives the message "[0..-1]".
            throw new IndexOutOfBoundsException("getQuotesEuropeItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        return items.get(index);
    } //-- QuotesEuropeItem getQuotesEuropeItem(int) 

    /**
     * Method getQuotesEuropeItem.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public QuotesEuropeItem[] getQuotesEuropeItem()
    {
        QuotesEuropeItem[] array = new QuotesEuropeItem[0];
        // The zero-length argument makes toArray allocate a right-sized array each call. Changing
        // the array does not change the list, but the items are shared.
        return this.items.toArray(array);
    } //-- QuotesEuropeItem[] getQuotesEuropeItem() 

    /**
     * Method getQuotesEuropeItemCount.
     * 
     * @return the size of this collection
     */
    public int getQuotesEuropeItemCount()
    {
        return items.size();
    } //-- int getQuotesEuropeItemCount() 

    /**
     * Method iterateQuotesEuropeItem.
     * 
     * @return an Iterator over all QuotesEuropeItem elements
     */
    public java.util.Iterator<? extends QuotesEuropeItem> iterateQuotesEuropeItem()
    {
        // Calling remove on this iterator deletes the entry from the list.
        return items.iterator();
    } //-- java.util.Iterator<? extends QuotesEuropeItem> iterateQuotesEuropeItem() 

    public void removeAllQuotesEuropeItem()
    {
        items.clear();
    } //-- void removeAllQuotesEuropeItem() 

    /**
     * 
     * 
     * @param vQuotesEuropeItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeQuotesEuropeItem(QuotesEuropeItem vQuotesEuropeItem)
    {
        // Removes the first equal entry only. QuotesEuropeItem inherits Object's equals, so only
        // the identical instance is removed.
        return items.remove(vQuotesEuropeItem);
    } //-- boolean removeQuotesEuropeItem(QuotesEuropeItem) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public QuotesEuropeItem removeQuotesEuropeItemAt(int index)
    {
        // No custom bounds check here. The list throws its own IndexOutOfBoundsException for a bad
        // index, and later items shift left.
        java.lang.Object obj = items.remove(index);
        return (QuotesEuropeItem) obj;
    } //-- QuotesEuropeItem removeQuotesEuropeItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vQuotesEuropeItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setQuotesEuropeItem(int index, QuotesEuropeItem vQuotesEuropeItem)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setQuotesEuropeItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        items.set(index, vQuotesEuropeItem);
    } //-- void setQuotesEuropeItem(int, QuotesEuropeItem) 

    /**
     * 
     * 
     * @param quotesEuropeItemArray
     */
    public void setQuotesEuropeItem(QuotesEuropeItem[] quotesEuropeItemArray)
    {
        //-- copy array
        items.clear();
        
        // Clearing happens before the array is read. A null array throws NullPointerException and
        // leaves the list empty.
        for (int i = 0; i < quotesEuropeItemArray.length; i++) {
            items.add(quotesEuropeItemArray[i]);
        }
    } //-- void setQuotesEuropeItem(QuotesEuropeItem[]) 

}
