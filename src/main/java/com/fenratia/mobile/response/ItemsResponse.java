/*
 * Service response that carries an array of account entries next to the inherited error. equals
 * and hashCode combine the superclass result with the array contents. Instance guard fields stop
 * them from recursing forever when the object graph loops back to this response.
 */
package com.fenratia.mobile.response;

import com.fenratia.mobile.domainmodel.positions.AccountEntry;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class ItemsResponse extends ServiceResponse implements java.io.Serializable {


    private AccountEntry[] items;

    public ItemsResponse() {
    }

    public ItemsResponse(com.fenratia.mobile.domainmodel.common.Error error,
                         AccountEntry[] items) {
        super(error);
        this.items = items;
    }


    /**
     * Gets the items value for this ItemsResponse.
     *
     * @return items
     */
    public AccountEntry[] getItems() {
        // Returns the stored array itself, so changes made to it by callers show up in this
        // response.
        return items;
    }


    /**
     * Sets the items value for this ItemsResponse.
     *
     * @param items
     */
    public void setItems(AccountEntry[] items) {
        this.items = items;
    }

    // Guards against endless recursion while comparing cyclic object graphs.
    private java.lang.Object __equalsCalc = null;

    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ItemsResponse)) return false;
        ItemsResponse other = (ItemsResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // When a comparison on this object is already running, a cycle has led back here. The
        // result is then only whether the same object is being compared again, and the comparison
        // does not recurse.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard is set before the superclass and element comparisons, so any re-entry through
        // them hits the check above. It is cleared below so later calls compare normally.
        __equalsCalc = obj;
        boolean _equals;
        // Two null arrays count as equal. Otherwise Arrays.equals compares length and then each
        // pair of elements with their equals.
        _equals = super.equals(obj) &&
                ((this.items == null && other.getItems() == null) ||
                        (this.items != null &&
                                java.util.Arrays.equals(this.items, other.getItems())));
        __equalsCalc = null;
        return _equals;
    }

    // Guards against endless recursion while hashing cyclic object graphs.
    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // Re-entry through a cycle adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the superclass hash plus the hashCode of each element that is non-null and
        // not itself an array, so element order does not change it. Example: a super hash of 10
        // and elements hashing to 3 and 5 give 18.
        int _hashCode = super.hashCode();
        if (getItems() != null) {
            for (int i = 0;
                 i < java.lang.reflect.Array.getLength(getItems());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getItems(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
