package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements a class to create a StockAppreciationRightsGroup object.  This class should never be
 * used externally
 *
 * @see StockAppreciationRightsGroup
 */
final class StockAppreciationRightsGroupCreator implements Parcelable.Creator {
    /**
     * Creates a StockAppreciationRightsGroup object from the Parcel
     *
     * @param in the Parcel
     * @return the resultant StockAppreciationRightsGroup object
     */
    @Override
    public StockAppreciationRightsGroup createFromParcel(Parcel in) {
        // The return type is narrowed from the raw interface's Object, so direct callers get a
        // StockAppreciationRightsGroup without a cast.
        return create(in);
    }

    /**
     * Creates an array of StockAppreciationRightsGroup objects
     *
     * @param size the size of the array
     * @return the array
     */
    @Override
    public StockAppreciationRightsGroup[] newArray(int size) {
        // The array is a real StockAppreciationRightsGroup[] at runtime, so code casting the
        // result to that type does not throw.
        return createArray(size);
    }

    /**
     * Implements the method for creating the StockAppreciationRightsGroup object
     *
     * @param in the Parcel
     * @return the resultant StockAppreciationRightsGroup
     */
    public StockAppreciationRightsGroup create(Parcel in) {
        return new StockAppreciationRightsGroup(in);
    }

    /**
     * Implements the method for creating the array of StockAppreciationRightsGroup objects
     *
     * @param size the size of the array
     * @return the array of StockAppreciationRightsGroup objects
     */
    public StockAppreciationRightsGroup[] createArray(int size) {
        return new StockAppreciationRightsGroup[size];
    }
}
