/*
 * Holds one vest date with a label and four optional award groups for stock options, performance
 * awards, restricted stock and cash awards. It is built either by Gson from the annotated JSON
 * keys or by the six-argument constructor. Each field has two getters that return the same value,
 * so callers using either name read one shared state. Parcelling writes the two strings and then
 * each group with writeParcelable, and the Parcel constructor reads them back in that order.
 */
package com.fenratia.mobile.retail.equityawards.model.vestdate;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.CashAwardVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.PerformanceAwardVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.RestrictedStockVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.StockOptionVestDateGroup;
import com.google.gson.annotations.SerializedName;

/**
 * One vest date built from the next-vesting reply, with its four award groups.
 */
public class BuiltVestDate implements Parcelable {
    public static final Creator<BuiltVestDate> CREATOR = new BuiltVestDateCreator();
    @SerializedName("vestDate")
    private String vestDate;
    @SerializedName("label")
    private String label;
    @SerializedName("stockOptions")
    private StockOptionVestDateGroup stockOptions;
    @SerializedName("performanceAwards")
    private PerformanceAwardVestDateGroup performanceAwards;
    @SerializedName("restrictedStocks")
    private RestrictedStockVestDateGroup restrictedStocks;
    @SerializedName("cashAwards")
    private CashAwardVestDateGroup cashAwards;

    /**
     * Used by Gson.
     */
    public BuiltVestDate() {
    }

    /**
     * Stores the given references as they are. Any group may be null, and a null group is
     * parcelled as null.
     */
    public BuiltVestDate(String vestDate, String label, StockOptionVestDateGroup stockOptions, PerformanceAwardVestDateGroup performanceAwards, RestrictedStockVestDateGroup restrictedStocks, CashAwardVestDateGroup cashAwards) {
        this.vestDate = vestDate;
        this.label = label;
        this.stockOptions = stockOptions;
        this.performanceAwards = performanceAwards;
        this.restrictedStocks = restrictedStocks;
        this.cashAwards = cashAwards;
    }

    /**
     * getVestDateId and getDate both return vestDate, so the same string serves as the identifier
     * and as the date.
     */
    public String getVestDateId() {
        return this.vestDate;
    }

    public String getDate() {
        return this.vestDate;
    }

    public String getDescription() {
        return this.label;
    }

    public String getSummary() {
        return this.label;
    }

    public StockOptionVestDateGroup getStockOptions() {
        return this.stockOptions;
    }

    public StockOptionVestDateGroup getOptions() {
        return this.stockOptions;
    }

    public PerformanceAwardVestDateGroup getPerformanceAwards() {
        return this.performanceAwards;
    }

    public PerformanceAwardVestDateGroup getPerformance() {
        return this.performanceAwards;
    }

    public RestrictedStockVestDateGroup getRestrictedStocks() {
        return this.restrictedStocks;
    }

    public RestrictedStockVestDateGroup getShares() {
        return this.restrictedStocks;
    }

    public CashAwardVestDateGroup getCashAwards() {
        return this.cashAwards;
    }

    public CashAwardVestDateGroup getUnits() {
        return this.cashAwards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vestDate);
        dest.writeString(this.label);
        // writeParcelable records each group's class name before its contents. readParcelable
        // below needs a class loader that can find that class, so each read passes the loader of
        // its group type.
        dest.writeParcelable(this.stockOptions, flags);
        dest.writeParcelable(this.performanceAwards, flags);
        dest.writeParcelable(this.restrictedStocks, flags);
        dest.writeParcelable(this.cashAwards, flags);
    }

    protected BuiltVestDate(Parcel in) {
        this.vestDate = in.readString();
        this.label = in.readString();
        // The groups must be read in the order they were written: options, then performance, then
        // restricted stock, then cash.
        this.stockOptions = in.readParcelable(StockOptionVestDateGroup.class.getClassLoader());
        this.performanceAwards = in.readParcelable(PerformanceAwardVestDateGroup.class.getClassLoader());
        this.restrictedStocks = in.readParcelable(RestrictedStockVestDateGroup.class.getClassLoader());
        this.cashAwards = in.readParcelable(CashAwardVestDateGroup.class.getClassLoader());
    }
}
