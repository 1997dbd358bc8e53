/*
 * Holds one holding's share count and balance, read by Gson from the JSON keys "Shares" and
 * "Balance".
 */
package com.fenratia.mobile.marketdata.quote.model;

import com.google.gson.annotations.SerializedName;

public class Position {

    @SerializedName("Shares")
    private double shares;

    @SerializedName("Balance")
    private double balance;

    public double getShares() {
        return shares;
    }

    public double getBalance() {
        return balance;
    }

}
