/*
 * Holds three BigDecimal amounts, given together to the full constructor and exposed only through
 * getters. The no-argument constructor leaves all three null, and since equals is not overridden,
 * two instances are equal only when they are the same object.
 */
package schwab.mobile.account.brkrbalancesservice;

public class NonMrgnSecurities implements java.io.Serializable {
    private java.math.BigDecimal equities;

    private java.math.BigDecimal mutualFunds;

    private java.math.BigDecimal pennyStocks;

    public NonMrgnSecurities() {
    }

    public NonMrgnSecurities(java.math.BigDecimal equities, java.math.BigDecimal mutualFunds, java.math.BigDecimal pennyStocks) {
        this.equities = equities;
        this.mutualFunds = mutualFunds;
        this.pennyStocks = pennyStocks;
    }

    public java.math.BigDecimal getEquities() {
        return equities;
    }

    public java.math.BigDecimal getMutualFunds() {
        return mutualFunds;
    }

    public java.math.BigDecimal getPennyStocks() {
        return pennyStocks;
    }
}
