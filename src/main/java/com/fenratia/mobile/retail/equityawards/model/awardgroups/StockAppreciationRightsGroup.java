package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.StockAppreciationRight;

/**
 * Implements an object for grouping the Stock Appreciation Rights together
 *
 * @see Parcelable
 */
public class StockAppreciationRightsGroup implements Parcelable {
    @SerializedName("awards")
    private StockAppreciationRight[] awards;

    @SerializedName("unvestedMV")
    private String unvestedMV;

    /**
     * The JSON key is "exerciseableMV", spelled differently from the field. Gson matches the key
     * exactly, so keep the spelling.
     */
    @SerializedName("exerciseableMV")
    private String exercisableMV;

    /**
     * Instantiates a new StockAppreciationRightsGroup
     *
     * @param awards        the awards
     * @param unvestedMV    the unvested mv
     * @param exercisableMV the exercisable mv
     */
    public StockAppreciationRightsGroup(StockAppreciationRight[] awards, String unvestedMV, String exercisableMV) {
        this.awards = awards;
        this.unvestedMV = unvestedMV;
        this.exercisableMV = exercisableMV;
    }

    /**
     * Returns the stock appreciation rights
     *
     * @return stock appreciation rights
     */
    public StockAppreciationRight[] getAwards() {
        // Returns the stored array itself. Callers that modify it change this group's contents.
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

    public StockAppreciationRight[] getItems() {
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
        // Moving a line misreads every later field.
        dest.writeTypedArray(awards, 0);
        dest.writeString(unvestedMV);
        dest.writeString(exercisableMV);
    }

    public static final Parcelable.Creator<StockAppreciationRightsGroup> CREATOR = new StockAppreciationRightsGroupCreator();

    protected StockAppreciationRightsGroup(Parcel in) {
        // Reads in write order. A null awards array is restored as null.
        awards = in.createTypedArray(StockAppreciationRight.CREATOR);
        unvestedMV = in.readString();
        exercisableMV = in.readString();
    }
}
