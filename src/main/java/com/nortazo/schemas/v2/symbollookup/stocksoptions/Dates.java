/*
 * Keeps an ordered, growable list of DatesItem entries behind indexed get and set, add, remove,
 * array and iteration methods; ExpirationDates holds one of these. Positions count from zero, and
 * duplicates and nulls are accepted, because each add goes straight to the ArrayList.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class Dates implements java.io.Serializable {
    private java.util.List<com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem> items = new java.util.ArrayList<com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem>();

    public DatesItem getDatesItem(int i) throws java.lang.IndexOutOfBoundsException {
        // The explicit check builds a message that names the valid range. With 3 items, index 5
        // reports [0..2]; an empty list reports [0..-1].
        if (i < 0 || i >= items.size()) {
            throw new java.lang.IndexOutOfBoundsException("getDatesItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]");
        }
        return items.get(i);
    }

    public DatesItem[] getDatesItem() {
        DatesItem[]array = new DatesItem[0];
        return items.toArray(array);
    }

    public void setDatesItem(int i, DatesItem _item) throws java.lang.IndexOutOfBoundsException {
        if (i < 0 || i >= items.size()) {
            throw new java.lang.IndexOutOfBoundsException("setDatesItem: Index value '" + i + "' not in range [0.." + (items.size() - 1) + "]");
        }
        items.set(i, _item);
    }

    public void setDatesItem(DatesItem[] items){
        // Clearing first makes this a replace, not an append. References are copied one by one, so
        // later changes to the passed array are not seen here.
        this.items.clear();
        for(int i=0; i<items.length;i++) {
            this.items.add(items[i]);
        }
    }

    public int getDatesItemCount() {
        return items.size();
    }

    public void addDatesItem(DatesItem vDatesItem) throws java.lang.IndexOutOfBoundsException {
        items.add(vDatesItem);
    }

    public void addDatesItem(int i, DatesItem vDatesItem) throws java.lang.IndexOutOfBoundsException {
        // There is no check of its own. ArrayList accepts i from 0 to size inclusive, where i
        // equal to size appends, and throws IndexOutOfBoundsException for anything else.
        items.add(i, vDatesItem);
    }

    public java.util.Enumeration<? extends com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem> enumerateDatesItem() {
        return java.util.Collections.enumeration(items);
    }

    public java.util.Iterator<? extends com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem> iterateDatesItem() {
        return items.iterator();
    }

    public boolean removeDatesItem(DatesItem vDatesItem) {
        return items.remove(vDatesItem);
    }

    public DatesItem removeDatesItemAt(int i) {
        return items.remove(i);
    }

    public void removeAllDatesItem() {
        items.clear();
    }

}
