package schwab.mobile.account.brkrbalancesservice;

public class Paa implements java.io.Serializable {
    private java.math.BigDecimal paaRequired;

    private java.math.BigDecimal paaEligMktVal;

    private schwab.mobile.common.CurrencyHolder paaExcess;

    private schwab.mobile.common.CurrencyHolder paaDeficit;

    private schwab.mobile.common.CurrencyHolder paaTot;

    public Paa() {
    }

    public Paa(java.math.BigDecimal paaRequired, java.math.BigDecimal paaEligMktVal, schwab.mobile.common.CurrencyHolder paaExcess, schwab.mobile.common.CurrencyHolder paaDeficit, schwab.mobile.common.CurrencyHolder paaTot) {
        this.paaRequired = paaRequired;
        this.paaEligMktVal = paaEligMktVal;
        this.paaExcess = paaExcess;
        this.paaDeficit = paaDeficit;
        this.paaTot = paaTot;
    }

    public java.math.BigDecimal getPaaRequired() {
        return paaRequired;
    }

    public void setPaaRequired(java.math.BigDecimal paaRequired) {
        this.paaRequired = paaRequired;
    }

    public java.math.BigDecimal getPaaEligMktVal() {
        return paaEligMktVal;
    }

    public void setPaaEligMktVal(java.math.BigDecimal paaEligMktVal) {
        this.paaEligMktVal = paaEligMktVal;
    }

    public schwab.mobile.common.CurrencyHolder getPaaExcess() {
        return paaExcess;
    }

    public void setPaaExcess(schwab.mobile.common.CurrencyHolder paaExcess) {
        this.paaExcess = paaExcess;
    }

    public schwab.mobile.common.CurrencyHolder getPaaDeficit() {
        return paaDeficit;
    }

    public void setPaaDeficit(schwab.mobile.common.CurrencyHolder paaDeficit) {
        this.paaDeficit = paaDeficit;
    }

    public schwab.mobile.common.CurrencyHolder getPaaTot() {
        return paaTot;
    }

    public void setPaaTot(schwab.mobile.common.CurrencyHolder paaTot) {
        this.paaTot = paaTot;
    }
}
