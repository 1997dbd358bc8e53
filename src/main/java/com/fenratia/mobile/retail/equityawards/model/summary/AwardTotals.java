/*
 * Holds the overview's totals as five optional nested bucket objects plus a display string for the
 * overall total, all filled by Gson from the annotated JSON keys. Each bucket has two getters that
 * return the same field. categoryTotal walks the buckets in a fixed order and skips the absent
 * ones, so the first to fifth getters give positional access to the buckets that are present. Each
 * bucket is parcelled with writeParcelable, which also writes null buckets as null.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The award totals of the overview in five buckets.
 */
public class AwardTotals implements Parcelable {
    public static final Creator<AwardTotals> CREATOR = new AwardTotalsCreator();
    @SerializedName("exercisable")
    private ExercisableAwardsTotal exercisable;
    @SerializedName("sharePosition")
    private ShareTotals sharePosition;
    @SerializedName("cash")
    private CashTotal cash;
    @SerializedName("unvested")
    private UnvestedAwardsTotals unvested;
    @SerializedName("deferred")
    private DeferredAwardsTotals deferred;
    /**
     * The annotation maps the JSON key totalDv to this field, so the JSON key and the Java name
     * differ.
     */
    @SerializedName("totalDv")
    private String totalDisplayValue;

    /**
     * Used by Gson.
     */
    public AwardTotals() {
    }

    public ExercisableAwardsTotal getExercisable() {
        return this.exercisable;
    }

    public ExercisableAwardsTotal getExercisableTotal() {
        return this.exercisable;
    }

    public ShareTotals getSharePosition() {
        return this.sharePosition;
    }

    public ShareTotals getShareTotals() {
        return this.sharePosition;
    }

    public CashTotal getCash() {
        return this.cash;
    }

    public CashTotal getCashTotal() {
        return this.cash;
    }

    public UnvestedAwardsTotals getUnvested() {
        return this.unvested;
    }

    public UnvestedAwardsTotals getUnvestedTotals() {
        return this.unvested;
    }

    public DeferredAwardsTotals getDeferred() {
        return this.deferred;
    }

    public DeferredAwardsTotals getDeferredTotals() {
        return this.deferred;
    }

    public String getTotalDisplayValue() {
        return this.totalDisplayValue;
    }

    /**
     * The n-th bucket that is present, in the order exercisable, share position, cash, unvested,
     * deferred; null when fewer are present.
     */
    private Object categoryTotal(int n) {
        // A new array is built on every call, so the order listed here is the order the positional
        // getters follow.
        for (Object bucket : new Object[]{exercisable, sharePosition, cash, unvested, deferred}) {
            // The && short-circuits, so a null bucket does not use up an index. Example: with
            // exercisable null and share position and cash present, n = 1 skips exercisable. At
            // share position 1 == 0 fails and n drops to 0, and then cash matches and is returned.
            if (bucket != null && n-- == 0) {
                return bucket;
            }
        }
        // Reached when n is at least the number of present buckets, or when n is negative, since a
        // negative n only moves further from zero.
        return null;
    }

    public Object getFirstCategoryTotal() {
        return categoryTotal(0);
    }

    public Object getSecondCategoryTotal() {
        return categoryTotal(1);
    }

    public Object getThirdCategoryTotal() {
        return categoryTotal(2);
    }

    public Object getFourthCategoryTotal() {
        return categoryTotal(3);
    }

    public Object getFifthCategoryTotal() {
        return categoryTotal(4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each bucket's class name before its contents, so the reads below
        // rebuild the concrete type, and a null bucket round-trips as null.
        dest.writeParcelable(this.exercisable, flags);
        dest.writeParcelable(this.sharePosition, flags);
        dest.writeParcelable(this.cash, flags);
        dest.writeParcelable(this.unvested, flags);
        dest.writeParcelable(this.deferred, flags);
        dest.writeString(this.totalDisplayValue);
    }

    protected AwardTotals(Parcel in) {
        this.exercisable = in.readParcelable(ExercisableAwardsTotal.class.getClassLoader());
        this.sharePosition = in.readParcelable(ShareTotals.class.getClassLoader());
        this.cash = in.readParcelable(CashTotal.class.getClassLoader());
        this.unvested = in.readParcelable(UnvestedAwardsTotals.class.getClassLoader());
        this.deferred = in.readParcelable(DeferredAwardsTotals.class.getClassLoader());
        this.totalDisplayValue = in.readString();
    }
}
