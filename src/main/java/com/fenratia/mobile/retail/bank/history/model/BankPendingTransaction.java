/*
 * One bank entry that has not yet posted: its date, description and separate withdrawal and
 * deposit amounts, decoded from the TxnDt, Desc, Withdrawal and Deposit keys.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class BankPendingTransaction {
    @SerializedName("TxnDt") private Calendar txnDate;
    @SerializedName("Desc") private String description;
    /**
     * The two amounts are held in separate fields rather than as one signed value. A key missing
     * from the JSON leaves its field null, so either amount may be null.
     */
    @SerializedName("Withdrawal") private BigDecimal withdrawal;
    @SerializedName("Deposit") private BigDecimal deposit;

    public BankPendingTransaction(Calendar txnDate,
                                  String description,
                                  BigDecimal withdrawal,
                                  BigDecimal deposit) {
        this.txnDate = txnDate;
        this.description = description;
        this.withdrawal = withdrawal;
        this.deposit = deposit;
    }

    public Calendar getTxnDate() {
        return txnDate;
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
}
