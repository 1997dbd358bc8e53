/*
 * Holds one vesting of a cash award as three strings, filled by Gson or by the three-argument
 * constructor, and parceled in the order date, units, value.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One vesting of a cash award: date, units and value.
 */
public class EquiviewCashVestingSchedule implements Parcelable {
    public static final Creator<EquiviewCashVestingSchedule> CREATOR = new EquiviewCashVestingScheduleCreator();
    /**
     * Kept as text; nothing here parses the date or the amounts.
     */
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("cashUnits")
    private String cashUnits;
    @SerializedName("cashValue")
    private String cashValue;

    /**
     * Used by Gson.
     */
    public EquiviewCashVestingSchedule() {
    }

    /**
     * Stores the three values as given, without parsing or null checks.
     */
    public EquiviewCashVestingSchedule(String vestDate, String cashUnits, String cashValue) {
        this.vestDate = vestDate;
        this.cashUnits = cashUnits;
        this.cashValue = cashValue;
    }

    public String getVestDate() {
        return this.vestDate;
    }

    public String getCashUnits() {
        return this.cashUnits;
    }

    public String getCashValue() {
        return this.cashValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back by position, so the three writes and reads must
        // stay in the same order; null strings round-trip as null.
        dest.writeString(this.vestDate);
        dest.writeString(this.cashUnits);
        dest.writeString(this.cashValue);
    }

    protected EquiviewCashVestingSchedule(Parcel in) {
        this.vestDate = in.readString();
        this.cashUnits = in.readString();
        this.cashValue = in.readString();
    }
}
