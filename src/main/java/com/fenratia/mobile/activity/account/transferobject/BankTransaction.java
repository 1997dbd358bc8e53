package com.fenratia.mobile.activity.account.transferobject;

import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.account.bankhistoryservice.PendingTran;
import schwab.mobile.account.bankhistoryservice.Transaction;

/**
 * A wrapper class for the Bank Transaction, holding either a
 * pending or a posted {@link Transaction}.  This class is used to simplify the
 * manner in which the UI processes and displays a Pending or a Posted
 * {@link Transaction}.
 */
public class BankTransaction
{
    /**
     * Exactly one of pendingTxn and postedTxn is set, and isPending says which.
     */
    private PendingTran pendingTxn;
    private Transaction postedTxn;
    private boolean isPending = false;
    
    public BankTransaction(PendingTran txn)
    {
        pendingTxn = txn;
        isPending = true;
    }

    public BankTransaction(Transaction txn)
    {
        postedTxn = txn;
    }
    
    public Transaction getPostedTransaction()
    {
        return postedTxn;
    }
    
    public PendingTran getPendingTransaction()
    {
        return pendingTxn;
    }
    
    public boolean isPending()
    {
        return isPending;
    }
    
    public Calendar getTxnDt()
    {
        return isPending ? pendingTxn.getTxnDt() : postedTxn.getTxnDt();
    }
    
    public String getTxnType()
    {
        // Pending transactions carry no type, so this returns an empty string.
        return isPending ? "" : postedTxn.getTxnType();
    }
    
    public String getDesc()
    {
        return isPending ? pendingTxn.getDesc() : postedTxn.getDesc();
    }
    
    public BigDecimal getWithdrawal()
    {
        return isPending ? pendingTxn.getWithdrawal() : postedTxn.getWithdrawal();
    }
    
    public BigDecimal getDeposit()
    {
        return isPending ? pendingTxn.getDeposit() : postedTxn.getDeposit();
    }
    
    public BigDecimal getRunningBal()
    {
        // Pending transactions have no running balance, so this returns null. Callers must handle
        // null.
        return isPending ? null : postedTxn.getRunningBal();
    }
}
