/*
 * Record of one deposit: account id and type, amount, insert time, irn and item status. Fields are
 * set once through the constructor and afterwards only read, since there are no setters.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class DepositStatus implements java.io.Serializable {
    private String accountId;

    private AccountType accountType;

    private java.math.BigDecimal amount;

    /**
     * The getter hands out this Calendar itself, so a caller that changes it changes this record
     * too.
     */
    private java.util.Calendar insertTimeDateTime;

    private String irn;

    private String itemStatus;

    public DepositStatus() {
    }

    /**
     * Nothing is validated here; any argument may be null, and a null amount or date shows up only
     * when a caller reads it.
     */
    public DepositStatus(String accountId, AccountType accountType, java.math.BigDecimal amount, java.util.Calendar insertTimeDateTime, String irn, String itemStatus) {
        this.accountId = accountId;
        this.accountType = accountType;
        this.amount = amount;
        this.insertTimeDateTime = insertTimeDateTime;
        this.irn = irn;
        this.itemStatus = itemStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public java.util.Calendar getInsertTimeDateTime() {
        return insertTimeDateTime;
    }

    public String getIrn() {
        return irn;
    }

    public String getItemStatus() {
        return itemStatus;
    }
}
