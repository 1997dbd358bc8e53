/*
 * Groups one company's symbol and name with its array of AwardTotals, read by Gson from the keys
 * Symbol, CompanyName and AwardTotal and carried as a Parcelable. The parcel holds symbol, company
 * name, then the award array, and the Parcel constructor reads them back in that order.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class CompanyTotal implements Parcelable {
    public static final Creator<CompanyTotal> CREATOR = new CompanyTotalCreator();
    @SerializedName("Symbol")
    private String symbol;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("AwardTotal")
    private AwardTotals[] awardTotals;

    public CompanyTotal(final String symbol, final String companyName, final AwardTotals[] awardTotals) {
        this.symbol = symbol;
        this.companyName = companyName;
        this.awardTotals = awardTotals;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public AwardTotals[] getAwardTotals() {
        return this.awardTotals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.symbol);
        dest.writeString(this.companyName);
        // writeParcelableArray stores each element's class name along with its data, which is why
        // the reading side must supply the AwardTotals class loader; a null array is written as a
        // null marker.
        dest.writeParcelableArray(this.awardTotals, 0);
    }

    protected CompanyTotal(final Parcel in) {
        this.symbol = in.readString();
        this.companyName = in.readString();
        // readParcelableArray returns a plain Parcelable[], so copy it into a typed array
        Parcelable[] parcelables = in.readParcelableArray(AwardTotals.class.getClassLoader());
        // A null array written by writeToParcel comes back null here rather than as an empty
        // array.
        this.awardTotals = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, AwardTotals[].class);
    }
}
