package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements a class for creating a cash award from Parcel input.  This class should never be called
 * externally
 *
 * @see android.os.Parcelable
 */
final class CashAwardCreator implements Parcelable.Creator {

    /**
     * Creates a CashAward from the Parcel
     * @param in the Parcel
     * @return the newly created object
     */
    @Override
    public Object createFromParcel(Parcel in) {
        // Goes through the typed reader, so this raw Creator still produces a CashAward even
        // though its signature only promises an Object.
        return readFromParcel(in);
    }

    /**
     *
     * @param size the size of the array
     * @return the array of CashAward objects
     */
    @Override
    public Object[] newArray(int size) {
        // The array is a real CashAward[] at runtime, so a caller that casts the result to
        // CashAward[] does not fail.
        return allocateArray(size);
    }

    /**
     * Implements the method for creating a new CashAward object from the Parcel
     * @param in the Parcel
     * @return the newly created object
     */
    public CashAward readFromParcel(Parcel in) {
        return new CashAward(in);
    }

    /**
     * Returns the array of CashAward objects
     * @param size the size of the array
     * @return the array of objects
     */
    public CashAward[] allocateArray(int size) {
        return new CashAward[size];
    }
}
