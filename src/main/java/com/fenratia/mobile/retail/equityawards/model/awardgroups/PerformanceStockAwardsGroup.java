/*
 * Holds an array of performance stock awards with unvested and exercisable totals kept as strings,
 * set by Gson from the annotated JSON keys or by the public constructor. For parceling,
 * writeToParcel stores the array, the unvested total and the exercisable total in that order, and
 * the protected constructor that CREATOR calls reads them back in the same order. getAwards and
 * getItems return one shared array reference.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockAward;

public class PerformanceStockAwardsGroup implements Parcelable {
    @SerializedName("awards")
    private PerformanceStockAward[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * Gson matches the key "exerciseableMV", so the annotation, not the field name, must follow
     * the payload.
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Instantiates a new performance stock awards group
     *
     * @param awards         the awards
     * @param unvestedMV     the total unvested value
     * @param exercisableMV  the total exercisable value
     */
    public PerformanceStockAwardsGroup(PerformanceStockAward[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    public PerformanceStockAward[] getAwards() {
        return awards;
    }

    public String getUnvestedMV() {
        return unvestedMV;
    }

    public String getExercisableMV() {
        return exercisableMV;
    }

    public PerformanceStockAward[] getItems() {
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

    public static final Parcelable.Creator<PerformanceStockAwardsGroup> CREATOR = new PerformanceStockAwardsGroupCreator();

    protected PerformanceStockAwardsGroup(Parcel in) {
        // A null array written by writeTypedArray is read back as null.
        awards = in.createTypedArray(PerformanceStockAward.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
