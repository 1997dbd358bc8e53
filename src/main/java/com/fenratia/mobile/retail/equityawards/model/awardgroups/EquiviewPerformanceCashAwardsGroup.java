/*
 * Holds an array of EquiView performance cash awards and one total value kept as a string, filled
 * by Gson from the keys in the annotations or through the public constructor. writeToParcel stores
 * the array and then the string, and the protected constructor, called by CREATOR, reads them back
 * in that same order. getAwards and getItems hand out the same array reference.
 */
package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewPerformanceCashAward;

public class EquiviewPerformanceCashAwardsGroup implements Parcelable {
    @SerializedName("awards")
    private EquiviewPerformanceCashAward[] awards;

    /**
     * Gson fills this from the key "eqPerfCashAwardMV"; the field name does not matter to it.
     */
    @SerializedName("eqPerfCashAwardMV")
    private String performanceCashAwardMV;

    /**
     * Creates an EquiviewPerformanceCashAwardsGroup object
     * @param awards the awards
     * @param performanceCashAwardMV the performance awards mv
     */
    public EquiviewPerformanceCashAwardsGroup(EquiviewPerformanceCashAward[] awards, String performanceCashAwardMV) {
        this.awards = awards;
        this.performanceCashAwardMV = performanceCashAwardMV;
    }

    /**
     *
     * @return the awards
     */
    public EquiviewPerformanceCashAward[] getAwards() {
        return awards;
    }

    /**
     *
     * @return the performance cash award mv
     */
    public String getPerformanceCashAwardMV() {
        return performanceCashAwardMV;
    }

    public EquiviewPerformanceCashAward[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(awards, 0);
        dest.writeString(performanceCashAwardMV);
    }

    public static final Parcelable.Creator<EquiviewPerformanceCashAwardsGroup> CREATOR = new EquiviewPerformanceCashAwardsGroupCreator();

    protected EquiviewPerformanceCashAwardsGroup(Parcel in) {
        // A null array written earlier comes back as null, not empty.
        awards = in.createTypedArray(EquiviewPerformanceCashAward.CREATOR);
        performanceCashAwardMV = in.readString();
    }
}
