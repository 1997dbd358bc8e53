/*
 * Keeps an ordered, growable list of PairsItem rows, which OptionsChain holds. Indexed get and set
 * check bounds themselves, while add and remove defer to ArrayList. Duplicates and nulls are
 * accepted.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class Pairs implements java.io.Serializable {
    private java.util.List<com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem> items = new java.util.ArrayList<com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem>();

    public PairsItem getPairsItem(int i) throws java.lang.IndexOutOfBoundsException {
        // Throws with the valid range in the message. Two items and index -1 give [0..1]; an empty
        // list gives [0..-1].
        if (i < 0 || i >= items.size()) {
            throw new java.lang.IndexOutOfBoundsException("getPairsItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(i);
    }

    public PairsItem[] getPairsItem() {
        PairsItem[]array = new PairsItem[0];
        // toArray fills a new array of the list's size. Reordering that array leaves the list
        // alone, but the elements are the same PairsItem objects.
        return items.toArray(array);
    }

    public void setPairsItem(int i, PairsItem _item) throws java.lang.IndexOutOfBoundsException {
        if (i < 0 || i >= items.size()) {
            throw new java.lang.IndexOutOfBoundsException("setPairsItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(i, _item);
    }

    public void setPairsItem(PairsItem[] items){
        // Emptying the list first makes this a full replacement. References are copied in, so the
        // caller's array stays separate from this list.
        this.items.clear();
        for(int i=0; i<items.length;i++) {
            this.items.add(items[i]);
        }
    }

    public int getPairsItemCount() {
        return items.size();
    }

    public void addPairsItem(PairsItem vPairsItem) throws java.lang.IndexOutOfBoundsException {
        items.add(vPairsItem);
    }

    public void addPairsItem(int i, PairsItem vPairsItem) throws java.lang.IndexOutOfBoundsException {
        items.add(i, vPairsItem);
    }

    public java.util.Enumeration<? extends com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem> enumeratePairsItem() {
        return java.util.Collections.enumeration(items);
    }

    public java.util.Iterator<? extends com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem> iteratePairsItem() {
        return items.iterator();
    }

    public boolean removePairsItem(PairsItem vPairsItem) {
        return items.remove(vPairsItem);
    }

    /**
     * Unlike getPairsItem, this has no check of its own. ArrayList throws
     * IndexOutOfBoundsException for a bad index and shifts later rows down by one.
     */
    public PairsItem removePairsItemAt(int i) {
        return items.remove(i);
    }

    public void removeAllPairsItem() {
        items.clear();
    }

}
