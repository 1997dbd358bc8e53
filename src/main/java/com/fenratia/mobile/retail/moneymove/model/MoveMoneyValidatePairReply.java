/*
 * Holds the reply to a pair-key validation. The superclass keeps the Error, and this class stores
 * thirty-three values: agreements, contribution years, a date, frequency codes, request ids,
 * content ids, many boolean flags and a nested TaxWithholdingDetails. Each field is set once, by
 * the constructor or by Gson through its SerializedName key. Getters exist for only some fields,
 * and the rest are read inside this class only by toString.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * API model for validate pair key exchange reply.
 */
public class MoveMoneyValidatePairReply extends ServiceResponse implements Serializable{


    public List<Integer> getFrequencyList() {
        return frequencyList;
    }

    public Calendar getEarliestBusinessDate() {
        return earliestBusinessDate;
    }

    /**
     * Comes from IsAgmtsAvl independently of the Agmts list, so nothing here keeps it consistent
     * with what getMoveMoneyAgreements returns.
     */
    public boolean isAgreementAvailable() {
        return isAgreementAvailable;
    }

    /**
     * Returns the deserialized agreement list itself, so callers that edit it change this reply.
     */
    public List<MoveMoneyAgreement> getMoveMoneyAgreements() {
        return moveMoneyAgreements;
    }

    /**
     * Backed by the JSON key IsAgmtReq, so searching the payload for a consent key finds nothing;
     * the next getter likewise reads IsAgmtReqOnRecur.
     */
    public boolean isConsentRequired() {
        return isConsentRequired;
    }

    public boolean isConsentRequiredOnRecurrence() {
        return isConsentRequiredOnRecurrence;
    }

    /**
     * Read from ValPrKey, whereas the request models write a field of the same Java name under
     * ReqKey, so the key's JSON name differs between reply and request.
     */
    public String getValidatePairKey() {
        return validatePairKey;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getSecondaryRequestId() {
        return secondaryRequestId;
    }

    public boolean isContributionRequiredOnRequest() {
        return isContributionRequiredOnRequest;
    }

    public List<Integer> getContributionYears() {
        return contributionYears;
    }

    public boolean isTransferBlocked() {
        return isTransferBlocked;
    }

    public String getInvalidTransactionMessage() {
        return invalidTransactionMessage;
    }

    public String getInvalidTransactionContributionId() {
        return invalidTransactionContributionId;
    }

    public boolean isSepIra() {
        return isSepIra;
    }

    /**
     * Gson matches this key character for character against the payload, so its spelling has to
     * equal what the service sends, or the message stays null.
     */
    @SerializedName("IraSepMessasge")
    private String iraSepMessage;

    /**
     * Returns the field ackTermsConditionContentId, read from AckTrmsCMSCntID, so the getter name
     * and the field name differ.
     */
    public String getAckTermsContentId() {
        return ackTermsConditionContentId;
    }

    public String getIraSepMessage() {
        return iraSepMessage;
    }

    public boolean isAckTrmsReq() {
        return isAckTrmsReq;
    }

    /**
     * Thirty-four parameters are taken positionally, and many adjacent ones share a type, such as
     * the run of booleans starting at isConsentRequiredOnRecurrence. A swapped pair still compiles
     * and lands in the wrong flag. requestScndId is stored into secondaryRequestId.
     */
    public MoveMoneyValidatePairReply(String ackTermsConditionContentId,
                                      CustomerAccountInfo customerAccountInfo,
                                      List<Integer> contributionYears,
                                      List<MoveMoneyAgreement> moveMoneyAgreements,
                                      int definiteTaxWithHolding, boolean isAgreementAvailable,
                                      String distributionDetail, Calendar earliestBusinessDate,
                                      List<Integer> frequencyList, String invalidTransactionContributionId,
                                      String invalidTransactionMessage, String iraSepMessage, boolean isAckTrmsReq,
                                      String validatePairKey, boolean isConsentRequiredOnRecurrence,
                                      boolean isConsentRequired, boolean isCustAgmtReq,
                                      boolean isDateChangeAllowed, boolean isDistributionShown,
                                      boolean isIraDistributionRequired, boolean isIraControlsShown,
                                      boolean isRecurrenceAllowed, boolean isContributionRequiredOnRequest,
                                      boolean isSepIra, boolean isTransferBlocked,
                                      boolean isTweAndDistributionShown, boolean isViewOneAgreementRequired,
                                      int requestId, int requestScndId,
                                      String sloaAgreementContentId, String tweAgreementContentId,
                                      TaxWithholdingDetails tweDetails, String viewOnAgreement,
                                      Error error) {

        super(error);
        this.ackTermsConditionContentId = ackTermsConditionContentId;
        this.customerAccountInfo = customerAccountInfo;
        this.contributionYears = contributionYears;
        this.moveMoneyAgreements = moveMoneyAgreements;
        this.definiteTaxWithHolding = definiteTaxWithHolding;
        this.isAgreementAvailable = isAgreementAvailable;
        this.distributionDetail = distributionDetail;
        this.earliestBusinessDate = earliestBusinessDate;
        this.frequencyList = frequencyList;
        this.invalidTransactionContributionId = invalidTransactionContributionId;
        this.invalidTransactionMessage = invalidTransactionMessage;
        this.iraSepMessage = iraSepMessage;
        this.isAckTrmsReq = isAckTrmsReq;
        this.validatePairKey = validatePairKey;
        this.isConsentRequiredOnRecurrence = isConsentRequiredOnRecurrence;
        this.isConsentRequired = isConsentRequired;
        this.isCustAgmtReq = isCustAgmtReq;
        this.isDateChangeAllowed = isDateChangeAllowed;
        this.isDistributionShown = isDistributionShown;
        this.isIraDistributionRequired = isIraDistributionRequired;
        this.isIraControlsShown = isIraControlsShown;
        this.isRecurrenceAllowed = isRecurrenceAllowed;
        this.isContributionRequiredOnRequest = isContributionRequiredOnRequest;
        this.isSepIra = isSepIra;
        this.isTransferBlocked = isTransferBlocked;
        this.isTweAndDistributionShown = isTweAndDistributionShown;
        this.isViewOneAgreementRequired = isViewOneAgreementRequired;
        this.requestId = requestId;
        this.secondaryRequestId = requestScndId;
        this.sloaAgreementContentId = sloaAgreementContentId;
        this.tweAgreementContentId = tweAgreementContentId;
        this.tweDetails = tweDetails;
        this.viewOnAgreement = viewOnAgreement;
    }

    @Override
    public String toString() {
        // Labels are abbreviations that don't always match field names: isDateChangeAllowed prints
        // as isDateChAllwd and secondaryRequestId as requestScndId. The two int ids are wrapped in
        // quotes, so a requestId of 42 appears as requestId='42'.
        return "MoveMoneyValidatePairReply{" +
                "ackTermsConditionCMSContentId='" + ackTermsConditionContentId + '\'' +
                ", customerAccountInfo=" + customerAccountInfo +
                ", contributionYears=" + contributionYears +
                ", moveMoneyAgreements=" + moveMoneyAgreements +
                ", definiteTaxWithHolding=" + definiteTaxWithHolding +
                ", isAgreementAvailable=" + isAgreementAvailable +
                ", distributionDetail='" + distributionDetail + '\'' +
                ", earliestBusinessDate=" + earliestBusinessDate +
                ", frequencyList=" + frequencyList +
                ", invalidTransactionContributionId='" + invalidTransactionContributionId + '\'' +
                ", invalidTransactionMessage='" + invalidTransactionMessage + '\'' +
                ", iraSepMessage='" + iraSepMessage + '\'' +
                ", isAckTrmsReq=" + isAckTrmsReq +
                ", validatePairKey='" + validatePairKey + '\'' +
                ", isConsentRequiredOnRecurrence=" + isConsentRequiredOnRecurrence +
                ", isConsentRequired=" + isConsentRequired +
                ", isCustAgmtReq=" + isCustAgmtReq +
                ", isDateChAllwd=" + isDateChangeAllowed +
                ", isDistShown=" + isDistributionShown +
                ", isIRADistReq=" + isIraDistributionRequired +
                ", isIRAControlsShown=" + isIraControlsShown +
                ", isRecAlwd=" + isRecurrenceAllowed +
                ", isReqConbtn=" + isContributionRequiredOnRequest +
                ", isSepIra=" + isSepIra +
                ", isTraBlckd=" + isTransferBlocked +
                ", isTweAndDistShown=" + isTweAndDistributionShown +
                ", isViewOneAgmtReq=" + isViewOneAgreementRequired +
                ", requestId='" + requestId + '\'' +
                ", requestScndId='" + secondaryRequestId + '\'' +
                ", SLOAAgreementCMSCntId='" + sloaAgreementContentId + '\'' +
                ", tweAgmmtCMTCntId='" + tweAgreementContentId + '\'' +
                ", tweDetails=" + tweDetails +
                ", ViewOnAgreement='" + viewOnAgreement + '\'' +
                '}';
    }

    @SerializedName("AckTrmsCMSCntID")
    private String ackTermsConditionContentId;

    /**
     * Has no access modifier, so same-package code can read or replace it directly, and there is
     * no getter for it.
     */
    @SerializedName("CustAccInfo")
    CustomerAccountInfo customerAccountInfo;

    @SerializedName("CntrbYrs")
    private List<Integer> contributionYears;

    @SerializedName("Agmts")
    private List<MoveMoneyAgreement> moveMoneyAgreements;

    /**
     * An int, so a missing DefTxWithHldg key yields 0 rather than null, and that 0 can't be told
     * apart from a zero the service actually sent.
     */
    @SerializedName("DefTxWithHldg")
    private int definiteTaxWithHolding;

    @SerializedName("IsAgmtsAvl")
    private boolean isAgreementAvailable;

    @SerializedName("DistDet")
    private String distributionDetail;

    /**
     * Kept as a mutable Calendar and returned by reference, so a caller that calls add or set on
     * it changes this reply's date.
     */
    @SerializedName("EarlBusnDt")
    private Calendar earliestBusinessDate;

    @SerializedName("FrqLst")
    private List<Integer> frequencyList;

    @SerializedName("InvldTrCntntId")
    private String invalidTransactionContributionId;

    @SerializedName("InvldTrMsg")
    private String invalidTransactionMessage;

    @SerializedName("IsAckTrmsReq")
    private boolean isAckTrmsReq;

    @SerializedName("ValPrKey")
    private String validatePairKey;

    @SerializedName("IsAgmtReqOnRecur")
    private boolean isConsentRequiredOnRecurrence;

    /**
     * Each boolean field here defaults to false when its key is absent. A missing IsTraBlckd makes
     * isTransferBlocked return false, and a missing IsAgmtReq makes isConsentRequired return
     * false.
     */
    @SerializedName("IsAgmtReq")
    private boolean isConsentRequired;

    /**
     * Like the date-change, distribution, IRA-control, recurrence and view flags below it, this
     * flag has no getter, and within this class only toString reads it.
     */
    @SerializedName("IsCustAgmtReq")
    private boolean isCustAgmtReq;

    @SerializedName("IsDateChAllwd")
    private boolean isDateChangeAllowed;

    @SerializedName("IsDistShown")
    private boolean isDistributionShown;

    @SerializedName("IsIRADistReq")
    private boolean isIraDistributionRequired;

    @SerializedName("IsIraControlsShown")
    private boolean isIraControlsShown;

    @SerializedName("IsRecAlwd")
    private boolean isRecurrenceAllowed;

    @SerializedName("IsReqConbtn")
    private boolean isContributionRequiredOnRequest;

    @SerializedName("IsSepIra")
    private boolean isSepIra;

    @SerializedName("IsTraBlckd")
    private boolean isTransferBlocked;

    @SerializedName("IsTweAndDistShown")
    private boolean isTweAndDistributionShown;

    @SerializedName("IsViewOneAgmtReq")
    private boolean isViewOneAgreementRequired;

    /**
     * Paired with RqstScndId below; the transfer request writes the second of these under
     * SecondaryRqstId instead.
     */
    @SerializedName("RqstId")
    private int requestId;

    @SerializedName("RqstScndId")
    private int secondaryRequestId;

    /**
     * Neither this content id nor the next one has a getter, and only toString reads them here.
     */
    @SerializedName("SLOAAgrmtCMSCntId")
    private String sloaAgreementContentId;

    @SerializedName("TweAgmtCMSCntId")
    private String tweAgreementContentId;

    /**
     * Deserialized from the TweDetails key using TaxWithholdingDetails' own SerializedName keys,
     * and its toString output is embedded in this class's toString.
     */
    @SerializedName("TweDetails")
    private TaxWithholdingDetails tweDetails;

    @SerializedName("VwOnAgmt")
    private String viewOnAgreement;

}
