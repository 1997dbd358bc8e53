/*
 * Carries a status string and a message string back from a remember-username call, compared by
 * value.
 */
package schwab.mobile.session.sessionmanagementservice;

public class RememberUsernameReply implements java.io.Serializable {
    private String status;

    private String message;

    public RememberUsernameReply() {
    }

    public RememberUsernameReply(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Fields compare pairwise, with null equal to null, so two default instances are equal and
     * both hash to 961.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof RememberUsernameReply)) return false;
        RememberUsernameReply other = (RememberUsernameReply) obj;
        return java.util.Arrays.deepEquals(new Object[] {status, message}, new Object[] {other.status, other.message});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {status, message});
    }
}
