package schwab.mobile.account.brkrhistoryservice;

public class Transaction implements java.io.Serializable {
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

    public void setTranDt(java.util.Calendar tranDt) {
        this.tranDt = tranDt;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public schwab.mobile.account.brkrhistoryservice.QuantityHolder getQuantity() {
        return quantity;
    }

    public void setQuantity(schwab.mobile.account.brkrhistoryservice.QuantityHolder quantity) {
        this.quantity = quantity;
    }

    public schwab.mobile.common.CurrencyHolder getPrice() {
        return price;
    }

    public void setPrice(schwab.mobile.common.CurrencyHolder price) {
        this.price = price;
    }

    public schwab.mobile.common.CurrencyHolder getTranAm() {
        return tranAm;
    }

    public void setTranAm(schwab.mobile.common.CurrencyHolder tranAm) {
        this.tranAm = tranAm;
    }

    public TradeDetailSelector getTradeDetailSelector() {
        return tradeDetailSelector;
    }

    public void setTradeDetailSelector(TradeDetailSelector tradeDetailSelector) {
        this.tradeDetailSelector = tradeDetailSelector;
    }
}
