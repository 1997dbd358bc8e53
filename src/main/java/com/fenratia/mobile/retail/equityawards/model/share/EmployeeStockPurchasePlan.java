package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EmployeeStockPurchasePlan
 */
public class EmployeeStockPurchasePlan implements Parcelable {
    public static final Creator<EmployeeStockPurchasePlan> CREATOR = new EmployeeStockPurchasePlanCreator();

    /**
     * Used by Gson.
     */
    public EmployeeStockPurchasePlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EmployeeStockPurchasePlan(Parcel in) {
    }
}
