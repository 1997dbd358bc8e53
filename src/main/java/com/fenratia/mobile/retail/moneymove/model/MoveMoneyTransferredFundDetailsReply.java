/*
 * Describes one transfer entry from a status response. The constructor passes the Error to the
 * superclass and copies fourteen values into fields, and getters hand them back unchanged. Gson
 * binds each field to the short JSON key in its SerializedName, so renaming a Java field keeps the
 * binding but changing a key breaks it. The two URI fields are outside the constructor and stay
 * null unless Gson fills them.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Individual transferred fund details for the MoneyMove Status API response.
 */
public class MoveMoneyTransferredFundDetailsReply extends ServiceResponse implements Serializable {

    @SerializedName("FromAcct")
    private String fromAccount;

    @SerializedName("ToAcct")
    private String toAccount;

    public String getFromAccount() {
        return fromAccount;
    }

    public String getToAccount() {
        return toAccount;
    }

    /**
     * The amount is kept as the raw string from ReqAmt, unlike the BigDecimal the transfer request
     * sends, so any arithmetic needs an explicit parse first.
     */
    public String getTransferAmount() {
        return transferAmount;
    }

    public String getDeleteKey() {
        return deleteKey;
    }

    public String getChangeKey() {
        return changeKey;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getSecondaryRequestId() {
        return secondaryRequestId;
    }

    public int getFrequencyCode() {
        return frequencyCode;
    }

    public String getContributionYear() {
        return contributionYear;
    }

    public boolean isRecurringMoneyLink() {
        return isRecurringMoneyLink;
    }

    /**
     * Returns the list instance itself, so a caller that mutates it also changes this object's
     * state.
     */
    public List<Integer> getFrequencyList() {
        return frequencyList;
    }

    public Calendar getTransferDate() {
        return transferDate;
    }

    public Calendar getSecondTransferDate() {
        return secondTransferDate;
    }

    public boolean isContributionRequired() {
        return isContributionRequired;
    }

    @SerializedName("ReqAmt")
    private String transferAmount;

    @SerializedName("DelKey")
    private String deleteKey;

    @SerializedName("ChgKey")
    private String changeKey;

    @SerializedName("RqstId")
    private int requestId;

    /**
     * Read from RqstScndId here, while the transfer request writes the same Java name under
     * SecondaryRqstId. Values copied between the two models must be matched by Java name, not by
     * JSON key.
     */
    @SerializedName("RqstScndId")
    private int secondaryRequestId;

    @SerializedName("FrqCd")
    private int frequencyCode;

    @SerializedName("CntbnYr")
    private String contributionYear;

    /**
     * A key absent from the payload leaves each primitive at its default, so a missing IsRecMnyLnk
     * reads as false and a missing RqstId reads as 0.
     */
    @SerializedName("IsRecMnyLnk")
    private boolean isRecurringMoneyLink;

    @SerializedName("FrqLst")
    private List<Integer> frequencyList;

    @SerializedName("XferDt")
    private Calendar transferDate;

    @SerializedName("ScndXferDt")
    private Calendar secondTransferDate;

    @SerializedName("IsCntbReq")
    private boolean isContributionRequired;

    /**
     * Always null for objects built through the constructor, because it never assigns either URI
     * field.
     */
    public String getDeleteUri() {
        return deleteUri;
    }

    public String getChangeUri() {
        return changeUri;
    }

    @SerializedName("DelUri")
    private String deleteUri;

    @SerializedName("ChgUri")
    private String changeUri;

    /**
     * The parameter RequestId is capitalized unlike its siblings but is stored into requestId. The
     * error goes to the superclass first because Java requires the super call before any field
     * assignment.
     */
    public MoveMoneyTransferredFundDetailsReply(String fromAccount,
                                                String toAccount,
                                                String transferAmount,
                                                String deleteKey,
                                                String changeKey,
                                                int RequestId,
                                                int secondaryRequestId,
                                                int frequencyCode,
                                                String contributionYear,
                                                boolean isRecurringMoneyLink,
                                                List<Integer> frequencyList,
                                                Calendar transferDate,
                                                Calendar secondTransferDate,
                                                boolean isContributionRequired,
                                                Error error) {
        super(error);
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.transferAmount = transferAmount;
        this.deleteKey = deleteKey;
        this.changeKey = changeKey;
        this.requestId = RequestId;
        this.secondaryRequestId = secondaryRequestId;
        this.frequencyCode = frequencyCode;
        this.contributionYear = contributionYear;
        this.isRecurringMoneyLink = isRecurringMoneyLink;
        this.frequencyList = frequencyList;
        this.transferDate = transferDate;
        this.secondTransferDate = secondTransferDate;
        this.isContributionRequired = isContributionRequired;
    }

    @Override
    public String toString() {
        // Prints the accounts, amount, frequency, year, flags and dates but leaves out both keys,
        // both ids and both URIs. Two entries with equal amounts and dates therefore produce
        // identical log text.
        return "MoveMoneyTransferredFundDetailsReply{" +
                "fromAccount='" + fromAccount + '\'' +
                ", toAccount='" + toAccount + '\'' +
                ", transferAmount='" + transferAmount + '\'' +
                ", frequencyCode=" + frequencyCode +
                ", contributionYear='" + contributionYear + '\'' +
                ", isRecurringMoneyLink=" + isRecurringMoneyLink +
                ", frequencyList=" + frequencyList +
                ", transferDate=" + transferDate +
                ", secondTransferDate=" + secondTransferDate +
                ", isContributionRequired=" + isContributionRequired +
                '}';
    }
}
