/*
 * Holds one stock option's figures for a single vest date, filled by Gson from JSON keys and
 * carried between Android components as a Parcel. Its schedules are an array of VestingSchedule
 * rows, and it has no disclosure, payout or cash-settled fields. Display code reads values through
 * plain getters and through aliases: title is the name, subtitle the grant date, value the vesting
 * quantity and detail the vesting value. writeToParcel and the protected Parcel constructor must
 * list the ten fields in one shared order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A stock option vesting on one vest date.
 */
public class StockOptionVestDate implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling.
     */
    public static final Creator<StockOptionVestDate> CREATOR = new StockOptionVestDateCreator();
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
    @SerializedName("vestingSchedules")
    private VestingSchedule[] vestingSchedules;
    @SerializedName("symbol")
    private String symbol;

    /**
     * Used by Gson.
     */
    public StockOptionVestDate() {
    }

    /**
     * Sets nine of the ten fields; symbol is left null, so getSymbol returns null for objects
     * built here.
     */
    public StockOptionVestDate(String name, String grantDate, String grantId, String vestingQuantity, String vestingValue, String grantedQuantity, String vestedQuantity, String unvestedQuantity, VestingSchedule[] vestingSchedules) {
        this.name = name;
        this.grantDate = grantDate;
        this.grantId = grantId;
        this.vestingQuantity = vestingQuantity;
        this.vestingValue = vestingValue;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
        this.unvestedQuantity = unvestedQuantity;
        this.vestingSchedules = vestingSchedules;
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
     * Returns vestingQuantity; getDetail returns vestingValue.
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

    public VestingSchedule[] getVestingSchedules() {
        return this.vestingSchedules;
    }

    /**
     * Alias of getVestingSchedules returning the same stored array, not a copy.
     */
    public VestingSchedule[] getDetailRows() {
        return this.vestingSchedules;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Zero since nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor field for field.
        dest.writeString(this.name);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantId);
        dest.writeString(this.vestingQuantity);
        dest.writeString(this.vestingValue);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        // A null array is written as -1 and read back as null.
        dest.writeTypedArray(this.vestingSchedules, 0);
        dest.writeString(this.symbol);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, using VestingSchedule's CREATOR
     * to rebuild each row.
     */
    protected StockOptionVestDate(Parcel in) {
        this.name = in.readString();
        this.grantDate = in.readString();
        this.grantId = in.readString();
        this.vestingQuantity = in.readString();
        this.vestingValue = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.vestingSchedules = in.createTypedArray(VestingSchedule.CREATOR);
        this.symbol = in.readString();
    }
}
