/*
 * Gson-mapped summary of one brokerage account: an error inherited from ServiceResponse, identity
 * and registration text, account-level totals, and seven AssetGroup categories of positions. The
 * constructor copies every argument into its field and passes the error to the superclass. The
 * getters return the stored references as they are, and nothing is recomputed, so the account
 * totals are never checked against the sums of the groups.
 */
package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Account summary model.
 */
public class AccountSummary extends ServiceResponse {
    @SerializedName("UpdateTs")
    private Calendar updateTimestamp;

    @SerializedName("BrkrAcctId")
    private String brokerAccountId;

    @SerializedName("RegLine2")
    private String registrationLine2;

    @SerializedName("RegLine3")
    private String registrationLine3;

    @SerializedName("Type")
    private String type;

    /**
     * This is a primitive, so when the IsMargin key is missing from the JSON the field stays false
     * instead of null, and such an account reads as non-margin.
     */
    @SerializedName("IsMargin")
    private boolean margin;

    @SerializedName("AcctNickNm")
    private String accountNickname;

    /**
     * The totals are BigDecimal, so monetary amounts keep the exact decimal digits sent in the
     * JSON rather than being rounded to binary floating point.
     */
    @SerializedName("AcctTotlVal")
    private BigDecimal totalValue;

    @SerializedName("TotlDayChg")
    private BigDecimal totalDayChange;

    /**
     * This percentage is kept exactly as received; nothing here derives it from totalDayChange and
     * totalValue or checks it against them.
     */
    @SerializedName("TotlDayChgPct")
    private BigDecimal totalDayChangePercent;

    /**
     * Any of the seven groups may be missing from the JSON. Gson then leaves that field null and
     * its getter returns null, so each group needs its own null check before use.
     */
    @SerializedName("Equities")
    private AssetGroup equities;

    @SerializedName("MutualFunds")
    private AssetGroup mutualFunds;

    @SerializedName("Options")
    private AssetGroup options;

    @SerializedName("FixedIncome")
    private AssetGroup fixedIncome;

    @SerializedName("CashAndMnyMkt")
    private AssetGroup cashAndMoneyMarket;

    @SerializedName("Other")
    private AssetGroup other;

    @SerializedName("ETFs")
    private AssetGroup etfs;

    /**
     * All arguments after the error are stored as given, with no null checks and no copies. The
     * Calendar and AssetGroup objects therefore stay shared with whoever built this summary.
     */
    public AccountSummary(Error error, Calendar updateTimestamp, String brokerAccountId, String registrationLine2, String registrationLine3, String type, boolean margin, String accountNickname, BigDecimal totalValue, BigDecimal totalDayChange, BigDecimal totalDayChangePercent, AssetGroup equities, AssetGroup mutualFunds, AssetGroup options, AssetGroup fixedIncome, AssetGroup cashAndMoneyMarket, AssetGroup other, AssetGroup etfs) {
        super(error);
        this.updateTimestamp = updateTimestamp;
        this.brokerAccountId = brokerAccountId;
        this.registrationLine2 = registrationLine2;
        this.registrationLine3 = registrationLine3;
        this.type = type;
        this.margin = margin;
        this.accountNickname = accountNickname;
        this.totalValue = totalValue;
        this.totalDayChange = totalDayChange;
        this.totalDayChangePercent = totalDayChangePercent;
        this.equities = equities;
        this.mutualFunds = mutualFunds;
        this.options = options;
        this.fixedIncome = fixedIncome;
        this.cashAndMoneyMarket = cashAndMoneyMarket;
        this.other = other;
        this.etfs = etfs;
    }

    /**
     *
     * @return Update timestamp.
     */
    public Calendar getUpdateTimestamp() {
        // This returns the held Calendar instance itself, so setting fields on the returned object
        // changes this summary's timestamp as well.
        return updateTimestamp;
    }

    /**
     *
     * @return Brokerage account ID.
     */
    public String getBrokerAccountId() {
        return brokerAccountId;
    }

    /**
     *
     * @return Registration line 2.
     */
    public String getRegistrationLine2() {
        return registrationLine2;
    }

    /**
     *
     * @return Registration line 3.
     */
    public String getRegistrationLine3() {
        return registrationLine3;
    }

    /**
     *
     * @return Type of account.
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @return Whether account is a margin account or not.
     */
    public boolean isMargin() {
        return margin;
    }

    /**
     *
     * @return Nick name for account.
     */
    public String getAccountNickname() {
        return accountNickname;
    }

    /**
     *
     * @return Entire account value.
     */
    public BigDecimal getTotalValue() {
        return totalValue;
    }

    /**
     *
     * @return Day change value for the account.
     */
    public BigDecimal getTotalDayChange() {
        return totalDayChange;
    }

    /**
     *
     * @return Day's change value for the account in percents.
     */
    public BigDecimal getTotalDayChangePercent() {
        return totalDayChangePercent;
    }

    /**
     *
     * @return Equities positions.
     */
    public AssetGroup getEquities() {
        return equities;
    }

    /**
     *
     * @return Mutual fund positions.
     */
    public AssetGroup getMutualFunds() {
        return mutualFunds;
    }

    /**
     *
     * @return Options positions.
     */
    public AssetGroup getOptions() {
        return options;
    }

    /**
     *
     * @return Fixed income positions.
     */
    public AssetGroup getFixedIncome() {
        return fixedIncome;
    }

    /**
     *
     * @return Cash and money market positions.
     */
    public AssetGroup getCashAndMoneyMarket() {
        return cashAndMoneyMarket;
    }

    /**
     *
     * @return Positions that are grouped as other.
     */
    public AssetGroup getOther() {
        return other;
    }

    /**
     *
     * @return Exchange Traded Funds positions.
     */
    public AssetGroup getEtfs() {
        return etfs;
    }
}
