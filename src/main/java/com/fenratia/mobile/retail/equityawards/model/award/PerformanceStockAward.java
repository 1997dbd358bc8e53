/*
 * Models a performance stock award: identifying strings, dates, an exercise price, quantities,
 * market values, a grant status and PSVestingSchedule entries. Gson fills it from JSON, and
 * Android carries it between components as a Parcel. All amounts stay as the reply's text, so
 * callers must parse them before doing arithmetic. writeToParcel and the protected Parcel
 * constructor handle seventeen strings and then the schedule array in one shared order. The
 * getters return the stored values as they are, including a possibly null schedule array.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A performance stock award.
 */
public class PerformanceStockAward implements Parcelable {
    /**
     * Android finds this public static field under the name CREATOR when it rebuilds instances
     * from a Parcel; it is backed by PerformanceStockAwardCreator.
     */
    public static final Creator<PerformanceStockAward> CREATOR = new PerformanceStockAwardCreator();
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
    @SerializedName("expirationDate")
    private String expirationDate;
    @SerializedName("exercisePrice")
    private String exercisePrice;
    @SerializedName("grantedQuantity")
    private String grantedQuantity;
    @SerializedName("vestedQuantity")
    private String vestedQuantity;
    @SerializedName("unvestedQuantity")
    private String unvestedQuantity;
    @SerializedName("cancelledQuantity")
    private String cancelledQuantity;
    @SerializedName("exercisableQuantity")
    private String exercisableQuantity;
    @SerializedName("planName")
    private String planName;
    /**
     * The JSON key unvestedMV differs from the field name, so the Java field can be renamed
     * freely, but editing this annotation changes which key is read.
     */
    @SerializedName("unvestedMV")
    private String unvestedMarketValue;
    /**
     * Maps the short key exercisableMV onto a longer field name, in the same way as unvestedMV
     * above.
     */
    @SerializedName("exercisableMV")
    private String exercisableMarketValue;
    @SerializedName("grantStatus")
    private String grantStatus;
    /**
     * Gson leaves this null when vestingSchedules is absent from the reply.
     */
    @SerializedName("vestingSchedules")
    private PSVestingSchedule[] vestingSchedules;

    /**
     * Used by Gson.
     */
    public PerformanceStockAward() {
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

    public String getAwardId() {
        return this.awardId;
    }

    public String getAwardType() {
        return this.awardType;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public String getExercisePrice() {
        return this.exercisePrice;
    }

    public String getGrantedQuantity() {
        return this.grantedQuantity;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    public String getUnvestedQuantity() {
        return this.unvestedQuantity;
    }

    public String getCancelledQuantity() {
        return this.cancelledQuantity;
    }

    public String getPlanName() {
        return this.planName;
    }

    public String getUnvestedMarketValue() {
        return this.unvestedMarketValue;
    }

    public String getGrantStatus() {
        return this.grantStatus;
    }

    /**
     * Returns the stored array reference, not a copy, so edits by a caller show up in this award
     * and in any later parcelling.
     */
    public PSVestingSchedule[] getVestingSchedules() {
        return this.vestingSchedules;
    }

    /**
     * 0 because no field holds a file descriptor or any similar special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is legal for writeString and comes back as null, so fields missing from the
     * reply round-trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.symbol);
        dest.writeString(this.grantId);
        dest.writeString(this.awardId);
        dest.writeString(this.awardType);
        dest.writeString(this.grantDate);
        dest.writeString(this.expirationDate);
        dest.writeString(this.exercisePrice);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        dest.writeString(this.cancelledQuantity);
        dest.writeString(this.exercisableQuantity);
        dest.writeString(this.planName);
        dest.writeString(this.unvestedMarketValue);
        dest.writeString(this.exercisableMarketValue);
        dest.writeString(this.grantStatus);
        // A null array is written as length -1, and createTypedArray returns null for it, which
        // keeps "no schedules" apart from an empty array.
        dest.writeTypedArray(this.vestingSchedules, 0);
    }

    /**
     * Mirrors writeToParcel position by position; for example, reading unvestedMarketValue before
     * planName would put the plan name into the market value field.
     */
    protected PerformanceStockAward(Parcel in) {
        this.name = in.readString();
        this.symbol = in.readString();
        this.grantId = in.readString();
        this.awardId = in.readString();
        this.awardType = in.readString();
        this.grantDate = in.readString();
        this.expirationDate = in.readString();
        this.exercisePrice = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.cancelledQuantity = in.readString();
        this.exercisableQuantity = in.readString();
        this.planName = in.readString();
        this.unvestedMarketValue = in.readString();
        this.exercisableMarketValue = in.readString();
        this.grantStatus = in.readString();
        // Read last, matching the final write; the element type must be the same class that was
        // written, or the Creator will misread the data.
        this.vestingSchedules = in.createTypedArray(PSVestingSchedule.CREATOR);
    }
}
