/*
 * Wraps a string so it can be sorted by Comparable-based collections, ordered by the value's
 * case-sensitive lexicographic order.
 */
package com.fenratia.mobile.retail.billpay2;

public class SortableString implements Comparable {
    private String value;
    
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    public SortableString(String value) {
        this.value = value;
    }
    
    /**
     * Uppercase sorts first: "Zeta" precedes "alpha" because 'Z' is 90 and 'a' is 97. A null value
     * on either side throws NullPointerException.
     */
    public int compareValue(SortableString rhs) {
        return this.value.compareTo(rhs.value);
    }
    
    @Override
    public String toString() {
        return value;
    }
    
    @Override
    public int compareTo(Object o) {
        return compareValue((SortableString) o);
    }

}
