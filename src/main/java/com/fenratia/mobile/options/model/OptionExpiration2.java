/*
 * Represents one expiration of an option root as Gson maps it. In the fundamentals response,
 * OptionChainCallback groups these under roots by the Root field. OptionsService sends each link's
 * note as an e query value to fetch chains, and chain data returns expirations that carry Pairs of
 * call and put contracts. It is Serializable because OptionRoot2.deepCopy writes the expiration
 * list a root holds.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionExpiration2 implements Serializable {

    @SerializedName("Date") private String date;
    @SerializedName("DaysToExpiration") private String daysToExpiration;
    @SerializedName("Days") private String days;
    @SerializedName("ExpType") private String expType;
    /**
     * Must equal a root's RootSymbol exactly for OptionChainCallback to attach this expiration to
     * that root.
     */
    @SerializedName("Root") private String root;
    @SerializedName("StrikePrices") private String[] strikePrices;
    /**
     * Its note is the value fetchOptionChains sends, so it must be set before an expiration is
     * passed there.
     */
    @SerializedName("Link") private ResourceLink link;
    @SerializedName("DateDisplay") private String dateDisplay;
    @SerializedName("ExpirationType") private String expirationType;
    /**
     * Only JSON or setPairs fill this; the constructor leaves pairs and dateDisplay null.
     */
    @SerializedName("Pairs") private OptionPair[] pairs;

    public OptionExpiration2() {}

    public OptionExpiration2(String date, String daysToExpiration, String days, String expType,
                             String root, String[] strikePrices, ResourceLink link, String expirationType) {
        this.date = date;
        this.daysToExpiration = daysToExpiration;
        this.days = days;
        this.expType = expType;
        this.root = root;
        this.strikePrices = strikePrices;
        this.link = link;
        this.expirationType = expirationType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDaysToExpiration() {
        return daysToExpiration;
    }

    public void setDaysToExpiration(String daysToExpiration) {
        this.daysToExpiration = daysToExpiration;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public String[] getStrikePrices() {
        return strikePrices;
    }

    public void setStrikePrices(String[] strikePrices) {
        this.strikePrices = strikePrices;
    }

    public ResourceLink getLink() {
        return link;
    }

    public void setLink(ResourceLink link) {
        this.link = link;
    }

    public String getDateDisplay() {
        return dateDisplay;
    }

    public void setDateDisplay(String dateDisplay) {
        this.dateDisplay = dateDisplay;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public OptionPair[] getPairs() {
        return pairs;
    }

    public void setPairs(OptionPair[] pairs) {
        this.pairs = pairs;
    }

    @Override
    public String toString() {
        // A null date throws NullPointerException in this constructor, while a null days is
        // appended as the text null. For example, date D and days 12 give D (12).
        StringBuilder sb = new StringBuilder(date);
        sb.append(" (");
        sb.append(days);
        sb.append(")");
        return sb.toString();
    }
}
