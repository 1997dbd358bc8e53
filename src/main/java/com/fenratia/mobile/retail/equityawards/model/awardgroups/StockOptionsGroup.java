package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.StockOption;

/**
 * Implements an object for grouping the stock options together
 *
 * @see Parcelable
 */
public class StockOptionsGroup implements Parcelable {
    @SerializedName("awards")
    private StockOption[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * The JSON key is "exerciseableMV", spelled differently from the field. Gson matches the key
     * exactly, so keep the spelling.
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Instantiates a new StockOptionsGroup
     *
     * @param awards        the awards
     * @param unvestedMV    the unvested mv
     * @param exercisableMV the exercisable mv
     */
    public StockOptionsGroup(StockOption[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    /**
     * Returns the stock awards
     *
     * @return stock options
     */
    public StockOption[] getAwards() {
        // Returns the stored array itself. Edits a caller makes to it change this group.
        return awards;
    }

    /**
     * Returns the total unvested market value
     *
     * @return the total unvested market value
     */
    public String getUnvestedMV() {
        return unvestedMV;
    }

    /**
     * Returns the total exercisable market value
     *
     * @return the total exercisable market value
     */
    public String getExercisableMV() {
        return exercisableMV;
    }

    public StockOption[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: awards, then unvestedMV, then exercisableMV.
        // Reordering shifts every later field.
        dest.writeTypedArray(awards, 0);
        dest.writeString(unvestedMV);
        dest.writeString(exercisableMV);
    }

    public static final Parcelable.Creator<StockOptionsGroup> CREATOR = new StockOptionsGroupCreator();

    protected StockOptionsGroup(Parcel in) {
        // Reads in write order. A null awards array comes back as null.
        awards = in.createTypedArray(StockOption.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
