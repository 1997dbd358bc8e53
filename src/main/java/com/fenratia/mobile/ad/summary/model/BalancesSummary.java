/*
 * Response of the balances call, made of one group of fields per account family. Most groups hold
 * an array of accounts, a total value, a day change as Amount and a day change percentage. The
 * brokerage group adds cash and invested totals. The bank group holds available and owed totals
 * instead, and the employer group holds a monthly amount. Gson fills every field from the key
 * named above it, and the error comes from ServiceResponse. The class only stores and returns
 * values and computes no totals, so each total is whatever the service sent.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.accounts.AccountBalance2;
import com.fenratia.mobile.domainmodel.accounts.AccountSummary;
import com.fenratia.mobile.domainmodel.accounts.BrokerageAccount;
import com.fenratia.mobile.domainmodel.accounts.EmployerPlans;
import com.fenratia.mobile.domainmodel.accounts.InvestmentAccount;
import com.fenratia.mobile.domainmodel.accounts.MercuryAccount;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Balances summary response.
 */
public class BalancesSummary extends ServiceResponse {
    /**
     * Parsed by the CalendarAdapter that SummaryGsonConfigurer registers for Calendar.class; the
     * declared type must stay Calendar to keep that exact-type match.
     */
    @SerializedName("UpdateTs")
    private Calendar updateTs;
    /**
     * Arrays stay null, not empty, when the service omits the key, so callers must check for null
     * before iterating.
     */
    @SerializedName("IipAccts")
    private InvestmentAccount[] iipAccts;
    @SerializedName("IipAcctsTotVal")
    private BigDecimal iipAcctsTotVal;
    /**
     * Day change totals use Amount, while total values and percentages use BigDecimal; the same
     * split holds in every group that has them.
     */
    @SerializedName("IipAcctsTotDayChg")
    private Amount iipAcctsTotDayChg;
    /**
     * Percentages are passed through as sent; nothing here derives them from the day change and
     * the total value.
     */
    @SerializedName("IipAcctsTotDayChgPct")
    private BigDecimal iipAcctsTotDayChgPct;
    @SerializedName("MercuryAccts")
    private MercuryAccount[] mercuryAccts;
    @SerializedName("MercAcctsTotVal")
    private BigDecimal mercAcctsTotVal;
    @SerializedName("MercAcctsTotDayChg")
    private Amount mercAcctsTotDayChg;
    @SerializedName("MercAcctsTotDayChgPct")
    private BigDecimal mercAcctsTotDayChgPct;
    @SerializedName("BrkrAccts")
    private BrokerageAccount[] brkrAccts;
    @SerializedName("BrkrAcctsTotVal")
    private BigDecimal brkrAcctsTotVal;
    /**
     * Only the brokerage group splits its total into cash and invested parts, and nothing here
     * checks that the two parts add up to BrkrAcctsTotVal.
     */
    @SerializedName("BrkrAcctsCashVal")
    private BigDecimal brkrAcctsCashVal;
    @SerializedName("BrkrAcctsInvVal")
    private BigDecimal brkrAcctsInvVal;
    @SerializedName("BrkrAcctsTotDayChg")
    private Amount brkrAcctsTotDayChg;
    @SerializedName("BrkrAcctsTotDayChgPct")
    private BigDecimal brkrAcctsTotDayChgPct;
    /**
     * The bank group has no total value or day change; BankAcctsTotAvail and BankAcctsTotOwed are
     * its only totals.
     */
    @SerializedName("SchwabBankAccts")
    private AccountBalance2[] schwabBankAccts;
    @SerializedName("BankAcctsTotAvail")
    private Amount bankAcctsTotAvail;
    @SerializedName("BankAcctsTotOwed")
    private Amount bankAcctsTotOwed;
    @SerializedName("EmployerSponsoredAccts")
    private EmployerPlans[] employerSponsoredAccts;
    /**
     * The employer group pairs its plan array with a single monthly Amount rather than value and
     * day change totals.
     */
    @SerializedName("MonthlyAccruedDefBen")
    private Amount monthlyAccruedDefBen;
    @SerializedName("OxpsAccts")
    private AccountSummary[] oxpsAccts;
    @SerializedName("OxpsAcctsTotVal")
    private BigDecimal oxpsAcctsTotVal;
    @SerializedName("OxpsAcctsTotDayChg")
    private Amount oxpsAcctsTotDayChg;
    @SerializedName("OxpsAcctsTotDayChgPct")
    private BigDecimal oxpsAcctsTotDayChgPct;
    /**
     * A boxed Boolean, so an absent key leaves it null; unboxing it into a boolean condition would
     * then throw NullPointerException.
     */
    @SerializedName("AllAccountsLimitedView")
    private Boolean allAccountsLimitedView;

    /**
     * Parameters follow the field order above. Gson does not call this constructor when parsing,
     * as there is no no-argument constructor, so it serves only code that builds a summary
     * directly.
     */
    public BalancesSummary(Error error, Calendar updateTs, InvestmentAccount[] iipAccts, BigDecimal iipAcctsTotVal, Amount iipAcctsTotDayChg, BigDecimal iipAcctsTotDayChgPct, MercuryAccount[] mercuryAccts, BigDecimal mercAcctsTotVal, Amount mercAcctsTotDayChg, BigDecimal mercAcctsTotDayChgPct, BrokerageAccount[] brkrAccts, BigDecimal brkrAcctsTotVal, BigDecimal brkrAcctsCashVal, BigDecimal brkrAcctsInvVal, Amount brkrAcctsTotDayChg, BigDecimal brkrAcctsTotDayChgPct, AccountBalance2[] schwabBankAccts, Amount bankAcctsTotAvail, Amount bankAcctsTotOwed, EmployerPlans[] employerSponsoredAccts, Amount monthlyAccruedDefBen, AccountSummary[] oxpsAccts, BigDecimal oxpsAcctsTotVal, Amount oxpsAcctsTotDayChg, BigDecimal oxpsAcctsTotDayChgPct, Boolean allAccountsLimitedView) {
        super(error);
        this.updateTs = updateTs;
        this.iipAccts = iipAccts;
        this.iipAcctsTotVal = iipAcctsTotVal;
        this.iipAcctsTotDayChg = iipAcctsTotDayChg;
        this.iipAcctsTotDayChgPct = iipAcctsTotDayChgPct;
        this.mercuryAccts = mercuryAccts;
        this.mercAcctsTotVal = mercAcctsTotVal;
        this.mercAcctsTotDayChg = mercAcctsTotDayChg;
        this.mercAcctsTotDayChgPct = mercAcctsTotDayChgPct;
        this.brkrAccts = brkrAccts;
        this.brkrAcctsTotVal = brkrAcctsTotVal;
        this.brkrAcctsCashVal = brkrAcctsCashVal;
        this.brkrAcctsInvVal = brkrAcctsInvVal;
        this.brkrAcctsTotDayChg = brkrAcctsTotDayChg;
        this.brkrAcctsTotDayChgPct = brkrAcctsTotDayChgPct;
        this.schwabBankAccts = schwabBankAccts;
        this.bankAcctsTotAvail = bankAcctsTotAvail;
        this.bankAcctsTotOwed = bankAcctsTotOwed;
        this.employerSponsoredAccts = employerSponsoredAccts;
        this.monthlyAccruedDefBen = monthlyAccruedDefBen;
        this.oxpsAccts = oxpsAccts;
        this.oxpsAcctsTotVal = oxpsAcctsTotVal;
        this.oxpsAcctsTotDayChg = oxpsAcctsTotDayChg;
        this.oxpsAcctsTotDayChgPct = oxpsAcctsTotDayChgPct;
        this.allAccountsLimitedView = allAccountsLimitedView;
    }

    /**
     * Returns the parsed UpdateTs value, not the time the response arrived; it is null if that key
     * was absent.
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * The getters return the stored arrays themselves, so changing an element through one changes
     * this response for every other reader.
     */
    public InvestmentAccount[] getIipAccts() {
        return iipAccts;
    }

    public BigDecimal getIipAcctsTotVal() {
        return iipAcctsTotVal;
    }

    public Amount getIipAcctsTotDayChg() {
        return iipAcctsTotDayChg;
    }

    public BigDecimal getIipAcctsTotDayChgPct() {
        return iipAcctsTotDayChgPct;
    }

    public MercuryAccount[] getMercuryAccts() {
        return mercuryAccts;
    }

    public BigDecimal getMercAcctsTotVal() {
        return mercAcctsTotVal;
    }

    public Amount getMercAcctsTotDayChg() {
        return mercAcctsTotDayChg;
    }

    public BigDecimal getMercAcctsTotDayChgPct() {
        return mercAcctsTotDayChgPct;
    }

    public BrokerageAccount[] getBrkrAccts() {
        return brkrAccts;
    }

    public BigDecimal getBrkrAcctsTotVal() {
        return brkrAcctsTotVal;
    }

    public BigDecimal getBrkrAcctsCashVal() {
        return brkrAcctsCashVal;
    }

    public BigDecimal getBrkrAcctsInvVal() {
        return brkrAcctsInvVal;
    }

    public Amount getBrkrAcctsTotDayChg() {
        return brkrAcctsTotDayChg;
    }

    public BigDecimal getBrkrAcctsTotDayChgPct() {
        return brkrAcctsTotDayChgPct;
    }

    public AccountBalance2[] getSchwabBankAccts() {
        return schwabBankAccts;
    }

    public Amount getBankAcctsTotAvail() {
        return bankAcctsTotAvail;
    }

    public Amount getBankAcctsTotOwed() {
        return bankAcctsTotOwed;
    }

    public EmployerPlans[] getEmployerSponsoredAccts() {
        return employerSponsoredAccts;
    }

    public Amount getMonthlyAccruedDefBen() {
        return monthlyAccruedDefBen;
    }

    public AccountSummary[] getOxpsAccts() {
        return oxpsAccts;
    }

    public BigDecimal getOxpsAcctsTotVal() {
        return oxpsAcctsTotVal;
    }

    public Amount getOxpsAcctsTotDayChg() {
        return oxpsAcctsTotDayChg;
    }

    public BigDecimal getOxpsAcctsTotDayChgPct() {
        return oxpsAcctsTotDayChgPct;
    }

    /**
     * Returns null when the key was absent, so compare it with Boolean.TRUE rather than unboxing
     * it.
     */
    public Boolean getAllAccountsLimitedView() {
        return allAccountsLimitedView;
    }
}
