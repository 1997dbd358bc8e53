package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.activity.market.model.AccountFlags;

import java.io.Serializable;

/**
 * Holds the tile data and details of an account.
 */
public class AccountEntry implements Serializable {

    /**
     * Changing this id stops instances serialized under the old id from deserializing.
     */
    private static final long serialVersionUID = -3058622423408569356L;

    /**
     *  AccountId is the displayable account token value.
     */
    @SerializedName("accountId")
    private String accountId;

    /**
     * "Items" serialized from JSON into an array of TileData objects.
     * These objects represent the information that goes into the tiles of the account.
     */
    @SerializedName("items")
    private TileData[] items;


    /**
     * The flags encoded to account details object
     *
     */
    @SerializedName("accountDetails")
    private AccountFlags accountDetails;

 
    /**
     * No-argument constructor. Gson fills the fields by their serialized names, and keys missing
     * from the payload leave their fields null.
     */
    public AccountEntry() {
    }

    /**
     * Retrieves the account [token] ID
     * @return  String account token
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Sets the token ID of the account
     * @param accountId who's tile data we're retrieving
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the tile data in the form of an array of TileData POJOs
     * @return returns the data required to render the tiles of the account
     */
    public TileData[] getItems() {
        // Returns the stored array itself, not a copy. It is null when the payload has no "items"
        // key.
        return items;
    }

    /**
     * Sets the tile data of the account
     * @param items are the pieces of data serialized from the JSON payload
     */
    public void setItems(TileData[] items) {
        this.items = items;
    }

    /**
     * @return the flags of the account details
     */
    public AccountFlags getAccountDetails() {
        // Null when the payload has no "accountDetails" object.
        return accountDetails;
    }

    /**
     *
     * @param accountDetails sets the flags of the account details
     *
     */
    public void setAccountDetails(AccountFlags accountDetails) {
        this.accountDetails = accountDetails;
    }
}
