/*
 * Holds one cash award's figures for a single vest date as Gson fills them from the JSON keys
 * named on each field, and carries them between Android components as a Parcel. Gson builds it
 * through the no-argument constructor and sets fields by serialized name, while the
 * eleven-argument constructor builds one in code. Display code reads the same fields through plain
 * getters and through aliases such as title, subtitle, value and detail. writeToParcel and the
 * protected Parcel constructor must handle all thirteen fields in the same order, because a Parcel
 * is read back by position, not by name.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;
import com.google.gson.annotations.SerializedName;

/**
 * A cash award vesting on one vest date.
 */
public class CashAwardVestDate implements Parcelable {
    /**
     * Android finds this field by its exact name when rebuilding instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<CashAwardVestDate> CREATOR = new CashAwardVestDateCreator();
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
    @SerializedName("cashSchedules")
    private EquiviewCashVestingSchedule[] cashSchedules;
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
    public CashAwardVestDate() {
    }

    /**
     * Sets eleven of the thirteen fields; payoutDetails and symbol stay null, so getPayoutDetails
     * and getSymbol return null for objects built this way, and writeToParcel writes them as
     * nulls.
     */
    public CashAwardVestDate(String name, String grantDate, String grantId, String vestingQuantity, String vestingValue, String grantedQuantity, String vestedQuantity, String unvestedQuantity, EquiviewCashVestingSchedule[] cashSchedules, EquiviewPerformanceCashVestingSchedule[] performanceCashSchedules, String disclosure) {
        this.name = name;
        this.grantDate = grantDate;
        this.grantId = grantId;
        this.vestingQuantity = vestingQuantity;
        this.vestingValue = vestingValue;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
        this.unvestedQuantity = unvestedQuantity;
        this.cashSchedules = cashSchedules;
        this.performanceCashSchedules = performanceCashSchedules;
        this.disclosure = disclosure;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Same stored value as getName, offered under the name that list-row code asks for.
     */
    public String getTitle() {
        return this.name;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    /**
     * The subtitle is the grant date string itself; there is no separate subtitle field.
     */
    public String getSubtitle() {
        return this.grantDate;
    }

    public String getGrantId() {
        return this.grantId;
    }

    /**
     * Returns the vesting quantity, not the vesting value; the money figure comes from getDetail,
     * which returns vestingValue.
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

    public EquiviewCashVestingSchedule[] getCashSchedules() {
        return this.cashSchedules;
    }

    /**
     * Returns the same stored array as getCashSchedules, not a copy, so element changes made
     * through either getter show through both and through this object.
     */
    public EquiviewCashVestingSchedule[] getDetailRows() {
        return this.cashSchedules;
    }

    public EquiviewPerformanceCashVestingSchedule[] getPerformanceCashSchedules() {
        return this.performanceCashSchedules;
    }

    public DeferralSchedule[] getPayoutDetails() {
        return this.payoutDetails;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * Zero because none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor; adding, moving or dropping
        // a line on one side only makes every later field read the wrong data.
        dest.writeString(this.name);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantId);
        dest.writeString(this.vestingQuantity);
        dest.writeString(this.vestingValue);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        // writeTypedArray writes -1 for a null array, otherwise the length and then each element,
        // so a null array comes back as null from createTypedArray rather than as an empty array.
        dest.writeTypedArray(this.cashSchedules, 0);
        dest.writeTypedArray(this.performanceCashSchedules, 0);
        dest.writeString(this.disclosure);
        dest.writeTypedArray(this.payoutDetails, 0);
        dest.writeString(this.symbol);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each array needs its element
     * type's CREATOR to rebuild the items.
     */
    protected CashAwardVestDate(Parcel in) {
        this.name = in.readString();
        this.grantDate = in.readString();
        this.grantId = in.readString();
        this.vestingQuantity = in.readString();
        this.vestingValue = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.cashSchedules = in.createTypedArray(EquiviewCashVestingSchedule.CREATOR);
        this.performanceCashSchedules = in.createTypedArray(EquiviewPerformanceCashVestingSchedule.CREATOR);
        this.disclosure = in.readString();
        this.payoutDetails = in.createTypedArray(DeferralSchedule.CREATOR);
        this.symbol = in.readString();
    }
}
