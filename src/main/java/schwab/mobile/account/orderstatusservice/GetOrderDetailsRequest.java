/*
 * Asks for the details of several orders in one account, with both fields set by the full
 * constructor.
 */
package schwab.mobile.account.orderstatusservice;

public class GetOrderDetailsRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String[] orderIds;

    public GetOrderDetailsRequest() {
    }

    public GetOrderDetailsRequest(String brkrAcctId, String[] orderIds) {
        this.brkrAcctId = brkrAcctId;
        this.orderIds = orderIds;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetOrderDetailsRequest)) return false;
        GetOrderDetailsRequest other = (GetOrderDetailsRequest) obj;
        // deepEquals looks inside orderIds, so two separate arrays holding the same ids in the
        // same order match. The same ids in a different order do not match.
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {brkrAcctId, orderIds}, new Object[] {other.brkrAcctId, other.orderIds});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {brkrAcctId, orderIds});
    }
}
