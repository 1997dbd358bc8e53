/*
 * Asks for one account's orders, narrowed by an OrderStatusFilter and a SecurityTypeFilter, all
 * three set together by the full constructor.
 */
package schwab.mobile.account.orderstatusservice;

public class GetOrdersRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private OrderStatusFilter orderStatusFilter;

    private SecurityTypeFilter securityTypeFilter;

    public GetOrdersRequest() {
    }

    public GetOrdersRequest(String brkrAcctId, OrderStatusFilter orderStatusFilter, SecurityTypeFilter securityTypeFilter) {
        this.brkrAcctId = brkrAcctId;
        this.orderStatusFilter = orderStatusFilter;
        this.securityTypeFilter = securityTypeFilter;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetOrdersRequest)) return false;
        GetOrdersRequest other = (GetOrdersRequest) obj;
        // The inherited Request part is checked first, and a mismatch there ends the comparison.
        // After that, the account ids compare as strings, and each filter compares through its own
        // equals.
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {brkrAcctId, orderStatusFilter, securityTypeFilter}, new Object[] {other.brkrAcctId, other.orderStatusFilter, other.securityTypeFilter});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {brkrAcctId, orderStatusFilter, securityTypeFilter});
    }
}
