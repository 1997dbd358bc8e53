/*
 * An ordered, mutable list of StoriesItem entries, backed by an ArrayList created in the
 * constructor so the list is never null. Items can be added at the end or at an index, read by
 * index or as an array, walked with an Iterator or Enumeration, replaced, and removed. The
 * index-based get and set check bounds themselves and throw IndexOutOfBoundsException naming the
 * valid range, while the other index methods rely on the list's own checks. Duplicates and nulls
 * are stored as given.
 */
package com.nortazo.schemas.v2.stocks.news;

import java.util.Enumeration;

public class Stories implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private java.util.List<StoriesItem> items;

    //-----------------------
    // Methods
    //-----------------------
    public Stories() {
        super();
        // Creating the list here lets every other method use items without a null check.
        this.items = new java.util.ArrayList<StoriesItem>();
    } //-- com.nortazo.schemas.v2.stocks.news.Stories()

    public void addStoriesItem(int index, StoriesItem vStoriesItem)	throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size to append. With 3 items, index 3 appends, while
        // index 4 or -1 makes ArrayList.add throw IndexOutOfBoundsException.
        this.items.add(index, vStoriesItem);
    } //-- void addStoriesItem(int, com.nortazo.schemas.v2.stocks.news.StoriesItem) 

    public void addStoriesItem(StoriesItem vStoriesItem) throws java.lang.IndexOutOfBoundsException {
        this.items.add(vStoriesItem);
    } //-- void addStoriesItem(com.nortazo.schemas.v2.stocks.news.StoriesItem)

    public Enumeration<? extends StoriesItem> enumerateStoriesItem() {
        // Wraps an iterator over the live list. Changing the list while walking this enumeration,
        // or the iterator below, may raise ConcurrentModificationException.
        return java.util.Collections.enumeration(this.items);
    } //-- java.util.Enumeration<? extends com.nortazo.schemas.v2.stocks.news.StoriesItem> enumerateStoriesItem() 

    public StoriesItem getStoriesItem(int index) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this.items.size())) {
            // The message reports the valid range from the current size. With 3 items, index 5
            // reads "not in range [0..2]"; on an empty list every index fails and the range reads
            // [0..-1].
            throw new IndexOutOfBoundsException("getStoriesItem: Index value '" + index + "' not in range [0.." + (this.items.size() - 1) + "]");
        }

        return items.get(index);
    } //-- com.nortazo.schemas.v2.stocks.news.StoriesItem getStoriesItem(int) 

    public StoriesItem[] getStoriesItem() {
        int size = this.items.size();
        // The array is sized exactly, so toArray fills and returns this same array. An empty list
        // gives a zero-length array, never null, and the elements are shared with the list.
        StoriesItem[] mArray = new StoriesItem[size];
        mArray = this.items.toArray(mArray);
        return mArray;
    } //-- com.nortazo.schemas.v2.stocks.news.StoriesItem[] getStoriesItem() 

    public int getStoriesItemCount() {
        return this.items.size();
    } //-- int getStoriesItemCount() 

    public java.util.Iterator<? extends StoriesItem> iterateStoriesItem() {
        return this.items.iterator();
    } //-- java.util.Iterator<? extends com.nortazo.schemas.v2.stocks.news.StoriesItem> iterateStoriesItem()

    public void removeAllStoriesItem() {
        this.items.clear();
    } //-- void removeAllStoriesItem() 

    public boolean removeStoriesItem(StoriesItem vStoriesItem) {
        // Removes only the first matching entry and returns false if none matches. StoriesItem
        // defines no equals here, so matching is by object identity.
        return items.remove(vStoriesItem);
    } //-- boolean removeStoriesItem(com.nortazo.schemas.v2.stocks.news.StoriesItem) 

    public StoriesItem removeStoriesItemAt(int index) {
        // This method makes no bounds check of its own, so an out-of-range index surfaces as
        // ArrayList's IndexOutOfBoundsException. The cast always succeeds because the list holds
        // only StoriesItem.
        java.lang.Object obj = this.items.remove(index);
        return (StoriesItem) obj;
    } //-- com.nortazo.schemas.v2.stocks.news.StoriesItem removeStoriesItemAt(int) 

    public void setStoriesItem(int index, StoriesItem vStoriesItem) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this.items.size())) {
            // Same range message as getStoriesItem. Replacing requires an existing index, so this
            // cannot append.
            throw new IndexOutOfBoundsException("setStoriesItem: Index value '" + index + "' not in range [0.." + (this.items.size() - 1) + "]");
        }
        items.set(index, vStoriesItem);
    } //-- void setStoriesItem(int, com.nortazo.schemas.v2.stocks.news.StoriesItem) 

    public void setStoriesItem(StoriesItem[] vStoriesItemArray) {
        //-- copy array
        items.clear();

        // The old items are cleared before copying, so the array fully replaces them, and later
        // changes to the array do not reach the list. A null array throws NullPointerException
        // after the clear, leaving the list empty.
        for (int i = 0; i < vStoriesItemArray.length; i++) {
            this.items.add(vStoriesItemArray[i]);
		}
    } //-- void setStoriesItem(com.nortazo.schemas.v2.stocks.news.StoriesItem[]) 

}
