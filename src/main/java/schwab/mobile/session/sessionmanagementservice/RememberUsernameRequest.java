/*
 * Sends a status string and a tokenId. It does not extend the shared Request base, so equality
 * depends only on these two fields.
 */
package schwab.mobile.session.sessionmanagementservice;

public class RememberUsernameRequest implements java.io.Serializable {
    private String status;

    private String tokenId;

    public RememberUsernameRequest() {
    }

    public RememberUsernameRequest(String status, String tokenId) {
        this.status = status;
        this.tokenId = tokenId;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RememberUsernameRequest)) return false;
        RememberUsernameRequest other = (RememberUsernameRequest) obj;
        return java.util.Arrays.deepEquals(new Object[] {status, tokenId}, new Object[] {other.status, other.tokenId});
    }

    /**
     * The hash is 961 + 31*h(status) + h(tokenId), with a null field contributing 0.
     */
    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {status, tokenId});
    }
}
