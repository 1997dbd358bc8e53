/*
 * Parcelable model of a participant's shares: a total market value, an ESPP group, a held-shares
 * group and a timestamp, filled by Gson from the named JSON keys. writeToParcel and the Parcel
 * constructor are a pair that must handle the fields in the same order.
 */
package com.fenratia.mobile.retail.equityawards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.sharegroups.EmployeeStockPurchasePlanGroup;
import com.fenratia.mobile.retail.equityawards.model.sharegroups.HeldSharesGroup;

public class Shares implements Parcelable {
    @SerializedName("totalMarketValue")
    private String totalMarketValue;

    @SerializedName("espp")
    private EmployeeStockPurchasePlanGroup espp;

    @SerializedName("heldShares")
    private HeldSharesGroup heldShares;

    @SerializedName("timestamp")
    private String timestamp;

    public Shares(String totalMarketValue, EmployeeStockPurchasePlanGroup espp, HeldSharesGroup heldShares,
                  String timestamp) {
        this.totalMarketValue = totalMarketValue;
        this.espp = espp;
        this.heldShares = heldShares;
        this.timestamp = timestamp;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public EmployeeStockPurchasePlanGroup getEspp() {
        return espp;
    }

    public HeldSharesGroup getHeldShares() {
        return heldShares;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalMarketValue);
        // writeParcelable records the class name before the object and accepts null, so an absent
        // group comes back as null.
        dest.writeParcelable(espp, 0);
        dest.writeParcelable(heldShares, 0);
        dest.writeString(timestamp);
    }

    /**
     * Android finds this field by name when unparcelling, and SharesCreator calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Shares> CREATOR = new SharesCreator();

    protected Shares(Parcel in) {
        // Reads in the exact write order (string, ESPP group, held shares, string); reordering
        // either side would put values into the wrong fields.
        totalMarketValue = in.readString();
        espp = in.readParcelable(EmployeeStockPurchasePlanGroup.class.getClassLoader());
        heldShares = in.readParcelable(HeldSharesGroup.class.getClassLoader());
        timestamp = in.readString();
    }
}
