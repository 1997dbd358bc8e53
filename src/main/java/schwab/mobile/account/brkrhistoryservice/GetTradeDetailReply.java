package schwab.mobile.account.brkrhistoryservice;

public class GetTradeDetailReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private TradeDetail tradeDetail;

    private java.util.Calendar updateTs;

    public GetTradeDetailReply() {
    }

    public TradeDetail getTradeDetail() {
        return tradeDetail;
    }

    public void setTradeDetail(TradeDetail tradeDetail) {
        this.tradeDetail = tradeDetail;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
