package com.nortazo.schemas.v2.markets.indices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class QuotesAsia
 */
@SuppressWarnings("all")
public class QuotesAsia
    implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal list storage
     */
    private List<QuotesAsiaItem> items;


      //----------------/
     //- Constructors -/
    //----------------/

    public QuotesAsia()
    {
        // Created empty and never null, so the count is 0 right after construction. Items keep
        // insertion order, and null or repeated entries are kept.
        this.items = new ArrayList<QuotesAsiaItem>();
    } //-- com.nortazo.schemas.v2.markets.indices.QuotesAsia()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vQuotesAsiaItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesAsiaItem(int index, QuotesAsiaItem vQuotesAsiaItem)
        throws IndexOutOfBoundsException
    {
        // Inserting at the current size appends. A negative index or one past the size makes the
        // list throw IndexOutOfBoundsException, and later items shift up.
        items.add(index, vQuotesAsiaItem);
    } //-- void addQuotesAsiaItem(int, QuotesAsiaItem) 

    /**
     * 
     * 
     * @param vQuotesAsiaItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addQuotesAsiaItem(QuotesAsiaItem vQuotesAsiaItem)
        throws IndexOutOfBoundsException
    {
        // Despite the declared exception, a plain append does not throw.
        items.add(vQuotesAsiaItem);
    } //-- void addQuotesAsiaItem(QuotesAsiaItem) 

    /**
     * Method enumerateQuotesAsiaItem.
     * 
     * @return an Enumeration over all QuotesAsiaItem elements
     */
    public java.util.Enumeration<? extends QuotesAsiaItem> enumerateQuotesAsiaItem()
    {
        // The enumeration is backed by the live list. Adding or removing items before it finishes
        // can cause ConcurrentModificationException.
        return Collections.enumeration(items);
    } //-- java.util.Enumeration<? extends QuotesAsiaItem> enumerateQuotesAsiaItem() 

    /**
     * Method getQuotesAsiaItem.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the QuotesAsiaItem at the given index
     */
    public QuotesAsiaItem getQuotesAsiaItem(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            // With an empty list the reported range is "[0..-1]", because the upper bound is size
            // minus one.
            throw new IndexOutOfBoundsException("getQuotesAsiaItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        return items.get(index);
    } //-- QuotesAsiaItem getQuotesAsiaItem(int) 

    /**
     * Method getQuotesAsiaItem.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public QuotesAsiaItem[] getQuotesAsiaItem()
    {
        QuotesAsiaItem[] array = new QuotesAsiaItem[0];
        // Each call returns a new array of exactly the list's size. The QuotesAsiaItem objects in
        // it are shared with the list.
        return this.items.toArray(array);
    } //-- QuotesAsiaItem[] getQuotesAsiaItem() 

    /**
     * Method getQuotesAsiaItemCount.
     * 
     * @return the size of this collection
     */
    public int getQuotesAsiaItemCount()
    {
        return items.size();
    } //-- int getQuotesAsiaItemCount() 

    /**
     * Method iterateQuotesAsiaItem.
     * 
     * @return an Iterator over all QuotesAsiaItem elements
     */
    public java.util.Iterator<? extends QuotesAsiaItem> iterateQuotesAsiaItem()
    {
        return items.iterator();
    } //-- java.util.Iterator<? extends QuotesAsiaItem> iterateQuotesAsiaItem() 

    public void removeAllQuotesAsiaItem()
    {
        items.clear();
    } //-- void removeAllQuotesAsiaItem() 

    /**
     * 
     * 
     * @param vQuotesAsiaItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeQuotesAsiaItem(QuotesAsiaItem vQuotesAsiaItem)
    {
        // Only the first matching entry goes. QuotesAsiaItem does not override equals, so a match
        // means the same instance.
        return items.remove(vQuotesAsiaItem);
    } //-- boolean removeQuotesAsiaItem(QuotesAsiaItem) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public QuotesAsiaItem removeQuotesAsiaItemAt(int index)
    {
        // Bounds are left to the list, whose IndexOutOfBoundsException lacks the custom message.
        // Items after the index move down.
        java.lang.Object obj = items.remove(index);
        return (QuotesAsiaItem) obj;
    } //-- QuotesAsiaItem removeQuotesAsiaItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vQuotesAsiaItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setQuotesAsiaItem(int index, QuotesAsiaItem vQuotesAsiaItem)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= items.size())) {
            throw new IndexOutOfBoundsException("setQuotesAsiaItem: Index value '" + index + "' not in range [0.." + (items.size() - 1) + "]");
        }
        
        items.set(index, vQuotesAsiaItem);
    } //-- void setQuotesAsiaItem(int, QuotesAsiaItem) 

    /**
     * 
     * 
     * @param quotesAsiaItemArray
     */
    public void setQuotesAsiaItem(QuotesAsiaItem[] quotesAsiaItemArray)
    {
        //-- copy array
        items.clear();
        
        // The clear runs before the length is read. A null array throws NullPointerException with
        // the list already emptied.
        for (int i = 0; i < quotesAsiaItemArray.length; i++) {
            items.add(quotesAsiaItemArray[i]);
        }
    } //-- void setQuotesAsiaItem(QuotesAsiaItem[]) 

}
