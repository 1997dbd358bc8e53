package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcDepositReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String referenceNumber;

    private String statusCode;

    private String statusMessage;

    private java.math.BigDecimal remainingDepositLimit;

    public RdcDepositReply() {
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public java.math.BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }

    public void setRemainingDepositLimit(java.math.BigDecimal remainingDepositLimit) {
        this.remainingDepositLimit = remainingDepositLimit;
    }
}
