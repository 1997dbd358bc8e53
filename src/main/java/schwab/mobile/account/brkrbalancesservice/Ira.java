/*
 * Pairs a year with an amount; with the no-argument constructor, year defaults to 0 and amt to
 * null.
 */
package schwab.mobile.account.brkrbalancesservice;

public class Ira implements java.io.Serializable {
    private int year;

    private java.math.BigDecimal amt;

    public Ira() {
    }

    public Ira(int year, java.math.BigDecimal amt) {
        this.year = year;
        this.amt = amt;
    }

    public int getYear() {
        return year;
    }

    public java.math.BigDecimal getAmt() {
        return amt;
    }
}
