/*
 * One posted bank entry decoded from JSON: its date, type text, description, withdrawal and
 * deposit amounts, and the running balance.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class BankPostedTransaction {
    @SerializedName("TxnDt") private Calendar txnDate;
    /**
     * Kept as raw text. Unlike TransactionType, which the bank Gson maps through
     * ActivityTypeAdapter, it gets no custom conversion.
     */
    @SerializedName("TxnType") private String txnType;
    @SerializedName("Desc") private String description;
    @SerializedName("Withdrawal") private BigDecimal withdrawal;
    @SerializedName("Deposit") private BigDecimal deposit;
    /**
     * Taken from the server as given. Nothing here derives it from withdrawal and deposit or
     * checks it against them.
     */
    @SerializedName("RunningBal") private BigDecimal runningBalance;

    public BankPostedTransaction(Calendar txnDate,
                                 String txnType,
                                 String description,
                                 BigDecimal withdrawal,
                                 BigDecimal deposit,
                                 BigDecimal runningBalance) {
        this.txnDate = txnDate;
        this.txnType = txnType;
        this.description = description;
        this.withdrawal = withdrawal;
        this.deposit = deposit;
        this.runningBalance = runningBalance;
    }

    public Calendar getTxnDate() {
        return txnDate;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getWithdrawal() {
        return withdrawal;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public BigDecimal getRunningBalance() {
        return runningBalance;
    }
}
