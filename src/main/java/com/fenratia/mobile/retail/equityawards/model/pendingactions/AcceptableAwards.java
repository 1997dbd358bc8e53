/*
 * Groups the awards a user can act on by award type, one array per type, which Gson fills from
 * short JSON keys such as pca, psa or rsu and which travel between Android components as a
 * Parcelable. None of the nine arrays is set by code here: the empty constructor leaves all of
 * them null until Gson or the Parcel constructor fills them. writeToParcel and the Parcel
 * constructor walk the arrays in one fixed order, and each read uses the CREATOR of its element
 * type.
 */
package com.fenratia.mobile.retail.equityawards.model.pendingactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewPerformanceCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockOption;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.StockAppreciationRight;
import com.fenratia.mobile.retail.equityawards.model.award.StockOption;

public class AcceptableAwards implements Parcelable {

    /**
     * The JSON key pca maps here, and two of the getters below read this one field.
     */
    @SerializedName("pca")
    private EquiviewPerformanceCashAward[] performanceCashAwards;
    @SerializedName("equiviewCashAwards")
    private EquiviewCashAward[] equiviewCashAwards;
    @SerializedName("options")
    private StockOption[] stockOptions;
    @SerializedName("psa")
    private PerformanceStockAward[] performanceStockAwards;
    @SerializedName("pso")
    private PerformanceStockOption[] performanceStockOptions;
    @SerializedName("psu")
    private PerformanceStockUnit[] performanceStockUnits;
    @SerializedName("rsa")
    private RestrictedStockAward[] restrictedStockAwards;
    @SerializedName("rsu")
    private RestrictedStockUnit[] restrictedStockUnits;
    @SerializedName("sar")
    private StockAppreciationRight[] stockAppreciationRights;

    /**
     * Used when Gson builds the object; an array stays null when its key is missing from the JSON.
     */
    public AcceptableAwards() {
    }

    public EquiviewPerformanceCashAward[] getPerformanceCashAwards() {
        return performanceCashAwards;
    }

    /**
     * Returns the same array reference as getPerformanceCashAwards, so callers using either name
     * see the same data.
     */
    public EquiviewPerformanceCashAward[] getEquiviewPerformanceCashAwards() {
        return performanceCashAwards;
    }

    public EquiviewCashAward[] getEquiviewCashAwards() {
        return equiviewCashAwards;
    }

    /**
     * Getters return the stored array itself, not a copy, so changes a caller makes to its
     * elements show up in the next parcel write.
     */
    public StockOption[] getStockOptions() {
        return stockOptions;
    }

    public PerformanceStockAward[] getPerformanceStockAwards() {
        return performanceStockAwards;
    }

    public PerformanceStockOption[] getPerformanceStockOptions() {
        return performanceStockOptions;
    }

    public PerformanceStockUnit[] getPerformanceStockUnits() {
        return performanceStockUnits;
    }

    public RestrictedStockAward[] getRestrictedStockAwards() {
        return restrictedStockAwards;
    }

    public RestrictedStockUnit[] getRestrictedStockUnits() {
        return restrictedStockUnits;
    }

    public StockAppreciationRight[] getStockAppreciationRights() {
        return stockAppreciationRights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine arrays are written in declaration order and the Parcel constructor reads them
        // in that same order; adding, dropping or moving an entry on only one side would shift
        // every later read onto the wrong type.
        dest.writeTypedArray(this.performanceCashAwards, flags);
        dest.writeTypedArray(this.equiviewCashAwards, flags);
        dest.writeTypedArray(this.stockOptions, flags);
        dest.writeTypedArray(this.performanceStockAwards, flags);
        dest.writeTypedArray(this.performanceStockOptions, flags);
        dest.writeTypedArray(this.performanceStockUnits, flags);
        dest.writeTypedArray(this.restrictedStockAwards, flags);
        dest.writeTypedArray(this.restrictedStockUnits, flags);
        dest.writeTypedArray(this.stockAppreciationRights, flags);
    }

    protected AcceptableAwards(Parcel in) {
        // Each read needs its element type's CREATOR because writeTypedArray stores no class
        // names; an array written as null, with length -1, comes back as null.
        this.performanceCashAwards = in.createTypedArray(EquiviewPerformanceCashAward.CREATOR);
        this.equiviewCashAwards = in.createTypedArray(EquiviewCashAward.CREATOR);
        this.stockOptions = in.createTypedArray(StockOption.CREATOR);
        this.performanceStockAwards = in.createTypedArray(PerformanceStockAward.CREATOR);
        this.performanceStockOptions = in.createTypedArray(PerformanceStockOption.CREATOR);
        this.performanceStockUnits = in.createTypedArray(PerformanceStockUnit.CREATOR);
        this.restrictedStockAwards = in.createTypedArray(RestrictedStockAward.CREATOR);
        this.restrictedStockUnits = in.createTypedArray(RestrictedStockUnit.CREATOR);
        this.stockAppreciationRights = in.createTypedArray(StockAppreciationRight.CREATOR);
    }

    public static final Parcelable.Creator<AcceptableAwards> CREATOR = new AcceptableAwardsCreator();
}
