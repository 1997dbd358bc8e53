/*
 * Carries the inputs of one transfer submission as a Gson-serializable object. A caller fills
 * every field once through the constructor, and Gson reads the private fields by reflection,
 * writing each under the JSON key in its SerializedName. There are no setters or getters, so
 * values can't change after construction, and toString is the only reader inside this class.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 *This is the model for Making a Transfer Request
 */

public class MoveMoneyTransferRequest {

    @SerializedName("ReqKey")
    private String validatePairKey;

    @SerializedName("RqstAmount")
    private BigDecimal requestedAmount;

    @SerializedName("RqstId")
    private int requestId;

    @SerializedName("SecondaryRqstId")
    private int secondaryRequestId;

    @SerializedName("CashrRqstFreqCd")
    private int requestedFrequency;

    @SerializedName("RqstXferDate")
    private Calendar transferDate;

    @SerializedName("RqstScndStrtDt")
    private Calendar secondTransferDate;

    @SerializedName("ValidateOnly")
    private boolean validateOnly;

    @SerializedName("CntrbYearTx")
    private String contributionTaxYear;

    /**
     * Positional order differs from field order: the two ids come before the amount, and the tax
     * year comes before the flag. A caller passing (key, 7, 0, amount, ...) therefore sets
     * requestId to 7 and secondaryRequestId to 0.
     */
    public MoveMoneyTransferRequest(final String validatedPairKey, final int requestedId,
                                    final int secondaryRequestedId,
                                    final BigDecimal requestedAmount,
                                    final int requestedFrequency,
                                    final Calendar requestedTransferDate,
                                    final Calendar requestedSecondTransferDate,
                                    final String contributionTaxYear, final boolean isValidateOnly) {
        this.validatePairKey = validatedPairKey;
        this.requestedAmount = requestedAmount;
        this.requestId = requestedId;
        this.secondaryRequestId = secondaryRequestedId;
        this.requestedFrequency = requestedFrequency;
        this.transferDate = requestedTransferDate;
        this.secondTransferDate = requestedSecondTransferDate;
        this.validateOnly = isValidateOnly;
        this.contributionTaxYear = contributionTaxYear;
    }

    @Override
    public String toString() {
        // Labels follow the constructor's parameter names rather than the JSON keys, so logs show
        // validatedPairKey where the payload has ReqKey.
        return "MoveMoneyTransferRequest{" +
                "validatedPairKey='" + validatePairKey + '\'' +
                ", requestedAmount=" + requestedAmount +
                ", requestedId=" + requestId +
                ", secondaryRequestedId=" + secondaryRequestId +
                ", requestedFrequency=" + requestedFrequency +
                ", requestedTransferDate=" + transferDate +
                ", validateOnly=" + validateOnly +
                ", contributionTaxYear='" + contributionTaxYear + '\'' +
                ", requestedSecondTransferDate=" + secondTransferDate +
                '}';
    }
}
