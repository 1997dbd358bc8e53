/*
 * Holds one award's facts and its schedule rows as Gson fills them from JSON, and carries them
 * between components as a Parcel. Quantities, dates and status are kept as raw strings. Schedules
 * come in three arrays: detail rows of VestDateDetailsVestingSchedule, plus vested and unvested
 * rows of VestingSchedule. Gson uses the no-argument constructor; writeToParcel and the protected
 * Parcel constructor must handle the twelve fields in one order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * The facts of one award in the next-vesting reply.
 */
public class VestDateAward implements Parcelable {
    /**
     * Android looks up this field by name to unparcel instances.
     */
    public static final Creator<VestDateAward> CREATOR = new VestDateAwardCreator();
    @SerializedName("awardId")
    private String awardId;
    @SerializedName("awardName")
    private String awardName;
    @SerializedName("awardType")
    private String awardType;
    @SerializedName("grantDate")
    private String grantDate;
    @SerializedName("grantQuantity")
    private String grantQuantity;
    @SerializedName("vestedQuantity")
    private String vestedQuantity;
    @SerializedName("unvestedQuantity")
    private String unvestedQuantity;
    @SerializedName("vestingStatus")
    private String vestingStatus;
    @SerializedName("disclosure")
    private String disclosure;
    /**
     * The element type differs from the two arrays below it, so this array is rebuilt with a
     * different CREATOR on read.
     */
    @SerializedName("vestingSchedules")
    private VestDateDetailsVestingSchedule[] vestingSchedules;
    @SerializedName("vestedSchedules")
    private VestingSchedule[] vestedSchedules;
    @SerializedName("unvestedSchedules")
    private VestingSchedule[] unvestedSchedules;

    /**
     * Used by Gson.
     */
    public VestDateAward() {
    }

    public String getAwardId() {
        return this.awardId;
    }

    public String getAwardName() {
        return this.awardName;
    }

    public String getAwardType() {
        return this.awardType;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public String getGrantQuantity() {
        return this.grantQuantity;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    public String getUnvestedQuantity() {
        return this.unvestedQuantity;
    }

    public String getVestingStatus() {
        return this.vestingStatus;
    }

    public String getDisclosure() {
        return this.disclosure;
    }

    /**
     * Returns the stored array itself, which may be null when the JSON lacked the key or a null
     * array was parcelled.
     */
    public VestDateDetailsVestingSchedule[] getVestingSchedules() {
        return this.vestingSchedules;
    }

    public VestingSchedule[] getVestedSchedules() {
        return this.vestedSchedules;
    }

    public VestingSchedule[] getUnvestedSchedules() {
        return this.unvestedSchedules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nine strings, then three typed arrays; the constructor reads them in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.awardId);
        dest.writeString(this.awardName);
        dest.writeString(this.awardType);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        dest.writeString(this.vestingStatus);
        dest.writeString(this.disclosure);
        // Each array is written as -1 when null, otherwise as its length followed by its elements,
        // so null survives the round trip as null.
        dest.writeTypedArray(this.vestingSchedules, 0);
        dest.writeTypedArray(this.vestedSchedules, 0);
        dest.writeTypedArray(this.unvestedSchedules, 0);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected VestDateAward(Parcel in) {
        this.awardId = in.readString();
        this.awardName = in.readString();
        this.awardType = in.readString();
        this.grantDate = in.readString();
        this.grantQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.vestingStatus = in.readString();
        this.disclosure = in.readString();
        // Uses VestDateDetailsVestingSchedule's CREATOR, while the next two arrays use
        // VestingSchedule's; swapping them would misread the bytes.
        this.vestingSchedules = in.createTypedArray(VestDateDetailsVestingSchedule.CREATOR);
        this.vestedSchedules = in.createTypedArray(VestingSchedule.CREATOR);
        this.unvestedSchedules = in.createTypedArray(VestingSchedule.CREATOR);
    }
}
