/*
 * Records acceptance of a terms-and-conditions document. It carries timestamps and version as
 * strings, the document name, a numeric client id and an AccountType, on top of the shared Request
 * base. Equality and hashing cover all six fields plus the base.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcAcceptTermsAndConditionsRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String agreeDateTimeStamp;

    private String submitDateTimeStamp;

    private String version;

    private String documentName;

    /**
     * Primitive long, so an unset client id is 0; inside equals and hashCode it is boxed to Long.
     */
    private long clientId;

    private AccountType accountType;

    public RdcAcceptTermsAndConditionsRequest() {
    }

    public RdcAcceptTermsAndConditionsRequest(String agreeDateTimeStamp, String submitDateTimeStamp, String version, String documentName, long clientId, AccountType accountType) {
        this.agreeDateTimeStamp = agreeDateTimeStamp;
        this.submitDateTimeStamp = submitDateTimeStamp;
        this.version = version;
        this.documentName = documentName;
        this.clientId = clientId;
        this.accountType = accountType;
    }

    /**
     * AccountType inherits identity equality, so that field matches only the same instance.
     * fromValue and readResolve keep this working by returning the shared constants.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof RdcAcceptTermsAndConditionsRequest)) return false;
        RdcAcceptTermsAndConditionsRequest other = (RdcAcceptTermsAndConditionsRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType}, new Object[] {other.agreeDateTimeStamp, other.submitDateTimeStamp, other.version, other.documentName, other.clientId, other.accountType});
    }

    /**
     * A boxed long hashes as (int)(v ^ (v >>> 32)), so a clientId of 5 contributes 5 before the
     * 31-based mixing.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType});
    }
}
