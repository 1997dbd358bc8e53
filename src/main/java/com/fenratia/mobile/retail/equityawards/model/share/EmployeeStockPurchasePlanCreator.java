/*
 * Creates an EmployeeStockPurchasePlan by passing the parcel to its Parcel constructor, and
 * allocates null-filled arrays of that type when a typed array is read back.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;

final class EmployeeStockPurchasePlanCreator implements Parcelable.Creator<EmployeeStockPurchasePlan> {

    @Override
    public EmployeeStockPurchasePlan createFromParcel(Parcel source) {
        return new EmployeeStockPurchasePlan(source);
    }

    @Override
    public EmployeeStockPurchasePlan[] newArray(int size) {
        return new EmployeeStockPurchasePlan[size];
    }
}
