package com.nortazo.schemas.v2.mutualfunds.facts;

/**
 * Minimum amounts per account kind, split into initial and subsequent, all held as unparsed
 * Strings. A getter returns null until its setter runs. A null only means no value was set, not a
 * minimum of zero. No serialVersionUID is declared, so changing the fields breaks reading of older
 * serialized copies.
 */
public class MinimumInvestmentOutput implements java.io.Serializable {
    private java.lang.String error;

    /**
     * Initial and subsequent minimums for the same account kind are set separately. Nothing
     * requires a subsequent value to be present when the initial one is, or to be smaller.
     */
    private java.lang.String initialBasic;

    private java.lang.String initialCustodial;

    private java.lang.String initialIRA;

    /**
     * These status fields, like error, are not tied to the amount fields. Amounts may be set
     * alongside an error, or all may be null.
     */
    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    private java.lang.String subsequentBasic;

    private java.lang.String subsequentCustodial;

    private java.lang.String subsequentIRA;

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getInitialBasic() {
        return initialBasic;
    }

    public java.lang.String getInitialCustodial() {
        return initialCustodial;
    }

    public java.lang.String getInitialIRA() {
        return initialIRA;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public java.lang.String getSubsequentBasic() {
        return subsequentBasic;
    }

    public java.lang.String getSubsequentCustodial() {
        return subsequentCustodial;
    }

    public java.lang.String getSubsequentIRA() {
        return subsequentIRA;
    }

    /**
     * Sets the error value for this MinimumInvestmentOutput.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }

    /**
     * Sets the initialBasic value for this MinimumInvestmentOutput.
     * 
     * @param initialBasic
     */
    public void setInitialBasic(java.lang.String initialBasic) {
        this.initialBasic = initialBasic;
    }

    /**
     * Sets the initialCustodial value for this MinimumInvestmentOutput.
     * 
     * @param initialCustodial
     */
    public void setInitialCustodial(java.lang.String initialCustodial) {
        this.initialCustodial = initialCustodial;
    }

    /**
     * Sets the initialIRA value for this MinimumInvestmentOutput.
     * 
     * @param initialIRA
     */
    public void setInitialIRA(java.lang.String initialIRA) {
        this.initialIRA = initialIRA;
    }

    /**
     * Sets the statusCodeTemp value for this MinimumInvestmentOutput.
     * 
     * @param statusCodeTemp
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * Sets the statusMessageTemp value for this MinimumInvestmentOutput.
     * 
     * @param statusMessageTemp
     */
    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }

    /**
     * Sets the subsequentBasic value for this MinimumInvestmentOutput.
     * 
     * @param subsequentBasic
     */
    public void setSubsequentBasic(java.lang.String subsequentBasic) {
        this.subsequentBasic = subsequentBasic;
    }

    /**
     * Sets the subsequentCustodial value for this MinimumInvestmentOutput.
     * 
     * @param subsequentCustodial
     */
    public void setSubsequentCustodial(java.lang.String subsequentCustodial) {
        this.subsequentCustodial = subsequentCustodial;
    }

    /**
     * Sets the subsequentIRA value for this MinimumInvestmentOutput.
     * 
     * @param subsequentIRA
     */
    public void setSubsequentIRA(java.lang.String subsequentIRA) {
        this.subsequentIRA = subsequentIRA;
    }
}
