/*
 * Holds one account's balance snapshot as read from JSON by Gson, with each field bound to the
 * capitalized key in its @SerializedName. The constructor builds instances in code, but Gson,
 * finding no no-argument constructor, allocates the object without running it and writes the
 * fields directly. No getter derives anything, so every value comes back exactly as it was parsed
 * or passed in.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

public class AccountBalance2 {

    @SerializedName("AcctId")
    private String acctId;
    @SerializedName("AcctType")
    private BankAccountType acctType;
    @SerializedName("AcctName")
    private String acctName;
    @SerializedName("AvailBal")
    private Amount availBal;
    @SerializedName("OwedBal")
    private Amount owedBal;
    @SerializedName("PendingAmt")
    private Amount pendingAmt;
    /**
     * Boolean wrappers rather than primitives, so a key missing from the JSON leaves null, and
     * unboxing one of these in an if or && throws NullPointerException.
     */
    @SerializedName("PendingInd")
    private Boolean pendingInd;
    @SerializedName("PaidOffInd")
    private Boolean paidOffInd;
    @SerializedName("EODBalanceOnly")
    private Boolean eodBalanceOnly;

    public AccountBalance2(String acctId, BankAccountType acctType, String acctName, Amount availBal, Amount owedBal, Amount pendingAmt, Boolean pendingInd, Boolean paidOffInd, Boolean eodBalanceOnly) {
        this.acctId = acctId;
        this.acctType = acctType;
        this.acctName = acctName;
        this.availBal = availBal;
        this.owedBal = owedBal;
        this.pendingAmt = pendingAmt;
        this.pendingInd = pendingInd;
        this.paidOffInd = paidOffInd;
        this.eodBalanceOnly = eodBalanceOnly;
    }

    public String getAcctId() {
        return acctId;
    }

    public BankAccountType getAcctType() {
        return acctType;
    }

    public String getAcctName() {
        return acctName;
    }

    public Amount getAvailBal() {
        return availBal;
    }

    public Amount getOwedBal() {
        return owedBal;
    }

    public Amount getPendingAmt() {
        return pendingAmt;
    }

    public Boolean getPendingInd() {
        return pendingInd;
    }

    public Boolean getPaidOffInd() {
        return paidOffInd;
    }

    public Boolean getEodBalanceOnly() {
        return eodBalanceOnly;
    }
}
