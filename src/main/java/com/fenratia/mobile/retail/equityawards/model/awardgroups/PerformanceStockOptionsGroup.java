/*
 * Holds performance stock options with unvested and exercisable totals as strings, filled by Gson
 * or the public constructor. writeToParcel emits the array, then the unvested total, then the
 * exercisable total, and the protected constructor reached through CREATOR reads the same three
 * values in that order; adding a field means changing both in step. getAwards and getItems return
 * the same array, so edits through one show through the other.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockOption;

/**
 * Implements an object for grouping the performance stock options together
 *
 * @see Parcelable
 */
public class PerformanceStockOptionsGroup implements Parcelable {
    @SerializedName("awards")
    private PerformanceStockOption[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * This group reads the JSON key "exercisableMV", while the other groups here read
     * "exerciseableMV".
     */
    @SerializedName("exercisableMV")
    private String exercisableMV;

    /**
     * Instantiates a new performance stock options group
     *
     * @param awards         the awards
     * @param unvestedMV     the total unvested value
     * @param exercisableMV  the total exercisable value
     */
    public PerformanceStockOptionsGroup(PerformanceStockOption[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    public PerformanceStockOption[] getAwards() {
        return awards;
    }

    public String getUnvestedMV() {
        return unvestedMV;
    }

    public String getExercisableMV() {
        return exercisableMV;
    }

    public PerformanceStockOption[] getItems() {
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

    public static final Parcelable.Creator<PerformanceStockOptionsGroup> CREATOR = new PerformanceStockOptionsGroupCreator();

    protected PerformanceStockOptionsGroup(Parcel in) {
        // Returns null if a null array was written.
        awards = in.createTypedArray(PerformanceStockOption.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
