/*
 * Holds one deposit from a list of deposits as Gson reads it: account, type, amount as a string,
 * insert times, the Irn and H_Irn values and two statuses. It has only getters, so the fields come
 * from JSON; unlike DepositItemDetail it isn't Serializable and has no IRA year or images.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A deposit item.
 */
public class DepositItem {
    @SerializedName( "AccountId" )
    private String accountId;

    @SerializedName( "AccountType" )
    private AccountType accountType;

    @SerializedName( "Amount" )
    private String amount;

    @SerializedName( "InsertTime" )
    private Calendar insertTime;

    @SerializedName( "InsertTimeDateTime" )
    private Calendar insertTimeDateTime;

    @SerializedName( "Irn" )
    private String irn;

    @SerializedName( "H_Irn" )
    private String hIrn;

    @SerializedName( "ItemStatus" )
    private String itemStatus;

    /**
     * Status is a DepositStatus object, while ItemStatus above stays a raw string.
     */
    @SerializedName( "Status" )
    private DepositStatus status;

    public DepositItem() {
    }

    public String getAccountId() {
        return accountId;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public Calendar getInsertTime() {
        return insertTime;
    }

    public Calendar getInsertTimeDateTime() {
        return insertTimeDateTime;
    }

    public String getIrn() { return irn; }

    public String getHIrn() {
        return hIrn;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public DepositStatus getStatus() {
        return status;
    }
}
