/*
 * Carries the same six deposit fields as DepositStatus: account id and type, amount, insert time,
 * irn and item status. It declares no getters, so its values are set only through the constructor.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class LastDepositStatus implements java.io.Serializable {
    private String accountId;

    private AccountType accountType;

    private java.math.BigDecimal amount;

    private java.util.Calendar insertTimeDateTime;

    private String irn;

    private String itemStatus;

    public LastDepositStatus() {
    }

    /**
     * Stores every argument as given, including nulls and the caller's own Calendar object.
     */
    public LastDepositStatus(String accountId, AccountType accountType, java.math.BigDecimal amount, java.util.Calendar insertTimeDateTime, String irn, String itemStatus) {
        this.accountId = accountId;
        this.accountType = accountType;
        this.amount = amount;
        this.insertTimeDateTime = insertTimeDateTime;
        this.irn = irn;
        this.itemStatus = itemStatus;
    }
}
