/*
 * Request with no fields of its own, so equality comes down to Request.equals alone. deepHashCode
 * of an empty array is 1, so the hash is super.hashCode() plus 1.
 */
package schwab.mobile.account.fundstransferservice;

public class GetTransferAcctPairsRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    public GetTransferAcctPairsRequest() {
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetTransferAcctPairsRequest)) return false;
        GetTransferAcctPairsRequest other = (GetTransferAcctPairsRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {}, new Object[] {});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {});
    }
}
