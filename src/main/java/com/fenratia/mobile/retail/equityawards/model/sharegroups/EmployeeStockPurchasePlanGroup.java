/*
 * Bundles employee stock purchase plan awards with availableForSale and marketValue strings, taken
 * from JSON keys, the constructor or a Parcel. The parcel form is the awards typed array followed
 * by the two strings. The Parcel constructor reads them back in that order and uses
 * EmployeeStockPurchasePlan.CREATOR to rebuild each element.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

public class EmployeeStockPurchasePlanGroup implements Parcelable {
    @SerializedName("awards") private EmployeeStockPurchasePlan[] awards;
    @SerializedName("availableForSale") private String availableForSale;
    @SerializedName("marketValue") private String marketValue;

    public EmployeeStockPurchasePlan[] getAwards() {
        return awards;
    }

    public String getAvailableForSale() {
        return availableForSale;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public EmployeeStockPurchasePlanGroup(EmployeeStockPurchasePlan[] awards, String availableForSale,
                                          String marketValue) {
        this.awards = awards;
        this.availableForSale = availableForSale;
        this.marketValue = marketValue;
    }

    /**
     * Returns the same array reference as getAwards, not a copy, so a caller that changes it also
     * changes this group's contents.
     */
    public EmployeeStockPurchasePlan[] getItems() {
        return awards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.awards, 0);
        // The two strings must be read in this same order, or the available and market values
        // trade places.
        dest.writeString(this.availableForSale);
        dest.writeString(this.marketValue);
    }

    public static final Creator<EmployeeStockPurchasePlanGroup> CREATOR = new EmployeeStockPurchasePlanGroupCreator();

    protected EmployeeStockPurchasePlanGroup(Parcel in) {
        this.awards = in.createTypedArray(EmployeeStockPurchasePlan.CREATOR);
        this.availableForSale = in.readString();
        this.marketValue = in.readString();
    }
}
