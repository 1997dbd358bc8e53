/*
 * Holds one award's ID, vesting quantity and vesting value as strings, filled by Gson from JSON
 * and passed between components as a Parcel. Gson uses the no-argument constructor and sets the
 * three fields by key. writeToParcel and the protected Parcel constructor must handle the three
 * fields in the same order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One award vesting on a vest date: the award, its vesting quantity and value.
 */
public class VestAward implements Parcelable {
    /**
     * Android finds this by name when rebuilding instances from a Parcel.
     */
    public static final Creator<VestAward> CREATOR = new VestAwardCreator();
    @SerializedName("awardId")
    private String awardId;
    @SerializedName("vestingQuantity")
    private String vestingQuantity;
    @SerializedName("vestingValue")
    private String vestingValue;

    /**
     * Used by Gson.
     */
    public VestAward() {
    }

    public String getAwardId() {
        return this.awardId;
    }

    public String getVestingQuantity() {
        return this.vestingQuantity;
    }

    public String getVestingValue() {
        return this.vestingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes awardId, vestingQuantity, vestingValue; swapping any two here without changing the
     * constructor would put one value into another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.awardId);
        dest.writeString(this.vestingQuantity);
        dest.writeString(this.vestingValue);
    }

    /**
     * Reads the three strings back in the order writeToParcel wrote them.
     */
    protected VestAward(Parcel in) {
        this.awardId = in.readString();
        this.vestingQuantity = in.readString();
        this.vestingValue = in.readString();
    }
}
