package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

//A collection of date items.
public class Dates   implements Serializable {
    
	/**
	 * The backing list is created empty and is never reassigned, so it is never null. It is a
	 * plain ArrayList, so concurrent use needs outside locking.
	 */
	private List<DatesItem> items = new ArrayList<DatesItem>();
    
    /**
     * Constructor
     */
    public Dates() {
    }

    /**
     * @param  i
     * @param  datesItem
     * @exception  IndexOutOfBoundsException
     */
    public void addDatesItem(
		int i,
		DatesItem datesItem)
    throws java.lang.IndexOutOfBoundsException {
    	// The index may equal the current size, which appends. Below 0 or above the size, the list
    	// throws IndexOutOfBoundsException.
    	this.items.add(i, datesItem);
    }
    
    /**
     * @param  datesItem
     * @exception  IndexOutOfBoundsException
     */
    public void addDatesItem(
 		DatesItem datesItem)
    throws java.lang.IndexOutOfBoundsException {
    	this.items.add(datesItem);
    }    

     
    /**
     * Returns an enumeration of all the DatesItem elements
     * 
     * @return an Enumeration of DatesItem
     */
    public Enumeration<? extends DatesItem> enumerateDatesItem(
    ) {
        // A live view over the list: changing the list while enumerating fails with
        // ConcurrentModificationException.
        return Collections.enumeration(this.items);
    }
  
     
    /**
     * @param  i
     * @return DatesItem
     * @exception  IndexOutOfBoundsException
     */
    public DatesItem getDatesItem(
	int i)
    throws java.lang.IndexOutOfBoundsException {
       // check for index out of bounds
       if ((i < 0) || (i >= this.items.size())) {
          // On an empty list the message reads "[0..-1]".
          throw new IndexOutOfBoundsException(
          "getDatesItem: Index value '" + i + "' not in range [0.." + 
	     (this.items.size() - 1) + "]");
       }
       return this.items.get(i);
    }
    
    
     
    /**
     * @return DatesItem[]
     */
    public DatesItem[] getDatesItem(
    ) {
       DatesItem[] array = new DatesItem[0];
       // Returns a new array, so reordering it does not affect this collection. The elements
       // themselves are shared, not copied.
       return this.items.toArray(array);
    }
    
    
    /**
     *
     * 
     * @return  the current count of the DatesItem objects inside this collection
     */
    public int getDatesItemCount(
    ) {
       return this.items.size();
    }
        
     
    /**
     * Method iterateDatesItem.
     * @return Iterator
     */
    public Iterator<? extends DatesItem> iterateDatesItem(
    ) {
       // Removing through this iterator changes the collection itself.
       return this.items.iterator();
    }
    
     
    /**
     * Method removeAllDatesItem.
     */
    public void removeAllDatesItem(
    ) {
       this.items.clear();
    }
    
    
    /**
     * @param  datesItem
     * @return removed
     */
    public boolean removeDatesItem(
 	   DatesItem datesItem) {
       // Matches by equals. DatesItem does not override it, so only the same instance is removed,
       // and only its first occurrence.
       return this.items.remove(datesItem);
    }
    
    
    /**
     * @param  i
     * @return DatesItem
     */
    public DatesItem removeDatesItemAt(
 	   int i) {
       // No range check here; the list itself throws IndexOutOfBoundsException for a bad index.
       Object obj = this.items.remove(i);
       return (DatesItem) obj;
    }
    
    
    /**
     * @param  i
     * @param  datesItem
     * @exception  IndexOutOfBoundsException
     */
    public void setDatesItem(
		int i,
		DatesItem datesItem)
    	throws java.lang.IndexOutOfBoundsException {
        // check for index out of bounds
        if ((i < 0) || (i >= this.items.size())) {
           throw new IndexOutOfBoundsException(
              "setDatesItem: Index value '" + i + "' not in range [0.." + 
 	         (this.items.size() - 1) + "]");
        }
        // Unlike add, an index equal to the size is rejected here.
        this.items.set(i, datesItem);
    }
    
    
    /**
     * @param  datesItemArray
     */
    public void setDatesItem(
		DatesItem[] datesItemArray) {
        // -- copy array
        //  Removes all previously stored DatesItem objects
        this.items.clear();
        // Null elements are stored as given. A null array throws NullPointerException only after
        // the list has already been emptied.
        for (int i = 0; i < datesItemArray.length; i++) {
           this.items.add(datesItemArray[i]);
        }
    }
    

    
}
