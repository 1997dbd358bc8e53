/*
 * One history row: a date, a type string, a symbol, short and long descriptions, a quantity, a
 * price, an amount and a TradeDetailSelector, all set at once by the full constructor. tranType is
 * plain text rather than a TranTypes instance, so its values are not checked against that table.
 * equals is not overridden, so equality is object identity.
 */
package schwab.mobile.account.brkrhistoryservice;

public class Transaction implements java.io.Serializable {
    /**
     * Calendar is mutable and getTranDt returns this same instance, so a caller that changes it
     * also changes this row.
     */
    private java.util.Calendar tranDt;

    private String tranType;

    private String symbol;

    private String shortDesc;

    private String longDesc;

    private schwab.mobile.account.brkrhistoryservice.QuantityHolder quantity;

    private schwab.mobile.common.CurrencyHolder price;

    private schwab.mobile.common.CurrencyHolder tranAm;

    private TradeDetailSelector tradeDetailSelector;

    public Transaction() {
    }

    public Transaction(java.util.Calendar tranDt, String tranType, String symbol, String shortDesc, String longDesc, schwab.mobile.account.brkrhistoryservice.QuantityHolder quantity, schwab.mobile.common.CurrencyHolder price, schwab.mobile.common.CurrencyHolder tranAm, TradeDetailSelector tradeDetailSelector) {
        this.tranDt = tranDt;
        this.tranType = tranType;
        this.symbol = symbol;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.quantity = quantity;
        this.price = price;
        this.tranAm = tranAm;
        this.tradeDetailSelector = tradeDetailSelector;
    }

    public java.util.Calendar getTranDt() {
        return tranDt;
    }

    public String getTranType() {
        return tranType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public schwab.mobile.account.brkrhistoryservice.QuantityHolder getQuantity() {
        return quantity;
    }

    public schwab.mobile.common.CurrencyHolder getPrice() {
        return price;
    }

    public schwab.mobile.common.CurrencyHolder getTranAm() {
        return tranAm;
    }
}
