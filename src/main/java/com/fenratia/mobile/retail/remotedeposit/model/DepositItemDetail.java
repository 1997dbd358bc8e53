/*
 * Holds the full detail of one deposit as a ServiceResponse, adding the IRA contribution year and
 * the front and back image thumbnails to the fields DepositItem has. There are no setters, so
 * fields come only from JSON. Because it implements Serializable, every field type kept here must
 * also be serializable for Java serialization of it to work.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;

public class DepositItemDetail extends ServiceResponse implements Serializable {
    @SerializedName( "AccountId" )
    private String accountId;
    @SerializedName( "AccountType" )
    private AccountType accountType;
    /**
     * The amount is kept as the string the service sent and is never parsed into a number.
     */
    @SerializedName( "Amount" )
    private String amount;
    @SerializedName( "InsertTime" )
    private Calendar insertTime;
    @SerializedName( "InsertTimeDateTime" )
    private Calendar insertTimeDateTime;
    @SerializedName( "IraContributionYear" )
    private String iraContributionYear;
    @SerializedName( "Irn" )
    private String irn;
    @SerializedName( "H_Irn" )
    private String hIrn;
    @SerializedName( "ItemStatus" )
    private String itemStatus;
    @SerializedName( "FrontImageThumbnail" )
    private String frontImageThumbnail;
    @SerializedName( "BackImageThumbnail" )
    private String backImageThumbnail;
    /**
     * The same Status key as in DepositItem, but read here through getDepositStatus rather than
     * getStatus.
     */
    @SerializedName( "Status" )
    private DepositStatus status;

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

    public String getIraContributionYear() {
        return iraContributionYear;
    }

    public String getIrn() {
        return irn;
    }

    public String getHIrn() {
        return hIrn;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getFrontImageThumbnail() {
        return frontImageThumbnail;
    }

    public String getBackImageThumbnail() {
        return backImageThumbnail;
    }

    public DepositStatus getDepositStatus() {
        return status;
    }
}
