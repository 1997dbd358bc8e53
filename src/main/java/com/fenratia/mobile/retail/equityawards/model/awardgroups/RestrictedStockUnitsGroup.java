/*
 * Holds restricted stock units with unvested and exercisable totals as strings, filled by Gson
 * from the annotated keys or by the public constructor. For parceling, writeToParcel writes the
 * units array, unvestedMV and exercisableMV in that order, and the protected constructor that
 * RestrictedStockUnitsGroupCreator calls reads them back identically; reordering one side alone
 * would shift every later value. getAwards and getItems share one array reference.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockUnit;

/**
 * Defines an object to hold the restricted stock units
 *
 * @see Parcelable
 */
public class RestrictedStockUnitsGroup implements Parcelable {
    @SerializedName("awards")
    private RestrictedStockUnit[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * Gson reads this from the key "exerciseableMV".
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Instantiates a new Restricted stock units group.
     *
     * @param awards        the awards
     * @param unvestedMV    the unvested mv
     * @param exercisableMV the exercisable mv
     */
    public RestrictedStockUnitsGroup(RestrictedStockUnit[] awards, String unvestedMV, String exercisableMV) {
        // Keeps the caller's array, not a copy.
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    public RestrictedStockUnit[] getAwards() {
        return awards;
    }

    public String getUnvestedMV() {
        return unvestedMV;
    }

    public String getExercisableMV() {
        return exercisableMV;
    }

    public RestrictedStockUnit[] getItems() {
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

    public static final Parcelable.Creator<RestrictedStockUnitsGroup> CREATOR = new RestrictedStockUnitsGroupCreator();

    protected RestrictedStockUnitsGroup(Parcel in) {
        // Comes back null if a null array was written.
        awards = in.createTypedArray(RestrictedStockUnit.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
