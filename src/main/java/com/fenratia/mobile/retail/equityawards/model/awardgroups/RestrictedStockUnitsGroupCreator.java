/*
 * Rebuilds RestrictedStockUnitsGroup objects from a Parcel; its interface methods declare the
 * concrete return types and forward to create and createArray.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

final class RestrictedStockUnitsGroupCreator implements Parcelable.Creator {
    @Override
    public RestrictedStockUnitsGroup createFromParcel(Parcel in) {
        return create(in);
    }

    @Override
    public RestrictedStockUnitsGroup[] newArray(int size) {
        return createArray(size);
    }

    /**
     * Delegates all field reading to the group's Parcel constructor.
     */
    public RestrictedStockUnitsGroup create(Parcel in){
        return new RestrictedStockUnitsGroup(in);
    }

    public RestrictedStockUnitsGroup[] createArray(int size){
        return new RestrictedStockUnitsGroup[size];
    }
}
