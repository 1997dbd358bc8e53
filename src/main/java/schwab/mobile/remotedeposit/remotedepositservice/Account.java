package schwab.mobile.remotedeposit.remotedepositservice;

public class Account implements java.io.Serializable {
    private String accountId;

    private String accountName;

    private AccountType accountType;

    private java.math.BigDecimal accountBalance;

    private RegionType region;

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

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public java.math.BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(java.math.BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public RegionType getRegion() {
        return region;
    }

    public void setRegion(RegionType region) {
        this.region = region;
    }
}
