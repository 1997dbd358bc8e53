/*
 * Holds restricted stock awards with unvested and exercisable totals as strings, set from JSON by
 * Gson or by the public constructor. writeToParcel stores the array, then unvestedMV, then
 * exercisableMV, and the protected constructor behind CREATOR reads them back in that order.
 * getAwards and getItems return the same array reference.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockAward;

/**
 * Defines an object to hold the restricted stock awards
 *
 * @see Parcelable
 */
public class RestrictedStockAwardsGroup implements Parcelable {
    @SerializedName("awards")
    private RestrictedStockAward[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * Mapped from the JSON key "exerciseableMV".
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Stores the array reference as given, with no copy or null check.
     */
    public RestrictedStockAwardsGroup(RestrictedStockAward[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    public String getExercisableMV() {
        return exercisableMV;
    }

    public RestrictedStockAward[] getAwards() {
        return awards;
    }

    public String getUnvestedMV() {
        return unvestedMV;
    }

    public RestrictedStockAward[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(awards, 0);
        dest.writeString(unvestedMV);
        dest.writeString(exercisableMV);
    }

    public static final Parcelable.Creator<RestrictedStockAwardsGroup> CREATOR = new RestrictedStockAwardsGroupCreator();

    protected RestrictedStockAwardsGroup(Parcel in) {
        // A null array written out is read back as null.
        awards = in.createTypedArray(RestrictedStockAward.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
