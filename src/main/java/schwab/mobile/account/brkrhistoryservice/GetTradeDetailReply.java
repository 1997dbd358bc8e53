/*
 * Reply subtype holding one TradeDetail and an update timestamp; the no-argument constructor
 * leaves both null.
 */
package schwab.mobile.account.brkrhistoryservice;

public class GetTradeDetailReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private TradeDetail tradeDetail;

    private java.util.Calendar updateTs;

    public GetTradeDetailReply() {
    }
}
