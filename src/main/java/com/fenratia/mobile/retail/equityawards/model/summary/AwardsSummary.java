/*
 * Holds the awards overview reply: the customer, an array of stock quotes, the award totals,
 * several date and text strings, a vesting count and an ESPP flag, all filled by Gson from the
 * annotated JSON keys. Nested objects are parcelled with writeParcelable, the quotes with
 * writeTypedArray, and the primitives as an int and a byte. The Parcel constructor must read every
 * field in the order writeToParcel writes it.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The awards overview: customer, quotes, totals and the next vesting.
 */
public class AwardsSummary implements Parcelable {
    public static final Creator<AwardsSummary> CREATOR = new AwardsSummaryCreator();
    @SerializedName("customer")
    private Customer customer;
    @SerializedName("stockQuotes")
    private StockQuote[] stockQuotes;
    @SerializedName("awardTotals")
    private AwardTotals awardTotals;
    @SerializedName("asOfDate")
    private String asOfDate;
    @SerializedName("disclosureId")
    private String disclosureId;
    @SerializedName("eacWebsite")
    private String eacWebsite;
    @SerializedName("lastUpdated")
    private String lastUpdated;
    @SerializedName("nextVestDate")
    private String nextVestDate;
    @SerializedName("nextVestText")
    private String nextVestText;
    /**
     * This field is a primitive int, so when the JSON lacks vestingCount it stays 0 and never
     * becomes null.
     */
    @SerializedName("vestingCount")
    private int vestingCount;
    /**
     * Mapped from the key hasEspp, and it stays false when that key is absent from the JSON.
     */
    @SerializedName("hasEspp")
    private boolean espp;

    /**
     * Used by Gson.
     */
    public AwardsSummary() {
    }

    public Customer getCustomer() {
        return this.customer;
    }

    public StockQuote[] getStockQuotes() {
        return this.stockQuotes;
    }

    public AwardTotals getAwardTotals() {
        return this.awardTotals;
    }

    public String getAsOfDate() {
        return this.asOfDate;
    }

    public String getDisclosureId() {
        return this.disclosureId;
    }

    public String getEacWebsite() {
        return this.eacWebsite;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    public String getNextVestDate() {
        return this.nextVestDate;
    }

    public String getNextVestText() {
        return this.nextVestText;
    }

    public int getVestingCount() {
        return this.vestingCount;
    }

    public boolean hasEspp() {
        return this.espp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
        // The typed array stores its length and each quote's own parcel. createTypedArray with
        // StockQuote.CREATOR rebuilds it, and a null array comes back as null.
        dest.writeTypedArray(this.stockQuotes, 0);
        dest.writeParcelable(this.awardTotals, flags);
        dest.writeString(this.asOfDate);
        dest.writeString(this.disclosureId);
        dest.writeString(this.eacWebsite);
        dest.writeString(this.lastUpdated);
        dest.writeString(this.nextVestDate);
        dest.writeString(this.nextVestText);
        dest.writeInt(this.vestingCount);
        // Parcel has no boolean write here, so the flag goes out as one byte, 1 or 0, and the
        // constructor treats any non-zero byte as true.
        dest.writeByte((byte) (this.espp ? 1 : 0));
    }

    protected AwardsSummary(Parcel in) {
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.stockQuotes = in.createTypedArray(StockQuote.CREATOR);
        this.awardTotals = in.readParcelable(AwardTotals.class.getClassLoader());
        this.asOfDate = in.readString();
        this.disclosureId = in.readString();
        this.eacWebsite = in.readString();
        this.lastUpdated = in.readString();
        this.nextVestDate = in.readString();
        this.nextVestText = in.readString();
        this.vestingCount = in.readInt();
        this.espp = in.readByte() != 0;
    }
}
