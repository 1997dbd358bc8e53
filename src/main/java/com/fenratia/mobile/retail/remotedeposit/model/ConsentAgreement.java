/*
 * Holds the consent details for one agreed document as Gson reads and writes them: when it was
 * agreed and submitted, the document name and version, the client id and the account type.
 * Everything is set through the constructor or the plain setters, and nothing is checked.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ConsentAgreement {

    @SerializedName( "AgreeDateTimeStamp" )
    private Calendar agreeDateTimeStamp;

    @SerializedName( "SubmitDateTimeStamp" )
    private Calendar submitDateTimeStamp;

    @SerializedName( "Version" )
    private String version;

    @SerializedName( "DocumentName" )
    private String documentName;

    /**
     * A primitive long, so it can't be null; Gson writes it as a JSON number under ClientId.
     */
    @SerializedName( "ClientId" )
    private long clientId;

    /**
     * Where AccountTypeAdapter handles this type, the value goes out as its index in
     * AccountType.EnumValues: 0 for Brokerage, 1 for Bank, 2 for Ira.
     */
    @SerializedName( "AccountType" )
    private AccountType accountType;

    /**
     * The two Calendar arguments come first and share a type, as do version and documentName, so
     * swapping either pair still compiles; the agree time goes before the submit time.
     */
    public ConsentAgreement(Calendar agreeDateTimeStamp, Calendar submitDateTimeStamp, String version, String documentName, long clientId, AccountType accountType) {
        this.agreeDateTimeStamp = agreeDateTimeStamp;
        this.submitDateTimeStamp = submitDateTimeStamp;
        this.version = version;
        this.documentName = documentName;
        this.clientId = clientId;
        this.accountType = accountType;
    }

    public Calendar getAgreeDateTimeStamp() {
        return agreeDateTimeStamp;
    }

    public void setAgreeDateTimeStamp(Calendar agreeDateTimeStamp) {
        this.agreeDateTimeStamp = agreeDateTimeStamp;
    }

    public Calendar getSubmitDateTimeStamp() {
        return submitDateTimeStamp;
    }

    public void setSubmitDateTimeStamp(Calendar submitDateTimeStamp) {
        this.submitDateTimeStamp = submitDateTimeStamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
