/*
 * Holds the body of a check deposit sent to the service: who deposits, into which account, the
 * amount, both check images, the account type and region, the limits and, for a contribution
 * account, the contribution description, codes and year. The full constructor sets every field,
 * and each setter changes one field afterwards. Nothing is checked, and Gson by default leaves
 * null fields out of the JSON it writes.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DepositRequest {

    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("Amount")
    private BigDecimal amount;
    @SerializedName("BackCheckImage")
    private String backCheckImage;
    @SerializedName("FrontCheckImage")
    private String frontCheckImage;
    /**
     * Where AccountTypeAdapter and RegionTypeAdapter handle these types, both go out as an index:
     * AccountType as its place in EnumValues (0 Brokerage, 1 Bank, 2 Ira) and the region as its
     * place in Coast.NAMES.
     */
    @SerializedName("AccountType")
    private AccountType accountType;
    @SerializedName("RegionType")
    private Coast regionType;
    /**
     * Both limits are only carried; nothing here checks the amount against them.
     */
    @SerializedName("DepositLimit")
    private BigDecimal depositLimit;
    @SerializedName("RemainingDepositLimit")
    private BigDecimal remainingDepositLimit;
    /**
     * These four use the same JSON keys as Contribution's description, code, sub code and year
     * (its raw ContrYear, not the display year), so a chosen Contribution's values map across
     * field for field.
     */
    @SerializedName("ContrDescription")
    private String contrDescription;
    @SerializedName("ContrCode")
    private String contrCode;
    @SerializedName("ContrSubCode")
    private String contrSubCode;
    @SerializedName("ContrYear")
    private String contrYear;

    /**
     * Thirteen arguments, many of one type: the two images, the four contribution strings and the
     * three BigDecimals can be swapped without a compile error; note that the back image comes
     * before the front image.
     */
    public DepositRequest(String clientId, String accountId, BigDecimal amount, String backCheckImage,
                          String frontCheckImage, AccountType accountType, Coast regionType, BigDecimal depositLimit,
                          BigDecimal remainingDepositLimit, String contrDescription, String contrCode,
                          String contrSubCode, String contrYear) {
        this.clientId = clientId;
        this.accountId = accountId;
        this.amount = amount;
        this.backCheckImage = backCheckImage;
        this.frontCheckImage = frontCheckImage;
        this.accountType = accountType;
        this.regionType = regionType;
        this.depositLimit = depositLimit;
        this.remainingDepositLimit = remainingDepositLimit;
        this.contrDescription = contrDescription;
        this.contrCode = contrCode;
        this.contrSubCode = contrSubCode;
        this.contrYear = contrYear;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBackCheckImage() {
        return backCheckImage;
    }

    public void setBackCheckImage(String backCheckImage) {
        this.backCheckImage = backCheckImage;
    }

    public String getFrontCheckImage() {
        return frontCheckImage;
    }

    public void setFrontCheckImage(String frontCheckImage) {
        this.frontCheckImage = frontCheckImage;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public Coast getRegionType() {
        return regionType;
    }

    public void setRegionType(Coast regionType) {
        this.regionType = regionType;
    }

    public BigDecimal getDepositLimit() {
        return depositLimit;
    }

    public void setDepositLimit(BigDecimal depositLimit) {
        this.depositLimit = depositLimit;
    }

    public BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }

    public void setRemainingDepositLimit(BigDecimal remainingDepositLimit) {
        this.remainingDepositLimit = remainingDepositLimit;
    }

    public String getContrDescription() {
        return contrDescription;
    }

    public void setContrDescription(String contrDescription) {
        this.contrDescription = contrDescription;
    }

    public String getContrCode() {
        return contrCode;
    }

    public void setContrCode(String contrCode) {
        this.contrCode = contrCode;
    }

    public String getContrSubCode() {
        return contrSubCode;
    }

    public void setContrSubCode(String contrSubCode) {
        this.contrSubCode = contrSubCode;
    }

    public String getContrYear() {
        return contrYear;
    }

    public void setContrYear(String contrYear) {
        this.contrYear = contrYear;
    }
}
