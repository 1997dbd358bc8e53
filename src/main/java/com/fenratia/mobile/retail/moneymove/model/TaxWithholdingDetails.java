/*
 * Holds the nested tax-withholding block that the validation reply carries under TweDetails. Its
 * nine values are set once through the constructor or filled by Gson from the short keys in the
 * SerializedName annotations. There are no getters, so within this class only toString reads them.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * API model for TweDetails object
 */
public class TaxWithholdingDetails {

    /**
     * Parameter names differ from field names: stateTaxRate and federalTaxRate go to
     * newStateTaxRate and newFederalTaxRate, and legalStateCodeToDisplay goes to legalStateCode.
     * The defaults take defaultFederalTaxRate before defaultStateTaxRate, the reverse of the order
     * of the new rates.
     */
    public TaxWithholdingDetails(int stateTaxIndicator, BigDecimal stateTaxRate, BigDecimal federalTaxRate, BigDecimal defaultFederalTaxRate, BigDecimal defaultStateTaxRate, boolean isMichiganState, String legalStateCodeToDisplay, String michiganStateTaxCMSContentId, int federalTaxIndicator) {
        this.stateTaxIndicator = stateTaxIndicator;
        this.newStateTaxRate = stateTaxRate;
        this.newFederalTaxRate = federalTaxRate;
        this.defaultFederalTaxRate = defaultFederalTaxRate;
        this.defaultStateTaxRate = defaultStateTaxRate;
        this.isMichiganState = isMichiganState;
        this.legalStateCode = legalStateCodeToDisplay;
        this.michiganStateTaxContentId = michiganStateTaxCMSContentId;
        this.federalTaxIndicator = federalTaxIndicator;
    }

    @Override
    public String toString() {
        // The TweDetails prefix and the parameter-style labels match the enclosing reply's JSON
        // key rather than this class's name or its fields.
        return "TweDetails{" +
                "stateTaxIndicator=" + stateTaxIndicator +
                ", stateTaxRate=" + newStateTaxRate +
                ", FederalTaxRate=" + newFederalTaxRate +
                ", defaultFederalTaxRate=" + defaultFederalTaxRate +
                ", defaultStateTaxRate=" + defaultStateTaxRate +
                ", isMichiganState=" + isMichiganState +
                ", legalStateCodeToDisplay='" + legalStateCode + '\'' +
                ", michiganStateTaxCMSContentId='" + michiganStateTaxContentId + '\'' +
                ", federalTaxIndicator=" + federalTaxIndicator +
                '}';
    }

    /**
     * The indicators are ints, so an absent key leaves them at 0, while the BigDecimal rates stay
     * null.
     */
    @SerializedName("StTxInd")
    private int stateTaxIndicator;

    @SerializedName("NwStTxRt")
    private BigDecimal newStateTaxRate;

    @SerializedName("NwFedTxRt")
    private BigDecimal newFederalTaxRate;

    @SerializedName("DefFedTxRt")
    private BigDecimal defaultFederalTaxRate;

    @SerializedName("DefStTxRt")
    private BigDecimal defaultStateTaxRate;

    @SerializedName("IsMISt")
    private boolean isMichiganState;

    @SerializedName("LgIStCd")
    private String legalStateCode;

    @SerializedName("MICMSCntId")
    private String michiganStateTaxContentId;

    @SerializedName("FedTxInd")
    private int federalTaxIndicator;
}
