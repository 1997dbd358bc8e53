/*
 * Holds one pending bank transaction: its date, its description, and separate withdrawal and
 * deposit amounts as BigDecimal. There is no equals method, so two instances compare by identity.
 */
package schwab.mobile.account.bankhistoryservice;

public class PendingTran implements java.io.Serializable {
    private java.util.Calendar txnDt;

    private String desc;

    private java.math.BigDecimal withdrawal;

    private java.math.BigDecimal deposit;

    public PendingTran() {
    }

    /**
     * Stores the given Calendar reference itself, so later changes to that Calendar show through
     * getTxnDt.
     */
    public PendingTran(java.util.Calendar txnDt, String desc, java.math.BigDecimal withdrawal, java.math.BigDecimal deposit) {
        this.txnDt = txnDt;
        this.desc = desc;
        this.withdrawal = withdrawal;
        this.deposit = deposit;
    }

    public java.util.Calendar getTxnDt() {
        return txnDt;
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
}
