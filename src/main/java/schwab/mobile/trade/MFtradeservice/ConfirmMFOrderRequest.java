package schwab.mobile.trade.MFtradeservice;

public class ConfirmMFOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    private OrderAction action;

    private String orderShareQy;

    private String buyOrSellPct;

    private String investedAm;

    private Boolean reinvestDividend;

    private Boolean capitalGains;

    private Boolean feeOnTop;

    private MFMessage[] messages;

    public ConfirmMFOrderRequest() {
    }

    public ConfirmMFOrderRequest(String brkrAcctId, String symbol, OrderAction action, String orderShareQy, String buyOrSellPct, String investedAm, Boolean reinvestDividend, Boolean capitalGains, Boolean feeOnTop, MFMessage[] messages) {
        this.brkrAcctId = brkrAcctId;
        this.symbol = symbol;
        this.action = action;
        this.orderShareQy = orderShareQy;
        this.buyOrSellPct = buyOrSellPct;
        this.investedAm = investedAm;
        this.reinvestDividend = reinvestDividend;
        this.capitalGains = capitalGains;
        this.feeOnTop = feeOnTop;
        this.messages = messages;
    }

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public OrderAction getAction() {
        return action;
    }

    public void setAction(OrderAction action) {
        this.action = action;
    }

    public String getOrderShareQy() {
        return orderShareQy;
    }

    public void setOrderShareQy(String orderShareQy) {
        this.orderShareQy = orderShareQy;
    }

    public String getBuyOrSellPct() {
        return buyOrSellPct;
    }

    public void setBuyOrSellPct(String buyOrSellPct) {
        this.buyOrSellPct = buyOrSellPct;
    }

    public String getInvestedAm() {
        return investedAm;
    }

    public void setInvestedAm(String investedAm) {
        this.investedAm = investedAm;
    }

    public Boolean getReinvestDividend() {
        return reinvestDividend;
    }

    public void setReinvestDividend(Boolean reinvestDividend) {
        this.reinvestDividend = reinvestDividend;
    }

    public Boolean getCapitalGains() {
        return capitalGains;
    }

    public void setCapitalGains(Boolean capitalGains) {
        this.capitalGains = capitalGains;
    }

    public Boolean getFeeOnTop() {
        return feeOnTop;
    }

    public void setFeeOnTop(Boolean feeOnTop) {
        this.feeOnTop = feeOnTop;
    }

    public MFMessage[] getMessages() {
        return messages;
    }

    public void setMessages(MFMessage[] messages) {
        this.messages = messages;
    }
}
