package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

// A collection of put/call pair items.
public class Pairs   implements Serializable {
	
	/**
	 * The backing list is created empty and is never reassigned, so it is never null. It is a
	 * plain ArrayList, so concurrent use needs outside locking.
	 */
	private List<PairsItem> items = new ArrayList<PairsItem>();
    
    /**
     * Constructor
     */
    public Pairs() {
    }

     
    /**
     * @param  i
     * @param  pairsItem
     * @exception  IndexOutOfBoundsException
     */
    public void addPairsItem(
	int i,
	PairsItem pairsItem)
    throws java.lang.IndexOutOfBoundsException {
    	// The index may equal the current size, which appends. Below 0 or above the size, the list
    	// throws IndexOutOfBoundsException.
    	this.items.add(i, pairsItem);
    }
    
    
     
    /**
     * @param  pairsItem
     * @exception  IndexOutOfBoundsException
     */
    public void addPairsItem(
	  PairsItem pairsItem)
    throws java.lang.IndexOutOfBoundsException {
    	this.items.add(pairsItem);
    }
       
    
     
    /**
     * Returns an enumeration of all the PairsItem elements 
     * @return an Enumeration of PairsItem
     */
    public Enumeration<? extends PairsItem> enumeratePairsItem(
    ) {
       // A live view over the list: changing the list while enumerating fails with
       // ConcurrentModificationException.
       return Collections.enumeration(this.items);
    }
    
   
     
    /**
     * @param  i
     * @return PairsItem
     * @exception  IndexOutOfBoundsException
     */
    public PairsItem getPairsItem(
	int i)
    throws java.lang.IndexOutOfBoundsException {
       // check for index out of bounds
       if ((i < 0) || (i >= this.items.size())) {
          // On an empty list the message reads "[0..-1]".
          throw new IndexOutOfBoundsException(
          "getPairsItem: Index value '" + i + "' not in range [0.." + 
	     (this.items.size() - 1) + "]");
       }
       return this.items.get(i);
    }
    
   
     
    /**
     * @return PairsItem[]
     */
    public PairsItem[] getPairsItem(
    ) {
       PairsItem[] array = new PairsItem[0];
       // Returns a new array, so reordering it leaves this collection unchanged. The elements are
       // shared, not copied.
       return this.items.toArray(array);
    }
    
   
     
    /**
     * Method getPairsItemCount.
     * @return int
     */
    public int getPairsItemCount(
    ) {
       return this.items.size();
    }
    
   
      
    /**
     * @return Iterator
     */
    public Iterator<? extends PairsItem> iteratePairsItem(
    ) {
       return this.items.iterator();
    }
    
   
     
    /**
     * Method removeAllPairsItem.
     */
    public void removeAllPairsItem(
    ) {
       this.items.clear();
    }
    
   
     
    /**
     * @param  pairsItem
     * @return removed
     */
    public boolean removePairsItem(
 	   PairsItem pairsItem) {
       // Matches by equals. PairsItem does not override it, so only the same instance is removed,
       // and only its first occurrence.
       return this.items.remove(pairsItem);
    }
    
     
    /**
     * @param  i
     * @return PairsItem
     */
    public PairsItem removePairsItemAt(
 	   int i) {
       // No range check here; the list itself throws IndexOutOfBoundsException for a bad index.
       Object obj = this.items.remove(i);
       return (PairsItem) obj;
    }
   
     
    /**
     * @param  i
     * @param  pairsItem
     * @exception  IndexOutOfBoundsException
     */
    public void setPairsItem(
	int i,
	PairsItem pairsItem)
    throws java.lang.IndexOutOfBoundsException {
        // check for index out of bounds
        if ((i < 0) || (i >= this.items.size())) {
            throw new IndexOutOfBoundsException(
              "setPairsItem: Index value '" + i + "' not in range [0.." + 
	         (this.items.size() - 1) + "]");
        }
        // Unlike add, an index equal to the size is rejected here.
        this.items.set(i, pairsItem);
    }
    
   
     
    /**
     * @param  pairsItemArray
     */
    public void setPairsItem(
	PairsItem[] pairsItemArray) {
       //  -- copy array
       this.items.clear();
       // Null elements are stored as given. A null array throws NullPointerException only after
       // the list has already been emptied.
       for (int i = 0; i < pairsItemArray.length; i++) {
          this.items.add(pairsItemArray[i]);
       }
    }
}
