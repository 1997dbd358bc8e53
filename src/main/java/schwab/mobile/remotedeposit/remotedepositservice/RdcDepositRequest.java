/*
 * Submits a deposit with client and account ids, AccountType and RegionType, and the amount as a
 * BigDecimal. It also carries the front and back image names, the deposit limit and the remaining
 * limit. Equality and hashing combine the base Request with all nine fields.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcDepositRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    /**
     * A String here, unlike the long clientId in RdcAcceptTermsAndConditionsRequest, so a value
     * from one needs converting before use in the other.
     */
    private String clientId;

    private String accountId;

    private AccountType accountType;

    private RegionType regionType;

    /**
     * BigDecimal.equals counts scale, so amounts of 10.0 and 10.00 make two otherwise identical
     * requests unequal.
     */
    private java.math.BigDecimal amount;

    private String frontImageName;

    private String backImageName;

    private java.math.BigDecimal depositLimit;

    private java.math.BigDecimal remainingDepositLimit;

    public RdcDepositRequest() {
    }

    /**
     * Arguments are stored unchecked; nothing ties the amount to either limit.
     */
    public RdcDepositRequest(String clientId, String accountId, AccountType accountType, RegionType regionType, java.math.BigDecimal amount, String frontImageName, String backImageName, java.math.BigDecimal depositLimit, java.math.BigDecimal remainingDepositLimit) {
        this.clientId = clientId;
        this.accountId = accountId;
        this.accountType = accountType;
        this.regionType = regionType;
        this.amount = amount;
        this.frontImageName = frontImageName;
        this.backImageName = backImageName;
        this.depositLimit = depositLimit;
        this.remainingDepositLimit = remainingDepositLimit;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RdcDepositRequest)) return false;
        RdcDepositRequest other = (RdcDepositRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {clientId, accountId, accountType, regionType, amount, frontImageName, backImageName, depositLimit, remainingDepositLimit}, new Object[] {other.clientId, other.accountId, other.accountType, other.regionType, other.amount, other.frontImageName, other.backImageName, other.depositLimit, other.remainingDepositLimit});
    }

    /**
     * BigDecimal.hashCode also depends on scale, so this hash stays consistent with the
     * scale-sensitive equals.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {clientId, accountId, accountType, regionType, amount, frontImageName, backImageName, depositLimit, remainingDepositLimit});
    }
}
