/*
 * Holds three CurrencyHolder amounts, set only through the full constructor and read through
 * getters, with object identity as equality. It is a separate class from the TransactionType.Other
 * constant in the bank history package, despite the shared name.
 */
package schwab.mobile.account.brkrbalancesservice;

public class Other implements java.io.Serializable {
    private schwab.mobile.common.CurrencyHolder cashSecEqtyPut;

    private schwab.mobile.common.CurrencyHolder optnRqrmt;

    private schwab.mobile.common.CurrencyHolder optnSprdRqrmt;

    public Other() {
    }

    public Other(schwab.mobile.common.CurrencyHolder cashSecEqtyPut, schwab.mobile.common.CurrencyHolder optnRqrmt, schwab.mobile.common.CurrencyHolder optnSprdRqrmt) {
        this.cashSecEqtyPut = cashSecEqtyPut;
        this.optnRqrmt = optnRqrmt;
        this.optnSprdRqrmt = optnSprdRqrmt;
    }

    public schwab.mobile.common.CurrencyHolder getCashSecEqtyPut() {
        return cashSecEqtyPut;
    }

    public schwab.mobile.common.CurrencyHolder getOptnRqrmt() {
        return optnRqrmt;
    }

    public schwab.mobile.common.CurrencyHolder getOptnSprdRqrmt() {
        return optnSprdRqrmt;
    }
}
