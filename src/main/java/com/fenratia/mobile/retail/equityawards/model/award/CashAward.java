/*
 * Holds one cash award record that Gson fills from a JSON reply, and lets Android pass that record
 * between components as a Parcel. Every value, quantities and dates included, is kept as the raw
 * string from the reply. The vesting schedules come as an array of CashVestingSchedule.
 * writeToParcel and the protected Parcel constructor must handle the twelve strings and then the
 * schedule array in the same order, because a Parcel carries no field names.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.CashVestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A cash award as the older reply names it.
 */
public class CashAward implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel; it is backed by CashAwardCreator.
     */
    public static final Creator<CashAward> CREATOR = new CashAwardCreator();
    @SerializedName("name")
    private String name;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("grantId")
    private String grantId;
    @SerializedName("awardId")
    private String awardId;
    @SerializedName("awardType")
    private String awardType;
    @SerializedName("grantDate")
    private String grantDate;
    @SerializedName("grantedQuantity")
    private String grantedQuantity;
    @SerializedName("vestedQuantity")
    private String vestedQuantity;
    @SerializedName("value")
    private String value;
    @SerializedName("units")
    private String units;
    @SerializedName("perUnitValue")
    private String perUnitValue;
    @SerializedName("deferralElection")
    private String deferralElection;
    /**
     * Gson leaves this null when the reply has no cashSchedules key, because the no-arg
     * constructor sets nothing.
     */
    @SerializedName("cashSchedules")
    private CashVestingSchedule[] cashSchedules;

    /**
     * Used by Gson.
     */
    public CashAward() {
    }

    /**
     * Returns 0 because no field holds a file descriptor or any other special object that this
     * bitmask would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.symbol);
        dest.writeString(this.grantId);
        dest.writeString(this.awardId);
        dest.writeString(this.awardType);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.value);
        dest.writeString(this.units);
        dest.writeString(this.perUnitValue);
        dest.writeString(this.deferralElection);
        // A null array is written as length -1, and createTypedArray reads that back as null, so
        // an award without schedules survives the round trip.
        dest.writeTypedArray(this.cashSchedules, 0);
    }

    /**
     * Reads each value back in the exact write order; for example, swapping the reads of grantId
     * and awardId would quietly give each field the other's value.
     */
    protected CashAward(Parcel in) {
        this.name = in.readString();
        this.symbol = in.readString();
        this.grantId = in.readString();
        this.awardId = in.readString();
        this.awardType = in.readString();
        this.grantDate = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.value = in.readString();
        this.units = in.readString();
        this.perUnitValue = in.readString();
        this.deferralElection = in.readString();
        this.cashSchedules = in.createTypedArray(CashVestingSchedule.CREATOR);
    }
}
