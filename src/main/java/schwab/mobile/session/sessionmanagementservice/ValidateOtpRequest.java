/*
 * Sends a pin with its tokenId on top of the shared Request base, compared by value.
 */
package schwab.mobile.session.sessionmanagementservice;

public class ValidateOtpRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String pin;

    private String tokenId;

    public ValidateOtpRequest() {
    }

    public ValidateOtpRequest(String pin, String tokenId) {
        this.pin = pin;
        this.tokenId = tokenId;
    }

    /**
     * Equal only when the base part, pin and tokenId all match; a null pin equals only another
     * null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ValidateOtpRequest)) return false;
        ValidateOtpRequest other = (ValidateOtpRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {pin, tokenId}, new Object[] {other.pin, other.tokenId});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {pin, tokenId});
    }
}
