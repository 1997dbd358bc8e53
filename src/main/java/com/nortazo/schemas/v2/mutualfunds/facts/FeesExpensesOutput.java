package com.nortazo.schemas.v2.mutualfunds.facts;

/**
 * One section of a facts reply. Every fee is kept as a String exactly as set, with no parsing,
 * trimming or range check. Readers must parse numbers themselves and handle null, empty or
 * non-numeric text. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class FeesExpensesOutput implements java.io.Serializable {
    /**
     * Fee, length and units are three separate fields, and nothing here keeps them set together. A
     * fee may be present with no length or unit, or the reverse.
     */
    private java.lang.String contingentRedemptionFee;

    private java.lang.String contingentRedemptionFeeLength;

    private java.lang.String contingentRedemptionFeeUnits;

    private java.lang.String error;

    private java.lang.String fee12b1;

    private java.lang.String feeMaxBackLoad;

    private java.lang.String feeMaxFrontLoad;

    /**
     * The two status fields are independent of error and of each other. Any mix of null and
     * non-null values can occur, so none of them alone shows whether the fee fields were filled.
     */
    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public java.lang.String getContingentRedemptionFee() {
        return contingentRedemptionFee;
    }

    public java.lang.String getContingentRedemptionFeeLength() {
        return contingentRedemptionFeeLength;
    }

    public java.lang.String getContingentRedemptionFeeUnits() {
        return contingentRedemptionFeeUnits;
    }

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getFee12b1() {
        return fee12b1;
    }

    public java.lang.String getFeeMaxBackLoad() {
        return feeMaxBackLoad;
    }

    public java.lang.String getFeeMaxFrontLoad() {
        return feeMaxFrontLoad;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    /**
     * Sets the contingentRedemptionFee value for this FeesExpensesOutput.
     * 
     * @param contingentRedemptionFee
     */
    public void setContingentRedemptionFee(java.lang.String contingentRedemptionFee) {
        this.contingentRedemptionFee = contingentRedemptionFee;
    }

    /**
     * Sets the contingentRedemptionFeeLength value for this FeesExpensesOutput.
     * 
     * @param contingentRedemptionFeeLength
     */
    public void setContingentRedemptionFeeLength(java.lang.String contingentRedemptionFeeLength) {
        this.contingentRedemptionFeeLength = contingentRedemptionFeeLength;
    }

    /**
     * Sets the contingentRedemptionFeeUnits value for this FeesExpensesOutput.
     * 
     * @param contingentRedemptionFeeUnits
     */
    public void setContingentRedemptionFeeUnits(java.lang.String contingentRedemptionFeeUnits) {
        this.contingentRedemptionFeeUnits = contingentRedemptionFeeUnits;
    }

    /**
     * Sets the error value for this FeesExpensesOutput.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }

    /**
     * Sets the fee12b1 value for this FeesExpensesOutput.
     * 
     * @param fee12b1
     */
    public void setFee12b1(java.lang.String fee12b1) {
        this.fee12b1 = fee12b1;
    }

    /**
     * Sets the feeMaxBackLoad value for this FeesExpensesOutput.
     * 
     * @param feeMaxBackLoad
     */
    public void setFeeMaxBackLoad(java.lang.String feeMaxBackLoad) {
        this.feeMaxBackLoad = feeMaxBackLoad;
    }

    /**
     * Sets the feeMaxFrontLoad value for this FeesExpensesOutput.
     * 
     * @param feeMaxFrontLoad
     */
    public void setFeeMaxFrontLoad(java.lang.String feeMaxFrontLoad) {
        this.feeMaxFrontLoad = feeMaxFrontLoad;
    }

    /**
     * Sets the statusCodeTemp value for this FeesExpensesOutput.
     * 
     * @param statusCodeTemp
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * Sets the statusMessageTemp value for this FeesExpensesOutput.
     * 
     * @param statusMessageTemp
     */
    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
