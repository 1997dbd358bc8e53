/*
 * Decoded reply to the pending-transactions call. It holds account totals, the nickname, an update
 * timestamp and the pending entries, on top of the error data kept by ServiceResponse. Gson fills
 * the fields by reflection from the @SerializedName keys, so the constructor matters only when an
 * instance is built in code. The totals and pending list use the same keys and types as
 * BankTransactionsResponse, which adds posted entries and paging state.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class BankPendingTransactionsResponse extends ServiceResponse {
    /**
     * Decoded by the CalendarAdapter that the bank client's Gson registers for Calendar.
     */
    @SerializedName("UpdateTs") private Calendar updateTs;
    @SerializedName("AcctNickNm") private String acctNickName;
    @SerializedName("TotBal") private BigDecimal totalBalance;
    @SerializedName("TotAvailBal") private BigDecimal totalAvailableBalance;
    @SerializedName("TotPendTrans") private BigDecimal totalPendingTransactions;
    @SerializedName("TotCheckHold") private BigDecimal totalCheckHold;
    /**
     * Null, not empty, when the reply has no PendingTransactions key. The getter returns this
     * array itself, so changes made through it show in the response.
     */
    @SerializedName("PendingTransactions") private BankPendingTransaction[] pendingTransactions;

    public BankPendingTransactionsResponse(Error errors,
                                           Calendar updateTs,
                                           String acctNickName,
                                           BigDecimal totalBalance,
                                           BigDecimal totalAvailableBalance,
                                           BigDecimal totalPendingTransactions,
                                           BigDecimal totalCheckHold,
                                           BankPendingTransaction[] pendingTransactions) {
        super(errors);
        this.updateTs = updateTs;
        this.acctNickName = acctNickName;
        this.totalBalance = totalBalance;
        this.totalAvailableBalance = totalAvailableBalance;
        this.totalPendingTransactions = totalPendingTransactions;
        this.totalCheckHold = totalCheckHold;
        this.pendingTransactions = pendingTransactions;
    }

    public Calendar getUpdateTs() {
        return updateTs;
    }

    public String getAcctNickName() {
        return acctNickName;
    }

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public BigDecimal getTotalAvailableBalance() {
        return totalAvailableBalance;
    }

    public BigDecimal getTotalPendingTransactions() {
        return totalPendingTransactions;
    }

    public BigDecimal getTotalCheckHold() {
        return totalCheckHold;
    }

    public BankPendingTransaction[] getPendingTransactions() {
        return pendingTransactions;
    }
}
