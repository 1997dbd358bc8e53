package com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice;

import com.google.gson.annotations.SerializedName;

/**
 * Edit applied to streamed quote data, read from the "Code" and "Desc" keys. There are no setters,
 * so both values stay fixed after creation.
 */
public class QuoteEdit {
    @SerializedName("Code")
    private int code;
    @SerializedName("Desc")
    private String description;

    /**
     * Initializes an instance of this class.
     * 
     * @param code
     *            The code indicating the type of edit, if any, is applied to the quote.
     * @param description
     *            The description of the type of edit, if any, applied to the quote.
     */
    public QuoteEdit(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Gets the code indicating the type of edit, if any, is applied to the quote.
     * 
     * @return the code indicating the type of edit, if any, is applied to the quote.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Gets the description of the type of edit, if any, applied to the quote.
     * 
     * @return the description of the type of edit, if any, applied to the quote.
     */
    public String getDescription() {
        return this.description;
    }
}
