package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

/**
 * Result of converting symbolIn to symbolOut. The two booleans carry separate has-flags because a
 * primitive cannot be null, and false alone cannot tell "absent" from "false".
 */
public class SymbolLookupOutput implements Serializable
{

    /**
     * "error" attribute : This will be empty if it is not an error response
     * <br />(Optional)
     * <br />(Default: "")
     * 
     */ 
    private String error;
    /**
     * Presence flag for isOptionSymbol. It turns true only in setIsOptionSymbol and false again in
     * deleteIsOptionSymbol.
     */
    private boolean hasisOptionSymbol;
    /**
     *  Boolean indicating whether the symbolOut is a stock options symbol
     * <br />(Optional)
     * 
     */
    private boolean isOptionSymbol;  
    /**
     * Presence flag for isValid, with the same rules as hasisOptionSymbol.
     */
    private boolean hasisValid;
    /**
     *  Boolean indicating whether the symbolOut is a valid symbol. A false means that the symbol is not found and corresponding information for it will not be found
     * <br />(Optional)
     * 
     */
    private boolean isValid;  
    /**
     * "issueType" attribute : The specific type of issue. Stocks: CS Common Stock, FS Foreign Stock, ET Preferred Stock, LP Limited Partnership ETFs: PS Closed-End Fund, ID Index Fund, EN Exchange Notes, ET Exchange Traded Fund, FS Foreign Stock Options: CL Call Option, PT Put Option Mutual Funds: MF Mutual Fund
     * 
     */
    private String issueType;
    /**
     * "statusCodeTemp" attribute :  
     * 
     */
    private String statusCodeTemp;
    /**
     * "statusMessageTemp" attribute :  
     * 
     */
    private String statusMessageTemp;
    /**
     * "symbolIn" attribute : symbolIn is required. Without it the API will return a bad request and not attempt to do any conversion.
     * <br />(Optional)
     * 
     */
    private String symbolIn;
    /**
     * "symbolOut" attribute : If no conversion is possible, symbolOut will return the symbolIn, but will also return a status code 200 with a blank wsodIssue value in the header. It is the responsibility of the calling application to know that no conversion was possible.
     * 
     */
    private String symbolOut;
    /**
     * "wsodIssue" attribute :  
     * 
     */
    private String WSODIssue;

    /**
     * @return
     *     The error
     */
    public String getError() {
        // The documented default is "", but the field is null until setError runs, so treat null
        // and empty alike.
        return error;
    }

    /**
     * @return
     *     The isOptionSymbol
     */
    public boolean getIsOptionSymbol() {
        // Returns the raw value whether or not it was set. An unset value reads as false, so check
        // hasIsOptionSymbol first.
        return isOptionSymbol;
    }

    /**
     * @return
     *     The isValid
     */
    public boolean getIsValid() {
        // An unset value reads as false, which looks the same as "symbol not found". Use
        // hasIsValid to tell the two apart.
        return isValid;
    }

    /**
     * @return
     *     The issueType
     */
    public String getIssueType() {
        return issueType;
    }

    /**
     * @return
     *     The statusCodeTemp
     */
    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    /**
     * @return
     *     The statusMessageTemp
     */
    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    /**
     * @return
     *     The symbolIn
     */
    public String getSymbolIn() {
        return symbolIn;
    }

    /**
     * @return
     *     The symbolOut
     */
    public String getSymbolOut() {
        return symbolOut;
    }

    /**
     * @return
     *     The WSODIssue
     */
    public String getWSODIssue() {
        // By JavaBeans naming this accessor gives the property name WSODIssue, kept in capitals
        // because its first two letters are capitals.
        return WSODIssue;
    }

    /**
     * @param error
     *     The error This will be empty if it is not an error response
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @param isOptionSymbol
     *     The isOptionSymbol Boolean indicating whether the symbolOut is a stock options symbol
     */
    public void setIsOptionSymbol(boolean isOptionSymbol) {
        this.isOptionSymbol = isOptionSymbol;
        this.hasisOptionSymbol = true;
    }


    /**
     * Delete is_option_symbol
     */
    public void deleteIsOptionSymbol() {
        // Only the flag is cleared. The old value stays, and both read methods still return it.
        this.hasisOptionSymbol = false;
    }

    /**
     * @return true if isOptionSymbol exists
     */
    public boolean hasIsOptionSymbol() {
        return hasisOptionSymbol;
    }

    /**
     * @return
     *     The isOptionSymbol
     */
    public boolean isIsOptionSymbol() {
        // Reads the same field as getIsOptionSymbol. Under JavaBeans naming both are read methods
        // for the property isOptionSymbol.
        return isOptionSymbol;
    }



    /**
     * @param isValid
     *     The isValid Boolean indicating whether the symbolOut is a valid symbol. A false means that the symbol is not found and corresponding information for it will not be found
     */
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
        this.hasisValid = true;
    }


    /**
     * Delete is_valid
     */
    public void deleteIsValid() {
        // Only hasisValid turns false; isValid keeps its last value.
        this.hasisValid = false;
    }

    /**
     * @return true if isValid exists
     */
    public boolean hasIsValid() {
        return hasisValid;
    }

    /**
     * @return
     *     The isValid
     */
    public boolean isIsValid() {
        return isValid;
    }



    /**
     * @param issueType
     *     The issueType The specific type of issue. Stocks: CS Common Stock, FS Foreign Stock, ET Preferred Stock, LP Limited Partnership ETFs: PS Closed-End Fund, ID Index Fund, EN Exchange Notes, ET Exchange Traded Fund, FS Foreign Stock Options: CL Call Option, PT Put Option Mutual Funds: MF Mutual Fund
     */
    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    /**
     * @param statusCodeTemp
     *     The statusCodeTemp
     */
    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    /**
     * @param statusMessageTemp
     *     The statusMessageTemp
     */
    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }

    /**
     * @param symbolIn
     *     The symbolIn symbolIn is required. Without it the API will return a bad request and not attempt to do any conversion.
     */
    public void setSymbolIn(String symbolIn) {
        this.symbolIn = symbolIn;
    }

    /**
     * @param symbolOut
     *     The symbolOut If no conversion is possible, symbolOut will return the symbolIn, but will also return a status code 200 with a blank wsodIssue value in the header. It is the responsibility of the calling application to know that no conversion was possible.
     */
    public void setSymbolOut(String symbolOut) {
        // Nothing here links symbolOut to WSODIssue. The caller must check for the documented
        // blank-WSODIssue signal.
        this.symbolOut = symbolOut;
    }

    /**
     * @param WSODIssue
     *     The WSODIssue
     */
    public void setWSODIssue(String WSODIssue) {
        this.WSODIssue = WSODIssue;
    }

}
