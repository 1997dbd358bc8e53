/*
 * Holds one restricted stock award's figures for a single vest date, filled by Gson from JSON and
 * carried between Android components as a Parcel. Unlike the other vest-date types, its schedules
 * are one nested VestingSchedules object rather than an array, and its cash-settled flag is a
 * boxed Boolean, so it can be absent as well as true or false. Display code reads fields through
 * plain getters and through aliases such as title, subtitle, value, detail and detail row. The
 * Parcel write and read paths must list all fourteen fields in the same order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedules;
import com.google.gson.annotations.SerializedName;

/**
 * A restricted stock award vesting on one vest date.
 */
public class RestrictedStockVestDate implements Parcelable {
    /**
     * Android finds this by its exact name when rebuilding instances from a Parcel.
     */
    public static final Creator<RestrictedStockVestDate> CREATOR = new RestrictedStockVestDateCreator();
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
     * A single nested object, not an array, so it is written with writeParcelable instead of
     * writeTypedArray.
     */
    @SerializedName("vestingSchedules")
    private VestingSchedules vestingSchedules;
    @SerializedName("disclosure")
    private String disclosure;
    /**
     * Boxed, so it stays null when the JSON has no cashSettled key or when the object comes from
     * the eleven-argument constructor.
     */
    @SerializedName("cashSettled")
    private Boolean cashSettled;
    @SerializedName("payoutDetails")
    private DeferralSchedule[] payoutDetails;
    @SerializedName("symbol")
    private String symbol;

    /**
     * Used by Gson.
     */
    public RestrictedStockVestDate() {
    }

    /**
     * Leaves cashSettled, payoutDetails and symbol null; only the eleven listed fields are set.
     */
    public RestrictedStockVestDate(String name, String grantDate, String grantId, String vestingQuantity, String vestingValue, String grantedQuantity, String vestedQuantity, String unvestedQuantity, String vestingStatus, VestingSchedules vestingSchedules, String disclosure) {
        this.name = name;
        this.grantDate = grantDate;
        this.grantId = grantId;
        this.vestingQuantity = vestingQuantity;
        this.vestingValue = vestingValue;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
        this.unvestedQuantity = unvestedQuantity;
        this.vestingStatus = vestingStatus;
        this.vestingSchedules = vestingSchedules;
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
     * Returns vestingQuantity, while getDetail returns vestingValue.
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

    public VestingSchedules getVestingSchedules() {
        return this.vestingSchedules;
    }

    /**
     * Same stored object as getVestingSchedules under a row-style name.
     */
    public VestingSchedules getDetailRow() {
        return this.vestingSchedules;
    }

    /**
     * May return null; unboxing the result into a boolean without a null check throws
     * NullPointerException.
     */
    public Boolean getCashSettled() {
        return this.cashSettled;
    }

    public DeferralSchedule[] getPayoutDetails() {
        return this.payoutDetails;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor, since the Parcel has no field
        // names.
        dest.writeString(this.name);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantId);
        dest.writeString(this.vestingQuantity);
        dest.writeString(this.vestingValue);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        dest.writeString(this.vestingStatus);
        // writeParcelable records the object's class name before its contents, and a null object
        // is written as a null name, so readParcelable can return null.
        dest.writeParcelable(this.vestingSchedules, flags);
        dest.writeString(this.disclosure);
        // writeValue tags the value with its type, so null, true and false all survive the round
        // trip, unlike a single byte.
        dest.writeValue(this.cashSettled);
        dest.writeTypedArray(this.payoutDetails, 0);
        dest.writeString(this.symbol);
    }

    protected RestrictedStockVestDate(Parcel in) {
        this.name = in.readString();
        this.grantDate = in.readString();
        this.grantId = in.readString();
        this.vestingQuantity = in.readString();
        this.vestingValue = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.vestingStatus = in.readString();
        // The class loader is needed to resolve the class name written by writeParcelable.
        this.vestingSchedules = in.readParcelable(VestingSchedules.class.getClassLoader());
        this.disclosure = in.readString();
        // readValue returns Object, so the cast restores the Boolean, which may be null.
        this.cashSettled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.payoutDetails = in.createTypedArray(DeferralSchedule.CREATOR);
        this.symbol = in.readString();
    }
}
