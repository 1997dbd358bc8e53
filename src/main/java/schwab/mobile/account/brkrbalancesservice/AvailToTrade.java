/*
 * Holds five amounts available to trade: two plain BigDecimal values and three CurrencyHolder
 * values. There are no setters, so the values come only from the full constructor or from
 * deserialization, and the no-argument constructor leaves every field null. equals is inherited
 * from Object, so two instances with the same amounts are still unequal.
 */
package schwab.mobile.account.brkrbalancesservice;

public class AvailToTrade implements java.io.Serializable {
    private java.math.BigDecimal cash;

    private schwab.mobile.common.CurrencyHolder cashAndBorrow;

    private java.math.BigDecimal settledFunds;

    private schwab.mobile.common.CurrencyHolder sma;

    private schwab.mobile.common.CurrencyHolder dayTrdBuyPwr;

    public AvailToTrade() {
    }

    public AvailToTrade(java.math.BigDecimal cash, schwab.mobile.common.CurrencyHolder cashAndBorrow, java.math.BigDecimal settledFunds, schwab.mobile.common.CurrencyHolder sma, schwab.mobile.common.CurrencyHolder dayTrdBuyPwr) {
        this.cash = cash;
        this.cashAndBorrow = cashAndBorrow;
        this.settledFunds = settledFunds;
        this.sma = sma;
        this.dayTrdBuyPwr = dayTrdBuyPwr;
    }

    public java.math.BigDecimal getCash() {
        return cash;
    }

    public schwab.mobile.common.CurrencyHolder getCashAndBorrow() {
        return cashAndBorrow;
    }

    public java.math.BigDecimal getSettledFunds() {
        return settledFunds;
    }

    public schwab.mobile.common.CurrencyHolder getSma() {
        return sma;
    }

    public schwab.mobile.common.CurrencyHolder getDayTrdBuyPwr() {
        return dayTrdBuyPwr;
    }
}
