/*
 * Models a cash award whose JSON also carries a cash flag and payout details; Gson fills it and
 * Android carries it between components as a Parcel. Fields keep the reply's strings unparsed, so
 * callers convert quantities, values and dates themselves. The getters return the stored
 * references, arrays included, so writing to an element of a returned array changes this award.
 * writeToParcel and the Parcel constructor share one fixed order: thirteen strings, then the
 * EquiviewCashVestingSchedule array, then the DeferralSchedule array.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewCashVestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A cash award.
 */
public class EquiviewCashAward implements Parcelable {
    /**
     * Android needs this public static field under the name CREATOR to rebuild instances from a
     * Parcel; it is backed by EquiviewCashAwardCreator.
     */
    public static final Creator<EquiviewCashAward> CREATOR = new EquiviewCashAwardCreator();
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
     * Stored as sent; nothing here parses or checks it, so any text in the reply is kept, or null
     * when the key is absent.
     */
    @SerializedName("cashFlag")
    private String cashFlag;
    @SerializedName("cashSchedules")
    private EquiviewCashVestingSchedule[] cashSchedules;
    /**
     * Left null by Gson when the reply has no payoutDetails key, since the no-arg constructor
     * assigns nothing.
     */
    @SerializedName("payoutDetails")
    private DeferralSchedule[] payoutDetails;

    /**
     * Used by Gson.
     */
    public EquiviewCashAward() {
    }

    public String getName() {
        return this.name;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getGrantId() {
        return this.grantId;
    }

    public String getAwardType() {
        return this.awardType;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public String getGrantedQuantity() {
        return this.grantedQuantity;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    public String getValue() {
        return this.value;
    }

    public String getUnits() {
        return this.units;
    }

    public String getPerUnitValue() {
        return this.perUnitValue;
    }

    public String getDeferralElection() {
        return this.deferralElection;
    }

    public String getCashFlag() {
        return this.cashFlag;
    }

    /**
     * May return null when the reply had no cashSchedules, so callers should check before
     * iterating.
     */
    public EquiviewCashVestingSchedule[] getCashSchedules() {
        return this.cashSchedules;
    }

    public DeferralSchedule[] getPayoutDetails() {
        return this.payoutDetails;
    }

    /**
     * 0 means no field holds a file descriptor that would need flagging.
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
        // writeString accepts null, and readString returns null for it, so absent flags round-trip
        // as null rather than as empty text.
        dest.writeString(this.cashFlag);
        // A null array goes out as length -1 and comes back as null from createTypedArray, which
        // keeps "no schedules" distinct from an empty array.
        dest.writeTypedArray(this.cashSchedules, 0);
        dest.writeTypedArray(this.payoutDetails, 0);
    }

    /**
     * Must mirror writeToParcel step for step, because values are matched purely by position;
     * adding a field means inserting its write and its read at the same place in both methods.
     */
    protected EquiviewCashAward(Parcel in) {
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
        this.cashFlag = in.readString();
        this.cashSchedules = in.createTypedArray(EquiviewCashVestingSchedule.CREATOR);
        // Read last because it was written last; reading it before cashSchedules would misread
        // both arrays.
        this.payoutDetails = in.createTypedArray(DeferralSchedule.CREATOR);
    }
}
