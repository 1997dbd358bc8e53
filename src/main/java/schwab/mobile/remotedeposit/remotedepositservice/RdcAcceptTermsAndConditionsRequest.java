package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcAcceptTermsAndConditionsRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String agreeDateTimeStamp;

    private String submitDateTimeStamp;

    private String version;

    private String documentName;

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

    public String getAgreeDateTimeStamp() {
        return agreeDateTimeStamp;
    }

    public void setAgreeDateTimeStamp(String agreeDateTimeStamp) {
        this.agreeDateTimeStamp = agreeDateTimeStamp;
    }

    public String getSubmitDateTimeStamp() {
        return submitDateTimeStamp;
    }

    public void setSubmitDateTimeStamp(String submitDateTimeStamp) {
        this.submitDateTimeStamp = submitDateTimeStamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RdcAcceptTermsAndConditionsRequest)) return false;
        RdcAcceptTermsAndConditionsRequest other = (RdcAcceptTermsAndConditionsRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType}, new Object[] {other.agreeDateTimeStamp, other.submitDateTimeStamp, other.version, other.documentName, other.clientId, other.accountType});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {agreeDateTimeStamp, submitDateTimeStamp, version, documentName, clientId, accountType});
    }
}
