/*
 * Holds five BigDecimal amounts, one per field, set together by the full constructor and read back
 * through getters. There are no setters, and the no-argument constructor leaves each amount null,
 * so a sum over them must allow for null. equals is not overridden, so equality is object
 * identity.
 */
package schwab.mobile.account.brkrbalancesservice;

public class FixedInc implements java.io.Serializable {
    private java.math.BigDecimal treasuries;

    private java.math.BigDecimal govtAgcy;

    private java.math.BigDecimal munis;

    private java.math.BigDecimal nonConvCorp;

    private java.math.BigDecimal convCorp;

    public FixedInc() {
    }

    public FixedInc(java.math.BigDecimal treasuries, java.math.BigDecimal govtAgcy, java.math.BigDecimal munis, java.math.BigDecimal nonConvCorp, java.math.BigDecimal convCorp) {
        this.treasuries = treasuries;
        this.govtAgcy = govtAgcy;
        this.munis = munis;
        this.nonConvCorp = nonConvCorp;
        this.convCorp = convCorp;
    }

    public java.math.BigDecimal getTreasuries() {
        return treasuries;
    }

    public java.math.BigDecimal getGovtAgcy() {
        return govtAgcy;
    }

    public java.math.BigDecimal getMunis() {
        return munis;
    }

    public java.math.BigDecimal getNonConvCorp() {
        return nonConvCorp;
    }

    public java.math.BigDecimal getConvCorp() {
        return convCorp;
    }
}
