/*
 * Serializable summary of a participant's award values for one company, filled by Gson from the
 * capitalized JSON keys named in each annotation or built by hand through one of two constructors.
 * Amounts and the account list may be null, depending on which constructor or which JSON fields
 * supplied them.
 */
package com.fenratia.mobile.retail.equityawards.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.util.List;

public class AwardsSummary2 implements Serializable {
    /**
     * Fixed so that Java serialization accepts stored or transferred instances across builds, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -5202448518071042469L;

    @SerializedName("CompanyName")
    private final String companyName;

    @SerializedName("ParticipantId")
    private String participantId;
    @SerializedName("Total")
    private Amount total;
    @SerializedName("UnvestedValue")
    private Amount unvestedValue;
    @SerializedName("Accounts")
    private List<BalanceItem> accounts;
    @SerializedName("ExercisableValue")
    private Amount exercisableValue;
    @SerializedName("SharePositionValue")
    private Amount sharePositionValue;
    @SerializedName("CashValue")
    private Amount cashValue;
    @SerializedName("DeferredValue")
    private Amount deferredValue;

    /**
     * Leaves every amount and the account list null, so callers of the getters must handle null.
     */
    public AwardsSummary2(String companyName, String participantId) {
        this.companyName = companyName;
        this.participantId = participantId;
    }

    /**
     * Takes no participantId, so getParticipantId returns null for objects built this way.
     */
    public AwardsSummary2(String companyName, Amount total, Amount unvestedValue, List<BalanceItem> accounts,
                          Amount exercisableValue, Amount sharePositionValue, Amount cashValue, Amount deferredValue) {
        this.companyName = companyName;
        this.total = total;
        this.unvestedValue = unvestedValue;
        this.accounts = accounts;
        this.exercisableValue = exercisableValue;
        this.sharePositionValue = sharePositionValue;
        this.cashValue = cashValue;
        this.deferredValue = deferredValue;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getParticipantId() {
        return participantId;
    }

    public Amount getTotal() {
        return total;
    }

    public Amount getUnvestedValue() {
        return unvestedValue;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by this object.
     */
    public List<BalanceItem> getAccounts() {
        return accounts;
    }

    public Amount getDeferredValue() {
        return deferredValue;
    }

    public Amount getExercisableValue() {
        return exercisableValue;
    }

    public Amount getSharePositionValue() {
        return sharePositionValue;
    }

    public Amount getCashValue() {
        return cashValue;
    }

    /**
     * Only these three values have setters; the others change only through construction or
     * deserialization.
     */
    public void setExercisableValue(Amount exercisableValue) {
        this.exercisableValue = exercisableValue;
    }

    public void setSharePositionValue(Amount sharePositionValue) {
        this.sharePositionValue = sharePositionValue;
    }

    public void setCashValue(Amount cashValue) {
        this.cashValue = cashValue;
    }
}
