/*
 * Holds one date of the next-vesting reply, with up to four kinds of awards (stock option,
 * performance, restricted stock, cash), each kept as an award array plus a group name and group
 * total. Gson fills it through the empty constructor, and the class has no setters, so its values
 * come only from the reply or from a Parcel. writeToParcel writes fourteen values: the date and
 * its label, then for each kind in turn its awards, name and total. The Parcel constructor must
 * read them in that exact sequence.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdategroup;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.vestdate.VestAward;
import com.google.gson.annotations.SerializedName;

/**
 * One date of the next-vesting reply with the awards vesting on it, by group.
 */
public class VestingDate implements Parcelable {
    /**
     * Public static CREATOR that Android needs to unparcel this type.
     */
    public static final Creator<VestingDate> CREATOR = new VestingDateCreator();
    /**
     * Kept as the reply's string; nothing here parses it into a date.
     */
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("vestDateLabel")
    private String vestDateLabel;
    /**
     * If the reply has no "stockOptionAwards" key, Gson leaves this null; the other three award
     * arrays behave the same way.
     */
    @SerializedName("stockOptionAwards")
    private VestAward[] stockOptionAwards;
    @SerializedName("stockOptionGroupName")
    private String stockOptionGroupName;
    @SerializedName("stockOptionGroupTotal")
    private String stockOptionGroupTotal;
    @SerializedName("performanceAwards")
    private VestAward[] performanceAwards;
    @SerializedName("performanceGroupName")
    private String performanceGroupName;
    @SerializedName("performanceGroupTotal")
    private String performanceGroupTotal;
    @SerializedName("restrictedStockAwards")
    private VestAward[] restrictedStockAwards;
    @SerializedName("restrictedStockGroupName")
    private String restrictedStockGroupName;
    @SerializedName("restrictedStockGroupTotal")
    private String restrictedStockGroupTotal;
    @SerializedName("cashAwards")
    private VestAward[] cashAwards;
    @SerializedName("cashGroupName")
    private String cashGroupName;
    @SerializedName("cashGroupTotal")
    private String cashGroupTotal;

    /**
     * Used by Gson.
     */
    public VestingDate() {
    }

    public String getVestDate() {
        return this.vestDate;
    }

    /**
     * Same value as getVestDate.
     */
    public String getDate() {
        return this.vestDate;
    }

    public String getVestDateLabel() {
        return this.vestDateLabel;
    }

    /**
     * Same value as getVestDateLabel.
     */
    public String getDetail() {
        return this.vestDateLabel;
    }

    /**
     * Returns the stored array itself, not a copy; this holds for all four award getters.
     */
    public VestAward[] getStockOptionAwards() {
        return this.stockOptionAwards;
    }

    public String getStockOptionGroupName() {
        return this.stockOptionGroupName;
    }

    /**
     * The total is a string from the reply; no arithmetic over the awards produces it.
     */
    public String getStockOptionGroupTotal() {
        return this.stockOptionGroupTotal;
    }

    public VestAward[] getPerformanceAwards() {
        return this.performanceAwards;
    }

    public String getPerformanceGroupName() {
        return this.performanceGroupName;
    }

    public String getPerformanceGroupTotal() {
        return this.performanceGroupTotal;
    }

    public VestAward[] getRestrictedStockAwards() {
        return this.restrictedStockAwards;
    }

    public String getRestrictedStockGroupName() {
        return this.restrictedStockGroupName;
    }

    public String getRestrictedStockGroupTotal() {
        return this.restrictedStockGroupTotal;
    }

    public VestAward[] getCashAwards() {
        return this.cashAwards;
    }

    public String getCashGroupName() {
        return this.cashGroupName;
    }

    public String getCashGroupTotal() {
        return this.cashGroupTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is date, label, then stock option, performance, restricted stock and
        // cash, each as awards, name, total.
        dest.writeString(this.vestDate);
        dest.writeString(this.vestDateLabel);
        // A null award array is written as a null marker, so a reply that only had cash awards
        // still parcels and comes back with the other three arrays null.
        dest.writeTypedArray(this.stockOptionAwards, 0);
        dest.writeString(this.stockOptionGroupName);
        dest.writeString(this.stockOptionGroupTotal);
        dest.writeTypedArray(this.performanceAwards, 0);
        dest.writeString(this.performanceGroupName);
        dest.writeString(this.performanceGroupTotal);
        dest.writeTypedArray(this.restrictedStockAwards, 0);
        dest.writeString(this.restrictedStockGroupName);
        dest.writeString(this.restrictedStockGroupTotal);
        dest.writeTypedArray(this.cashAwards, 0);
        dest.writeString(this.cashGroupName);
        dest.writeString(this.cashGroupTotal);
    }

    /**
     * Reads the fourteen values in the sequence writeToParcel wrote them; moving one line here or
     * there misaligns every following field.
     */
    protected VestingDate(Parcel in) {
        this.vestDate = in.readString();
        this.vestDateLabel = in.readString();
        // Each of the four arrays is rebuilt with VestAward.CREATOR.
        this.stockOptionAwards = in.createTypedArray(VestAward.CREATOR);
        this.stockOptionGroupName = in.readString();
        this.stockOptionGroupTotal = in.readString();
        this.performanceAwards = in.createTypedArray(VestAward.CREATOR);
        this.performanceGroupName = in.readString();
        this.performanceGroupTotal = in.readString();
        this.restrictedStockAwards = in.createTypedArray(VestAward.CREATOR);
        this.restrictedStockGroupName = in.readString();
        this.restrictedStockGroupTotal = in.readString();
        this.cashAwards = in.createTypedArray(VestAward.CREATOR);
        this.cashGroupName = in.readString();
        this.cashGroupTotal = in.readString();
    }
}
