/*
 * Holds one account's positions reply as read from JSON: account details, totals, and one
 * AssetPositions group per asset class, plus the error carried by ServiceResponse. Instances come
 * from Gson, from the constructors, or from the cache, and are read only through getters. equals
 * and hashCode cover every declared field but not the inherited error, so two replies that differ
 * only in error compare equal.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

public class AccountPositions extends ServiceResponse {
    @SerializedName("UpdateTs")
    private Calendar updateTs;
    @SerializedName("BrkrAcctId")
    private String acctId;
    @SerializedName("RegLine2")
    private String regLine2;
    @SerializedName("RegLine3")
    private String regLine3;
    @SerializedName("Type")
    private String type;
    @SerializedName("IsMargin")
    private boolean margin;
    @SerializedName("AcctNickNm")
    private String nickname;
    @SerializedName("AcctTotlVal")
    private BigDecimal totalValue;
    @SerializedName("TotlDayChg")
    private BigDecimal dayChange;
    @SerializedName("TotlDayChgPct")
    private BigDecimal dayChangePct;
    @SerializedName("Equities")
    private AssetPositions equities;
    @SerializedName("MutualFunds")
    private AssetPositions mutualFunds;
    @SerializedName("Options")
    private AssetPositions options;
    @SerializedName("FixedIncome")
    private AssetPositions fixedIncome;
    @SerializedName("CashAndMnyMkt")
    private AssetPositions cashAndMoneyMarket;
    @SerializedName("Other")
    private AssetPositions other;
    @SerializedName("ETFs")
    private AssetPositions etfs;

    /**
     * The error-only form leaves every positions field null and margin false.
     */
    public AccountPositions(Error error) {
        super(error);
    }

    /**
     * Stores each argument as given, with no checks and no defaults.
     */
    public AccountPositions(
            Error error, Calendar updateTs, String acctId, String regLine2, String regLine3, String type, boolean margin, String nickname,
            BigDecimal totalValue, BigDecimal dayChange, BigDecimal dayChangePct,
            AssetPositions equities, AssetPositions mutualFunds, AssetPositions options, AssetPositions fixedIncome,
            AssetPositions cashAndMoneyMarket, AssetPositions other, AssetPositions etfs) {
        super(error);
        this.updateTs = updateTs;
        this.acctId = acctId;
        this.regLine2 = regLine2;
        this.regLine3 = regLine3;
        this.type = type;
        this.margin = margin;
        this.nickname = nickname;
        this.totalValue = totalValue;
        this.dayChange = dayChange;
        this.dayChangePct = dayChangePct;
        this.equities = equities;
        this.mutualFunds = mutualFunds;
        this.options = options;
        this.fixedIncome = fixedIncome;
        this.cashAndMoneyMarket = cashAndMoneyMarket;
        this.other = other;
        this.etfs = etfs;
    }

    public Calendar getUpdateTs() { return updateTs; }
    public String getAcctId() { return acctId; }
    public String getRegLine2() { return regLine2; }
    public String getRegLine3() { return regLine3; }
    public String getType() { return type; }
    public boolean isMargin() { return margin; }
    public String getNickname() { return nickname; }
    public BigDecimal getTotalValue() { return totalValue; }
    public BigDecimal getDayChange() { return dayChange; }
    public BigDecimal getDayChangePct() { return dayChangePct; }
    public AssetPositions getEquities() { return equities; }
    public AssetPositions getMutualFunds() { return mutualFunds; }
    public AssetPositions getOptions() { return options; }
    public AssetPositions getFixedIncome() { return fixedIncome; }
    public AssetPositions getCashAndMoneyMarket() { return cashAndMoneyMarket; }
    public AssetPositions getOther() { return other; }
    public AssetPositions getEtfs() { return etfs; }

    @Override
    public boolean equals(Object value) {
        boolean isEqual = false;
        if (value != null && value instanceof AccountPositions) {
            AccountPositions other = (AccountPositions)value;
            // Non-short-circuit & compares every field even after a mismatch, and a nullable field
            // matches when both sides are null. BigDecimal.equals also compares scale, so totals
            // of 1.5 and 1.50 make two replies unequal. Calendar.equals also compares calendar
            // settings such as time zone, not only the instant. The local variable other hides the
            // field of the same name, so the field is reached as this.other.
            isEqual = (updateTs == null ? other.getUpdateTs() == null : updateTs.equals(other.getUpdateTs()))
                    & (acctId == null ? other.getAcctId() == null : acctId.equals(other.getAcctId()))
                    & (regLine2 == null ? other.getRegLine2() == null : regLine2.equals(other.getRegLine2()))
                    & (regLine3 == null ? other.getRegLine3() == null : regLine3.equals(other.getRegLine3()))
                    & (type == null ? other.getType() == null : type.equals(other.getType()))
                    & (margin == other.isMargin())
                    & (nickname == null ? other.getNickname() == null : nickname.equals(other.getNickname()))
                    & (totalValue == null ? other.getTotalValue() == null : totalValue.equals(other.getTotalValue()))
                    & (dayChange == null ? other.getDayChange() == null : dayChange.equals(other.getDayChange()))
                    & (dayChangePct == null ? other.getDayChangePct() == null : dayChangePct.equals(other.getDayChangePct()))
                    & (equities == null ? other.getEquities() == null : equities.equals(other.getEquities()))
                    & (etfs == null ? other.getEtfs() == null : etfs.equals(other.getEtfs()))
                    & (mutualFunds == null ? other.getMutualFunds() == null : mutualFunds.equals(other.getMutualFunds()))
                    & (options == null ? other.getOptions() == null : options.equals(other.getOptions()))
                    & (fixedIncome == null ? other.getFixedIncome() == null : fixedIncome.equals(other.getFixedIncome()))
                    & (cashAndMoneyMarket == null ? other.getCashAndMoneyMarket() == null : cashAndMoneyMarket.equals(other.getCashAndMoneyMarket()))
                    & (this.other == null ? other.getOther() == null : this.other.equals(other.getOther()));
        }
        return isEqual;
    }

    /** Consistent with equals. */
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. margin is boxed into the array, and
        // Arrays.hashCode gives null elements 0.
        return Arrays.hashCode(new Object[] {
                updateTs, acctId, regLine2, regLine3, type, margin, nickname, totalValue, dayChange,
                dayChangePct, equities, etfs, mutualFunds, options, fixedIncome, cashAndMoneyMarket, other });
    }
}
