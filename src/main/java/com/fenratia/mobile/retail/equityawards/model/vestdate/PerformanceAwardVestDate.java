/*
 * Holds one performance award's figures for a single vest date, filled by Gson from the JSON keys
 * on each field and carried between Android components as a Parcel. It differs from the cash
 * variant by adding a vesting status, a primitive cash-settled flag and share-based vesting
 * schedules alongside the performance cash schedules. Display code reads the fields through plain
 * getters and through row-style aliases that return the same stored values. writeToParcel and the
 * protected Parcel constructor must stay in step across all fifteen fields, because the Parcel
 * holds them by position only.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A performance award vesting on one vest date.
 */
public class PerformanceAwardVestDate implements Parcelable {
    /**
     * Android looks up this field by name to rebuild instances, so its name and modifiers must not
     * change.
     */
    public static final Creator<PerformanceAwardVestDate> CREATOR = new PerformanceAwardVestDateCreator();
    @SerializedName("name")
    private String name;
    @SerializedName("grantDate")
    private String grantDate;
    @SerializedName("grantId")
    private String grantId;
    @SerializedName("vestingQuantity")
    private String vestingQuantity;
    @SerializedName("vestingValue")
    private String vestingValue;
    @SerializedName("grantedQuantity")
    private String grantedQuantity;
    @SerializedName("vestedQuantity")
    private String vestedQuantity;
    @SerializedName("unvestedQuantity")
    private String unvestedQuantity;
    @SerializedName("vestingStatus")
    private String vestingStatus;
    /**
     * A primitive, so a JSON reply without the cashSettled key leaves it false, and it can never
     * be null.
     */
    @SerializedName("cashSettled")
    private boolean cashSettled;
    @SerializedName("vestingSchedules")
    private PSVestingSchedule[] vestingSchedules;
    @SerializedName("performanceCashSchedules")
    private EquiviewPerformanceCashVestingSchedule[] performanceCashSchedules;
    @SerializedName("disclosure")
    private String disclosure;
    @SerializedName("payoutDetails")
    private DeferralSchedule[] payoutDetails;
    @SerializedName("symbol")
    private String symbol;

    /**
     * Used by Gson.
     */
    public PerformanceAwardVestDate() {
    }

    /**
     * Sets thirteen of the fifteen fields; payoutDetails and symbol stay null for objects built
     * here.
     */
    public PerformanceAwardVestDate(String name, String grantDate, String grantId, String vestingQuantity, String vestingValue, String grantedQuantity, String vestedQuantity, String unvestedQuantity, String vestingStatus, boolean cashSettled, PSVestingSchedule[] vestingSchedules, EquiviewPerformanceCashVestingSchedule[] performanceCashSchedules, String disclosure) {
        this.name = name;
        this.grantDate = grantDate;
        this.grantId = grantId;
        this.vestingQuantity = vestingQuantity;
        this.vestingValue = vestingValue;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
        this.unvestedQuantity = unvestedQuantity;
        this.vestingStatus = vestingStatus;
        this.cashSettled = cashSettled;
        this.vestingSchedules = vestingSchedules;
        this.performanceCashSchedules = performanceCashSchedules;
        this.disclosure = disclosure;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.name;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public String getSubtitle() {
        return this.grantDate;
    }

    public String getGrantId() {
        return this.grantId;
    }

    /**
     * Returns vestingQuantity; getDetail is the one that returns vestingValue.
     */
    public String getValue() {
        return this.vestingQuantity;
    }

    public String getDetail() {
        return this.vestingValue;
    }

    public String getGrantedQuantity() {
        return this.grantedQuantity;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    public boolean isCashSettled() {
        return this.cashSettled;
    }

    public PSVestingSchedule[] getVestingSchedules() {
        return this.vestingSchedules;
    }

    /**
     * Alias of getVestingSchedules returning the same stored array, not a copy.
     */
    public PSVestingSchedule[] getPerformanceDetailRows() {
        return this.vestingSchedules;
    }

    public EquiviewPerformanceCashVestingSchedule[] getPerformanceCashSchedules() {
        return this.performanceCashSchedules;
    }

    /**
     * Alias of getPerformanceCashSchedules; both return the one stored array.
     */
    public EquiviewPerformanceCashVestingSchedule[] getPerformanceExtraRows() {
        return this.performanceCashSchedules;
    }

    public DeferralSchedule[] getPayoutDetails() {
        return this.payoutDetails;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Zero since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order line for line; one mismatch shifts every field
        // after it.
        dest.writeString(this.name);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantId);
        dest.writeString(this.vestingQuantity);
        dest.writeString(this.vestingValue);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        dest.writeString(this.vestingStatus);
        // Parcel has no plain boolean write here, so the flag goes out as one byte: true as 1,
        // false as 0.
        dest.writeByte((byte) (this.cashSettled ? 1 : 0));
        dest.writeTypedArray(this.vestingSchedules, 0);
        dest.writeTypedArray(this.performanceCashSchedules, 0);
        dest.writeString(this.disclosure);
        dest.writeTypedArray(this.payoutDetails, 0);
        dest.writeString(this.symbol);
    }

    /**
     * Rebuilds the object from a Parcel in the same field order writeToParcel used.
     */
    protected PerformanceAwardVestDate(Parcel in) {
        this.name = in.readString();
        this.grantDate = in.readString();
        this.grantId = in.readString();
        this.vestingQuantity = in.readString();
        this.vestingValue = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.vestingStatus = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true and the 0
        // written for false.
        this.cashSettled = in.readByte() != 0;
        // A null array written as -1 comes back null here, so callers of the schedule getters must
        // allow for null.
        this.vestingSchedules = in.createTypedArray(PSVestingSchedule.CREATOR);
        this.performanceCashSchedules = in.createTypedArray(EquiviewPerformanceCashVestingSchedule.CREATOR);
        this.disclosure = in.readString();
        this.payoutDetails = in.createTypedArray(DeferralSchedule.CREATOR);
        this.symbol = in.readString();
    }
}
