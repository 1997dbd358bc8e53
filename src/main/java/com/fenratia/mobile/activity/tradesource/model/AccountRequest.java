package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;

public class AccountRequest {

    /**
     * These are the values setAccountTypeFromCode stores in accountType.
     */
    public static final int ACCOUNT_TYPE_1 = 1;
    public static final int ACCOUNT_TYPE_2 = 2;
    public static final int ACCOUNT_TYPE_3 = 3;
    public static final int ACCOUNT_TYPE_4 = 4;
    public static final int ACCOUNT_TYPE_5 = 5;
    public static final int ACCOUNT_TYPE_6 = 6;

    /**
     *  Token value of the account
     */
    @SerializedName("AccountId")
    private String accountId;

    /**
     * Stays 0 until setAccountTypeFromCode maps a known code, and 0 matches none of the constants.
     */
    @SerializedName("AccountType")
    private int accountType;

    @SerializedName("AccountRole")
    private int accountRole;

    /**
     * Flag indicating whether or not this account is a margin account
     */
    private boolean isMargin;

    /**
     * Flag indicating whether or not this account is an options account
     */
    private boolean isOption;

    /**
     * A boxed Boolean so it can stay null. The primitive flags, by contrast, default to false.
     */
    @SerializedName("IsForcefulReload")
    private Boolean isForcefulReload;

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    /**
     * Retrieves token value of the account
     * @return account ID as string token value
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Sets the token value of the account.
     * @param accountId target account token
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Sets a Boolean flag for whether to reload data or not
     * @param isForcefulReload    true if data should be reloaded
     */
    public void setIsForcefulReload(Boolean isForcefulReload) {
        this.isForcefulReload = isForcefulReload;
    }

    /**
     * Gets the Boolean flag indicating whether or not to reload data
     * @return    Boolean true if forceful reload of data
     */
    public Boolean getIsForcefulReload() {
        return this.isForcefulReload;
    }

    /**
     * Returns true if the account is a margin enabled account
     * @return boolean flag indicating whether the account is a margin account
     */
    public boolean isMargin() {
        return isMargin;
    }

    /**
     * Sets the flag indicating whether the account is a margin account
     * @param isMargin account is a margin account
     */
    public void setMargin(boolean isMargin) {
        this.isMargin = isMargin;
    }

    /**
     * Returns true if the account is an options enabled account
     * @return flag indicating whether the accounts is an options account
     */
    public boolean isOption() {
        return isOption;
    }

    /**
     * Sets the flag indicating whether the account is an options account
     * @param isOption account is an options account
     */
    public void setOption(boolean isOption) {
        this.isOption = isOption;
    }

    /**
     * Returns the account type
     * @return one of ACCOUNT_TYPE_1 to ACCOUNT_TYPE_6
     */
    public int getAccountType() {
        return accountType;
    }

    /**
     * Sets the account type (influenced by its margin / options state)
     * @param accountTypeCode enumerated account type
     */
    public void setAccountTypeFromCode(int accountTypeCode) {
        if (accountTypeCode == 3) {
            if (isMargin) {
                accountType = ACCOUNT_TYPE_2;
            } else if (isOption) {
                accountType = ACCOUNT_TYPE_3;
            } else if (!isMargin && !isOption){
                accountType = ACCOUNT_TYPE_1;
            }
        }else if(accountTypeCode == 2){
            accountType = ACCOUNT_TYPE_4;
        }else if(accountTypeCode == 13){
            accountType = ACCOUNT_TYPE_6;
        }else if(accountTypeCode == 17){
            accountType = ACCOUNT_TYPE_5;
        }
    }
}
