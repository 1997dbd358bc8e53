/*
 * Holds three amounts available to withdraw, set only by the full constructor or by
 * deserialization since there are no setters. The no-argument constructor leaves all three null,
 * and equality is object identity.
 */
package schwab.mobile.account.brkrbalancesservice;

public class AvailToWithdraw implements java.io.Serializable {
    private java.math.BigDecimal cash;

    private schwab.mobile.common.CurrencyHolder cashAndBorrow;

    private java.math.BigDecimal cashHold;

    public AvailToWithdraw() {
    }

    public AvailToWithdraw(java.math.BigDecimal cash, schwab.mobile.common.CurrencyHolder cashAndBorrow, java.math.BigDecimal cashHold) {
        this.cash = cash;
        this.cashAndBorrow = cashAndBorrow;
        this.cashHold = cashHold;
    }

    public java.math.BigDecimal getCash() {
        return cash;
    }

    public schwab.mobile.common.CurrencyHolder getCashAndBorrow() {
        return cashAndBorrow;
    }

    public java.math.BigDecimal getCashHold() {
        return cashHold;
    }
}
