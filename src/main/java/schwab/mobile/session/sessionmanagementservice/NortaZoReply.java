/*
 * Wraps a single token string with value equality: two replies are equal when their tokens are
 * equal or both null, and the hash is 31 plus the token's hash.
 */
package schwab.mobile.session.sessionmanagementservice;

public class NortaZoReply implements java.io.Serializable {
    private String token;

    public NortaZoReply() {
    }

    public NortaZoReply(String token) {
        this.token = token;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof NortaZoReply)) return false;
        NortaZoReply other = (NortaZoReply) obj;
        return java.util.Arrays.deepEquals(new Object[] {token}, new Object[] {other.token});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {token});
    }
}
