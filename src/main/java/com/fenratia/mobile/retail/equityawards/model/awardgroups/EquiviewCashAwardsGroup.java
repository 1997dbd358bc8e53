package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewCashAward;

/**
 * Defines an object to hold the EquiView Cash awards
 *
 * @see Parcelable
 */
public class EquiviewCashAwardsGroup implements Parcelable {
    @SerializedName("awards")
    private EquiviewCashAward[] awards;

    /**
     * Gson fills this from the "eqCashAwardUnvestMV" key. The value is kept as raw text, and no
     * number parsing happens here.
     */
    @SerializedName("eqCashAwardUnvestMV")
    private String equiviewCashUnvestedMV;

    /**
     * Creates an EquiviewCashAwardsGroup object
     * @param awards the Equiview cash awards
     * @param equiviewCashUnvestedMV total unvested value of the awards
     */
    public EquiviewCashAwardsGroup(EquiviewCashAward[] awards, String equiviewCashUnvestedMV) {
        // Stores the caller's array reference. No copy is made.
        this.awards = awards;
        this.equiviewCashUnvestedMV = equiviewCashUnvestedMV;
    }

    /**
     *
     * @return returns the awards
     */
    public EquiviewCashAward[] getAwards() {
        return awards;
    }

    /**
     *
     * @return the unvested market value for the awards group
     */
    public String getEquiviewCashUnvestedMV() {
        return equiviewCashUnvestedMV;
    }

    public EquiviewCashAward[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: awards first, then the value string. A
        // null array is written as a marker and read back as null.
        dest.writeTypedArray(awards, 0);
        dest.writeString(equiviewCashUnvestedMV);
    }

    public static final Parcelable.Creator<EquiviewCashAwardsGroup> CREATOR = new EquiviewCashAwardsGroupCreator();

    /**
     * Reads in the same order writeToParcel writes. Reordering either side shifts every field
     * after it.
     */
    protected EquiviewCashAwardsGroup(Parcel in) {
        awards = in.createTypedArray(EquiviewCashAward.CREATOR);
        equiviewCashUnvestedMV = in.readString();
    }
}
