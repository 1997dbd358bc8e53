/*
 * Holds five amounts: paaRequired and paaEligMktVal as BigDecimal, and paaExcess, paaDeficit and
 * paaTot as CurrencyHolder. All five are stored exactly as passed to the full constructor, so
 * excess, deficit and total are not derived here from the other two. There are no setters, the
 * no-argument constructor leaves every field null, and equality is object identity.
 */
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

    public java.math.BigDecimal getPaaEligMktVal() {
        return paaEligMktVal;
    }

    public schwab.mobile.common.CurrencyHolder getPaaExcess() {
        return paaExcess;
    }

    public schwab.mobile.common.CurrencyHolder getPaaDeficit() {
        return paaDeficit;
    }

    public schwab.mobile.common.CurrencyHolder getPaaTot() {
        return paaTot;
    }
}
