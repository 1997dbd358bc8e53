package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements a class for creating a vesting schedule hero tile from Parcel input.  This class should
 * never be called externally
 *
 * @see android.os.Parcelable
 */
final class VestingScheduleHeroTileCreator implements Parcelable.Creator {

    /**
     * Creates a VestingScheduleHeroTile from the Parcel
     *
     * @param in the Parcel
     * @return the newly created object
     */
    @Override
    public Object createFromParcel(Parcel in) {
        // Goes through the typed reader, so this raw Creator still produces a
        // VestingScheduleHeroTile while its signature only promises an Object.
        return readFromParcel(in);
    }

    /**
     * @param size the size of the array
     * @return the array of VestingScheduleHeroTile objects
     */
    @Override
    public Object[] newArray(int size) {
        // The array is a real VestingScheduleHeroTile[] at runtime, so casting the Object[] result
        // to that type does not throw.
        return allocateArray(size);
    }

    /**
     * Implements the method for creating a new VestingScheduleHeroTile object from the Parcel
     *
     * @param in the Parcel
     * @return the newly created object
     */
    public VestingScheduleHeroTile readFromParcel(Parcel in) {
        return new VestingScheduleHeroTile(in);
    }

    /**
     * Returns the array of VestingScheduleHeroTile objects
     *
     * @param size the size of the array
     * @return the array of objects
     */
    public VestingScheduleHeroTile[] allocateArray(int size) {
        return new VestingScheduleHeroTile[size];
    }
}
