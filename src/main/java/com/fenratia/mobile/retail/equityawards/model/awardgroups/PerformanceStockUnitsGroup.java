/*
 * Holds performance stock units plus unvested and exercisable totals as strings, populated from
 * JSON by Gson or through the public constructor. Parceling writes the units array and then the
 * two totals, unvested first, and the protected constructor used by CREATOR reads them back in
 * exactly that order, since Parcel values carry no names. getAwards and getItems are two names for
 * the same stored array.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockUnit;

/**
 * Implements an object for grouping the performance stock units together
 *
 * @see Parcelable
 */
public class PerformanceStockUnitsGroup implements Parcelable {
    @SerializedName("awards")
    private PerformanceStockUnit[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * Gson binds the key "exerciseableMV" to this field.
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Instantiates a new performance stock units group
     *
     * @param awards         the awards
     * @param unvestedMV     the total unvested value
     * @param exercisableMV  the total exercisable value
     */
    public PerformanceStockUnitsGroup(PerformanceStockUnit[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    public PerformanceStockUnit[] getAwards() {
        return awards;
    }

    public String getUnvestedMV() {
        return unvestedMV;
    }

    public String getExercisableMV() {
        return exercisableMV;
    }

    public PerformanceStockUnit[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null awards array is written as a marker that reads back as null.
        dest.writeTypedArray(awards, 0);
        dest.writeString(unvestedMV);
        dest.writeString(exercisableMV);
    }

    public static final Parcelable.Creator<PerformanceStockUnitsGroup> CREATOR = new PerformanceStockUnitsGroupCreator();

    protected PerformanceStockUnitsGroup(Parcel in) {
        awards = in.createTypedArray(PerformanceStockUnit.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
