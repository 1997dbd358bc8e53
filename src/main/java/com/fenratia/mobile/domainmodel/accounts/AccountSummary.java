/*
 * Carries a summary of one account's value and cash figures, deserialized by Gson from the keys
 * named in each @SerializedName and exposed through plain getters. It implements
 * OptionAccountSummary, so the same object can be handed out through that interface as well as
 * used directly. Monetary figures are Amount objects, each nested in the JSON as an object with a
 * "Value" key, while DayChgPct is a bare number.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class AccountSummary implements com.fenratia.mobile.domainmodel.portfolio.summary.OptionAccountSummary {

    @SerializedName("AcctName")
    private String acctName;
    @SerializedName("AcctId")
    private String acctId;
    @SerializedName("AcctType")
    private AccountType2 acctType;
    @SerializedName("AccountValue")
    private Amount accountValue;
    @SerializedName("CashBalance")
    private Amount cashBalance;
    @SerializedName("DayChange")
    private Amount dayChange;
    /**
     * A plain BigDecimal, not an Amount, so the JSON carries it as a bare number such as 1.25
     * rather than as {"Value": 1.25}.
     */
    @SerializedName("DayChgPct")
    private BigDecimal dayChgPct;
    @SerializedName("ForexCash")
    private Amount forexCash;
    @SerializedName("FuturesCash")
    private Amount futuresCash;
    @SerializedName("MoneyMarketBalance")
    private Amount moneyMarketBalance;

    /**
     * Fields are stored as given, and null is accepted for any of them, in which case it comes
     * back unchanged from the matching getter.
     */
    public AccountSummary(String acctName, String acctId, AccountType2 acctType, Amount accountValue, Amount cashBalance, Amount dayChange, BigDecimal dayChgPct, Amount forexCash, Amount futuresCash, Amount moneyMarketBalance) {
        this.acctName = acctName;
        this.acctId = acctId;
        this.acctType = acctType;
        this.accountValue = accountValue;
        this.cashBalance = cashBalance;
        this.dayChange = dayChange;
        this.dayChgPct = dayChgPct;
        this.forexCash = forexCash;
        this.futuresCash = futuresCash;
        this.moneyMarketBalance = moneyMarketBalance;
    }

    public String getAcctName() {
        return acctName;
    }

    public String getAcctId() {
        return acctId;
    }

    public AccountType2 getAcctType() {
        return acctType;
    }

    public Amount getAccountValue() {
        return accountValue;
    }

    public Amount getCashBalance() {
        return cashBalance;
    }

    public Amount getDayChange() {
        return dayChange;
    }

    public BigDecimal getDayChgPct() {
        return dayChgPct;
    }

    public Amount getForexCash() {
        return forexCash;
    }

    public Amount getFuturesCash() {
        return futuresCash;
    }

    public Amount getMoneyMarketBalance() {
        return moneyMarketBalance;
    }
}
