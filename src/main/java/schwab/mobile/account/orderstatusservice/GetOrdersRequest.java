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

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public OrderStatusFilter getOrderStatusFilter() {
        return orderStatusFilter;
    }

    public void setOrderStatusFilter(OrderStatusFilter orderStatusFilter) {
        this.orderStatusFilter = orderStatusFilter;
    }

    public SecurityTypeFilter getSecurityTypeFilter() {
        return securityTypeFilter;
    }

    public void setSecurityTypeFilter(SecurityTypeFilter securityTypeFilter) {
        this.securityTypeFilter = securityTypeFilter;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetOrdersRequest)) return false;
        GetOrdersRequest other = (GetOrdersRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {brkrAcctId, orderStatusFilter, securityTypeFilter}, new Object[] {other.brkrAcctId, other.orderStatusFilter, other.securityTypeFilter});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {brkrAcctId, orderStatusFilter, securityTypeFilter});
    }
}
