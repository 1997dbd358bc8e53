/*
 * Reply subtype holding an update time, SummaryOrder entries, a BigInteger order total and
 * per-security-type counts. The full constructor hands error to Reply first, then stores the rest.
 * totOrders is kept as given, not counted from summaryOrders.
 */
package schwab.mobile.account.orderstatusservice;

public class GetOrdersReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private java.util.Calendar updateTs;

    private SummaryOrder[] summaryOrders;

    private java.math.BigInteger totOrders;

    private SecurityTypeCount[] securityTypeCounts;

    public GetOrdersReply() {
    }

    public GetOrdersReply(schwab.mobile.common.Error error, java.util.Calendar updateTs, SummaryOrder[] summaryOrders, java.math.BigInteger totOrders, SecurityTypeCount[] securityTypeCounts) {
        super(error);
        this.updateTs = updateTs;
        this.summaryOrders = summaryOrders;
        this.totOrders = totOrders;
        this.securityTypeCounts = securityTypeCounts;
    }
}
