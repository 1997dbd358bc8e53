/*
 * Holds one posted bank transaction: its date, type, description, withdrawal, deposit and running
 * balance. Every field is private with no setter, so only the constructor sets them. runningBal is
 * kept as given and is never derived from withdrawal or deposit.
 */
package schwab.mobile.account.bankhistoryservice;

public class Transaction implements java.io.Serializable {
    private java.util.Calendar txnDt;

    private String txnType;

    private String desc;

    private java.math.BigDecimal withdrawal;

    private java.math.BigDecimal deposit;

    private java.math.BigDecimal runningBal;

    public Transaction() {
    }

    /**
     * The three BigDecimal arguments sit side by side, so swapping withdrawal, deposit and
     * runningBal still compiles. Callers must keep this order.
     */
    public Transaction(java.util.Calendar txnDt, String txnType, String desc, java.math.BigDecimal withdrawal, java.math.BigDecimal deposit, java.math.BigDecimal runningBal) {
        this.txnDt = txnDt;
        this.txnType = txnType;
        this.desc = desc;
        this.withdrawal = withdrawal;
        this.deposit = deposit;
        this.runningBal = runningBal;
    }

    public java.util.Calendar getTxnDt() {
        return txnDt;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getDesc() {
        return desc;
    }

    public java.math.BigDecimal getWithdrawal() {
        return withdrawal;
    }

    public java.math.BigDecimal getDeposit() {
        return deposit;
    }

    public java.math.BigDecimal getRunningBal() {
        return runningBal;
    }
}
