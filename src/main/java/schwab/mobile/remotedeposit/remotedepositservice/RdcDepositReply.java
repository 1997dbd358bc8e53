/*
 * Reply to a deposit carrying a reference number, status code, status message and remaining
 * deposit limit. Only the limit has a getter.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcDepositReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String referenceNumber;

    private String statusCode;

    private String statusMessage;

    private java.math.BigDecimal remainingDepositLimit;

    public RdcDepositReply() {
    }

    public java.math.BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }
}
