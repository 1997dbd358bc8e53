/*
 * Collects held shares together with availableToSell and totalMarketValue strings, filled from
 * JSON keys, the constructor or a Parcel. Parceling writes the shares typed array first and then
 * the two strings. The Parcel constructor reads them in that order and rebuilds each element with
 * HeldShare.CREATOR.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.retail.equityawards.model.share.HeldShare;

public class HeldSharesGroup implements Parcelable {
    @SerializedName("shares") private HeldShare[] shares;
    @SerializedName("availableToSell") private String availableToSell;
    @SerializedName("totalMarketValue") private String totalMarketValue;

    public HeldShare[] getShares() {
        return shares;
    }

    public String getAvailableToSell() {
        return availableToSell;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public HeldSharesGroup(HeldShare[] shares, String availableToSell, String totalMarketValue) {
        this.shares = shares;
        this.availableToSell = availableToSell;
        this.totalMarketValue = totalMarketValue;
    }

    /**
     * Returns the very array that getShares returns. Changes made through either getter show up in
     * this group.
     */
    public HeldShare[] getItems() {
        return shares;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the sibling groups, this passes the caller's flags on to each HeldShare's
        // writeToParcel instead of 0.
        dest.writeTypedArray(this.shares, flags);
        dest.writeString(this.availableToSell);
        dest.writeString(this.totalMarketValue);
    }

    public static final Creator<HeldSharesGroup> CREATOR = new HeldSharesGroupCreator();

    protected HeldSharesGroup(Parcel in) {
        this.shares = in.createTypedArray(HeldShare.CREATOR);
        this.availableToSell = in.readString();
        this.totalMarketValue = in.readString();
    }
}
