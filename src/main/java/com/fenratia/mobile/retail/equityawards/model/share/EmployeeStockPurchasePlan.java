/*
 * Holds one employee stock purchase plan lot as thirteen strings that Gson fills from the
 * annotated JSON keys. The getters return the stored strings unchanged, so callers must do any
 * number or date formatting. It travels between Android components as a Parcelable whose fields
 * are written and read in one fixed order.
 */
package com.fenratia.mobile.retail.equityawards.model.share;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One ESPP purchase lot.
 */
public class EmployeeStockPurchasePlan implements Parcelable {
    /**
     * Android finds this public static field by its name CREATOR when it recreates the lot from a
     * Parcel, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<EmployeeStockPurchasePlan> CREATOR = new EmployeeStockPurchasePlanCreator();
    @SerializedName("name")
    private String name;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("offeringName")
    private String offeringName;
    @SerializedName("purchaseDate")
    private String purchaseDate;
    @SerializedName("purchaseEndDate")
    private String purchaseEndDate;
    @SerializedName("depositDate")
    private String depositDate;
    @SerializedName("purchasePrice")
    private String purchasePrice;
    @SerializedName("purchaseAmount")
    private String purchaseAmount;
    /**
     * Kept exactly as the JSON string, and nothing in this class parses or converts it.
     */
    @SerializedName("discountRate")
    private String discountRate;
    @SerializedName("sharesPurchased")
    private String sharesPurchased;
    /**
     * Stays null when the key is missing from the JSON, and getAvailableForSale then returns null.
     */
    @SerializedName("availableForSale")
    private String availableForSale;
    @SerializedName("marketValue")
    private String marketValue;
    @SerializedName("holdingPeriodEndDate")
    private String holdingPeriodEndDate;

    /**
     * Used by Gson.
     */
    public EmployeeStockPurchasePlan() {
    }

    public String getName() {
        return this.name;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getOfferingName() {
        return this.offeringName;
    }

    public String getPurchaseDate() {
        return this.purchaseDate;
    }

    public String getPurchaseEndDate() {
        return this.purchaseEndDate;
    }

    public String getDepositDate() {
        return this.depositDate;
    }

    public String getPurchasePrice() {
        return this.purchasePrice;
    }

    public String getPurchaseAmount() {
        return this.purchaseAmount;
    }

    public String getDiscountRate() {
        return this.discountRate;
    }

    public String getSharesPurchased() {
        return this.sharesPurchased;
    }

    public String getAvailableForSale() {
        return this.availableForSale;
    }

    public String getMarketValue() {
        return this.marketValue;
    }

    public String getHoldingPeriodEndDate() {
        return this.holdingPeriodEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen strings in declaration order, and the Parcel constructor reads them
        // back in that same order.
        dest.writeString(this.name);
        dest.writeString(this.symbol);
        dest.writeString(this.offeringName);
        dest.writeString(this.purchaseDate);
        dest.writeString(this.purchaseEndDate);
        dest.writeString(this.depositDate);
        dest.writeString(this.purchasePrice);
        dest.writeString(this.purchaseAmount);
        dest.writeString(this.discountRate);
        dest.writeString(this.sharesPurchased);
        dest.writeString(this.availableForSale);
        dest.writeString(this.marketValue);
        dest.writeString(this.holdingPeriodEndDate);
    }

    /**
     * A field added to the class must be read here at the same position it is written in
     * writeToParcel; otherwise every later field takes its neighbour's value.
     */
    protected EmployeeStockPurchasePlan(Parcel in) {
        this.name = in.readString();
        this.symbol = in.readString();
        this.offeringName = in.readString();
        this.purchaseDate = in.readString();
        this.purchaseEndDate = in.readString();
        this.depositDate = in.readString();
        this.purchasePrice = in.readString();
        this.purchaseAmount = in.readString();
        this.discountRate = in.readString();
        this.sharesPurchased = in.readString();
        this.availableForSale = in.readString();
        this.marketValue = in.readString();
        this.holdingPeriodEndDate = in.readString();
    }
}
