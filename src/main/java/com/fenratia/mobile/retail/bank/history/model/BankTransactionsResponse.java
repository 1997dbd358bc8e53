/*
 * Decoded reply to both the transactions call and the more-transactions call. Besides the totals
 * and pending entries also found in BankPendingTransactionsResponse, it holds posted entries, the
 * account id and paging state in HasMore and Bookmark. The bookmark has the type that
 * BankMoreTransactionsRequest takes, which links one page to the next.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class BankTransactionsResponse extends ServiceResponse {
    @SerializedName("UpdateTs") private Calendar updateTs;
    /**
     * A primitive, so a reply without the HasMore key reads as false, not null, and looks the same
     * as a final page.
     */
    @SerializedName("HasMore") private boolean hasMore;
    /**
     * Lets a handler see which account a page belongs to, since the callback is built with only a
     * tag.
     */
    @SerializedName("BankAcctId") private String bankAcctId;
    @SerializedName("AcctNickNm") private String acctNickName;
    @SerializedName("TotBal") private BigDecimal totalBalance;
    @SerializedName("TotAvailBal") private BigDecimal totalAvailableBalance;
    @SerializedName("TotPendTrans") private BigDecimal totalPendingTransactions;
    @SerializedName("TotCheckHold") private BigDecimal totalCheckHold;
    @SerializedName("PendingTransactions") private BankPendingTransaction[] pendingTransactions;
    /**
     * Null when the key is absent. Like the pending array, it is returned as-is, so callers share
     * it with the response.
     */
    @SerializedName("PostedTransactions") private BankPostedTransaction[] postedTransactions;
    /**
     * Null when the reply has no Bookmark key.
     */
    @SerializedName("Bookmark") private BankBookmark bookmark;

    public BankTransactionsResponse(Error errors,
                                    Calendar updateTs,
                                    boolean hasMore,
                                    String bankAcctId,
                                    String acctNickName,
                                    BigDecimal totalBalance,
                                    BigDecimal totalAvailableBalance,
                                    BigDecimal totalPendingTransactions,
                                    BigDecimal totalCheckHold,
                                    BankPendingTransaction[] pendingTransactions,
                                    BankPostedTransaction[] postedTransactions,
                                    BankBookmark bookmark) {
        super(errors);
        this.updateTs = updateTs;
        this.hasMore = hasMore;
        this.bankAcctId = bankAcctId;

        this.acctNickName = acctNickName;
        this.totalBalance = totalBalance;
        this.totalAvailableBalance = totalAvailableBalance;
        this.totalPendingTransactions = totalPendingTransactions;
        this.totalCheckHold = totalCheckHold;
        this.pendingTransactions = pendingTransactions;
        this.postedTransactions = postedTransactions;
        this.bookmark = bookmark;
    }



    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * Gson reads and writes fields directly, so this getter's name matters only to callers.
     */
    public boolean getHasMore() {
        return hasMore;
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

    public BankPostedTransaction[] getPostedTransactions() {
        return postedTransactions;
    }

    public BankBookmark getBookmark() {
        return bookmark;
    }

    public String getBankAcctId() {
        return bankAcctId;
    }
}
