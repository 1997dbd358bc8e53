package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements a class to create a StockOptionsGroup object.  This class should never be used externally
 *
 * @see StockOptionsGroup
 */
final class StockOptionsGroupCreator implements Parcelable.Creator {
    /**
     * Creates a StockOptionsGroup object from the Parcel
     *
     * @param in the Parcel
     * @return the resultant StockOptionsGroup object
     */
    @Override
    public StockOptionsGroup createFromParcel(Parcel in) {
        // The return type is narrowed from the raw interface's Object, so direct callers get a
        // StockOptionsGroup without casting.
        return create(in);
    }

    /**
     * Creates an array of StockOptionsGroup objects
     *
     * @param size the size of the array
     * @return the array
     */
    @Override
    public StockOptionsGroup[] newArray(int size) {
        // The array is a real StockOptionsGroup[] at runtime, so casting the result to that type
        // does not throw.
        return createArray(size);
    }

    /**
     * Implements the method for creating the StockOptionsGroup object
     *
     * @param in the Parcel
     * @return the resultant StockOptionsGroup
     */
    public StockOptionsGroup create(Parcel in) {
        return new StockOptionsGroup(in);
    }

    /**
     * Implements the method for creating the array of StockOptionsGroup objects
     *
     * @param size the size of the array
     * @return the array of StockOptionsGroup objects
     */
    public StockOptionsGroup[] createArray(int size) {
        return new StockOptionsGroup[size];
    }
}
