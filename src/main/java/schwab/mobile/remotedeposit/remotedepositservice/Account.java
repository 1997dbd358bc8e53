/*
 * Read-only snapshot of one account: id, display name, AccountType, balance and RegionType. Values
 * come only from the full constructor, since the class has no setters.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class Account implements java.io.Serializable {
    private String accountId;

    private String accountName;

    private AccountType accountType;

    /**
     * Kept as a BigDecimal exactly as passed in, including its scale, with no rounding here.
     */
    private java.math.BigDecimal accountBalance;

    private RegionType region;

    /**
     * Leaves every field null, so each getter returns null until the object is filled by other
     * means.
     */
    public Account() {
    }

    public Account(String accountId, String accountName, AccountType accountType, java.math.BigDecimal accountBalance, RegionType region) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.accountBalance = accountBalance;
        this.region = region;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public java.math.BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public RegionType getRegion() {
        return region;
    }
}
