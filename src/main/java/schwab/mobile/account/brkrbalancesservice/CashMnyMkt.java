/*
 * Groups cash and money market balances: a total, cash, an array of MmfBalance entries and three
 * CurrencyHolder amounts. tot is stored as given, not computed from the other fields. The
 * no-argument constructor leaves every field null, and equality is object identity.
 */
package schwab.mobile.account.brkrbalancesservice;

public class CashMnyMkt implements java.io.Serializable {
    private java.math.BigDecimal tot;

    private java.math.BigDecimal cash;

    private MmfBalance[] sweepMmfs;

    private schwab.mobile.common.CurrencyHolder schBankSweep;

    private schwab.mobile.common.CurrencyHolder margin;

    private schwab.mobile.common.CurrencyHolder insuredBankNetwork;

    public CashMnyMkt() {
    }

    public CashMnyMkt(java.math.BigDecimal tot, java.math.BigDecimal cash, MmfBalance[] sweepMmfs, schwab.mobile.common.CurrencyHolder schBankSweep, schwab.mobile.common.CurrencyHolder margin, schwab.mobile.common.CurrencyHolder insuredBankNetwork) {
        this.tot = tot;
        this.cash = cash;
        this.sweepMmfs = sweepMmfs;
        this.schBankSweep = schBankSweep;
        this.margin = margin;
        this.insuredBankNetwork = insuredBankNetwork;
    }

    public java.math.BigDecimal getTot() {
        return tot;
    }

    public java.math.BigDecimal getCash() {
        return cash;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object. It is null when the no-argument constructor was used.
     */
    public MmfBalance[] getSweepMmfs() {
        return sweepMmfs;
    }

    public schwab.mobile.common.CurrencyHolder getSchBankSweep() {
        return schBankSweep;
    }

    public schwab.mobile.common.CurrencyHolder getMargin() {
        return margin;
    }

    public schwab.mobile.common.CurrencyHolder getInsuredBankNetwork() {
        return insuredBankNetwork;
    }
}
