package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the results of a symbol lookup.
 * 
 * @hide
 */
public class SymbolLookup {
    /**
     * The issue type of the security that is represented by the symbol.
     */
    @SerializedName("IssueType")
    private String issueType;

    /**
     * The symbol entered for which to look up another symbol.
     */
    @SerializedName("SymbolIn")
    private String symbolIn;

    /**
     * The symbol that was found.
     */
    @SerializedName("SymbolOut")
    private String symbolOut;

    /**
     * This field is the error text if an error is reported. 
     */
    @SerializedName("Error")
    private String error;

    /**
     * Identifies whether the symbolLookup returned a valid symbol match to the input symbol value. 
     */
    @SerializedName("IsValid")
    private boolean valid;

    /**
     * Identifies whether a symbol match was found. 
     */
    private boolean symbolFound;

    /**
     * Identifies whether the input symbol was an option symbol.
     */
    @SerializedName("IsOptionSymbol")
    private boolean optionSymbol;

    /**
     * Identifies whether the input symbolIn was invalid.
     */
    private boolean symbolInvalid;

    /**
     * This field is the error code if an error is reported.
     */
    @SerializedName("StatusCodeTemp")
    private String statusCode;

    /**
     * This field is the error message if an error is reported. 
     */
    @SerializedName("StatusMessageTemp")
    private String statusMessage;

    @SerializedName("WSODIssue")
    private String wsodIssue;

    /**
     * Default constructor, to allow the json parser to set values directly using
     * reflection.
     */
    public SymbolLookup() {
	// Nothing to do.
    }

    public String getError() {
	return error;
    }

    public String getSecurityType() {
	return issueType;
    }

    public String getStatusCode() {
	return statusCode;
    }

    public String getStatusMessage() {
	return statusMessage;
    }

    public String getSymbolIn() {
	return symbolIn;
    }

    public String getSymbol() {
	return symbolOut;
    }

    public String getWsodIssue() {
	return wsodIssue;
    }

    public boolean isSymbolInvalid() {
	// symbolInvalid has no @SerializedName, so it binds to a key spelled like the field under the
	// parser's naming policy. Renaming the field changes that key, and the same holds for
	// symbolFound.
	return symbolInvalid;
    }

    public boolean isSymbolFound() {
	return symbolFound;
    }

    public boolean isOptionSymbol() {
	// Stays false when IsOptionSymbol is absent, so a missing key cannot be told apart from an
	// explicit false.
	return optionSymbol;
    }

    public boolean isValid() {
	// Read from the IsValid key. A boolean the payload leaves unset stays false, so a missing key
	// reads as not valid.
	return valid;
    }
}
