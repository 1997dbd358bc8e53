/*
 * Creates an EmployeeStockPurchasePlanGroup from a Parcel by calling its protected Parcel
 * constructor, and allocates null-filled arrays of the group type.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

final class EmployeeStockPurchasePlanGroupCreator implements Parcelable.Creator<EmployeeStockPurchasePlanGroup> {
    @Override
    public EmployeeStockPurchasePlanGroup createFromParcel(Parcel source) {
        return new EmployeeStockPurchasePlanGroup(source);
    }

    @Override
    public EmployeeStockPurchasePlanGroup[] newArray(int size) {
        return new EmployeeStockPurchasePlanGroup[size];
    }
}
