/*
 * Describes one account as listed for the user: identifiers, type, display name, and a set of
 * capability flags and counters, all filled by Gson from the keys in each @SerializedName. Because
 * it implements java.io.Serializable, an instance can be written with Java serialization, which
 * needs AccountType2 to be serializable too, as it is. The int fields are raw codes, and nothing
 * here maps them to meanings.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

public class AccountInfo implements java.io.Serializable {

    /**
     * The JSON key "Id" feeds the field accountId; the names differ, so searching a payload for
     * "accountId" finds nothing.
     */
    @SerializedName("Id")
    private String accountId;
    /**
     * Primitive fields default to 0 or false when their key is absent, so an absent key cannot be
     * told apart from an explicit zero or false.
     */
    @SerializedName("AccountRole")
    private int accountRole;
    @SerializedName("DisplayId")
    private String displayId;
    @SerializedName("Type")
    private AccountType2 accountType;
    @SerializedName("Name")
    private String name;
    @SerializedName("ShowDetails")
    private boolean showDetails;
    @SerializedName("OptionsApproved")
    private boolean optionsApproved;
    @SerializedName("CostBasisEnabled")
    private boolean costBasisEnabled;
    @SerializedName("LimitedView")
    private boolean limitedView;
    @SerializedName("EnrollmentState")
    private int enrollmentState;
    @SerializedName("OutstandingOrders")
    private int outstandingOrders;
    @SerializedName("AllianceIndicator")
    private boolean allianceIndicator;

    public AccountInfo(String accountId, int accountRole, String displayId, AccountType2 accountType, String name, boolean showDetails, boolean optionsApproved, boolean costBasisEnabled, boolean limitedView, int enrollmentState, int outstandingOrders) {
        this.accountId = accountId;
        this.accountRole = accountRole;
        this.displayId = displayId;
        this.accountType = accountType;
        this.name = name;
        this.showDetails = showDetails;
        this.optionsApproved = optionsApproved;
        this.costBasisEnabled = costBasisEnabled;
        this.limitedView = limitedView;
        this.enrollmentState = enrollmentState;
        this.outstandingOrders = outstandingOrders;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public String getDisplayId() {
        return displayId;
    }

    public AccountType2 getAccountType() {
        return accountType;
    }

    public String getName() {
        return name;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public boolean isOptionsApproved() {
        return optionsApproved;
    }

    public boolean isCostBasisEnabled() {
        return costBasisEnabled;
    }

    public boolean isLimitedView() {
        return limitedView;
    }

    public int getEnrollmentState() {
        return enrollmentState;
    }

    public int getOutstandingOrders() {
        return outstandingOrders;
    }

    public boolean isAllianceIndicator() {
        return allianceIndicator;
    }
}
