package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * EsppPlan
 */
public class EsppPlan implements Parcelable {
    public static final Creator<EsppPlan> CREATOR = new EsppPlanCreator();

    /**
     * Used by Gson.
     */
    public EsppPlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EsppPlan(Parcel in) {
    }
}
