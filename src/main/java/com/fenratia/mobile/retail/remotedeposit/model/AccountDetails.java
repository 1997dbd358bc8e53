/*
 * Carries one account as Gson reads and writes it, each field bound to the JSON key in its
 * SerializedName. AccountResult's constructor reads an instance into its own state, and its
 * toAccountDetails builds a new one back. The setters let a caller change any field after
 * construction, and no field is checked for null.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountDetails implements Serializable {

    @SerializedName( "AccountId" )
    private String accountId;
    @SerializedName( "AccountName" )
    private String accountName;
    @SerializedName( "AccountType" )
    private AccountType accountType;
    /**
     * AccountResult's constructor passes this value in as its deposit limit, and toAccountDetails
     * writes that limit back here.
     */
    @SerializedName( "AccountBalance" )
    private BigDecimal accountBalance;
    /**
     * Sent under the key Region, whereas DepositRequest sends the same Coast type under
     * RegionType.
     */
    @SerializedName( "Region" )
    private Coast region;
    /**
     * The contribution rows come under the key ContrTbl; the array reference is stored and
     * returned as is, so changes made through the getter show up here.
     */
    @SerializedName( "ContrTbl" )
    private Contribution[] contributions;

    public AccountDetails(String accountId, String accountName, AccountType accountType, BigDecimal accountBalance,
                          Coast region, Contribution[] contributions) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.accountBalance = accountBalance;
        this.region = region;
        this.contributions = contributions;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Coast getRegion() {
        return region;
    }

    public void setRegion(Coast region) {
        this.region = region;
    }

    public Contribution[] getContributions() {
        return contributions;
    }

    public void setContributions(Contribution[] contributions) {
        this.contributions = contributions;
    }
}
