package com.fenratia.mobile.domainmodel.marketdata.symbollookup;

import com.google.gson.annotations.SerializedName;

/**
 * One lookup match. Fields map to the "Symbol", "CompanyName" and "OptionEligibility" keys.
 */
public class SymbolInfo {
    @SerializedName("Symbol")
    private String symbol;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("OptionEligibility")
    private boolean optionEligibility;

    /**
     * Instantiates an instance of this class.
     * 
     * @param symbol
     *            The symbol of the security.
     * @param companyName
     *            The company name of the issuer.
     * @param optionEligibility
     *            Whether this security can be traded as an option.
     */
    public SymbolInfo(String symbol, String companyName, boolean optionEligibility) {
        this.symbol = symbol;
        this.companyName = companyName;
        this.optionEligibility = optionEligibility;
    }

    /**
     * Gets the symbol.
     * 
     * @return the symbol of the security.
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * Sets the symbol.
     * 
     * @param symbol
     *            The symbol of the security.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Gets the company name.
     * 
     * @return the name of the company that issued the security.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the company name.
     * 
     * @param companyName
     *            The name of the company that issued the security.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns an indicator for whether this security can be traded as an
     * option.
     * 
     * @return true, if this security can be traded as an option; otherwise, false.
     */
    public boolean getOptionEligibility() {
        // No setter exists, so this value is fixed once the object is constructed or deserialized.
        return this.optionEligibility;
    }
}
