package com.fenratia.mobile.domainmodel.marketdata.symbollookup;

import com.google.gson.annotations.SerializedName;

/**
 * Search request body: the match text plus the filters that limit which security types are
 * searched.
 */
public class SymbolLookupRequest {
    @SerializedName("MatchChars")
    private String matchChars;
    @SerializedName("SecurityFilters")
    private SecurityFilter[] securityFilters;

    /**
     * Initializes an instance of this class.
     * 
     * @param matchChars
     *            A string to use as the search criterion.
     * @param securityFilters
     *            One or more security filters to apply.
     */
    public SymbolLookupRequest(String matchChars, SecurityFilter[] securityFilters) {
        this.matchChars = matchChars;
        // The array is stored as given, so later changes to the caller's array change this
        // request.
        this.securityFilters = securityFilters;
    }

    /**
     * Gets the search string.
     * 
     * @return the string to use as the search criterion.
     */
    public String getMatchChars() {
        return matchChars;
    }

    /**
     * Sets the search string.
     * 
     * @param matchChars
     *            The string to use as the search criterion.
     */
    public void setMatchChars(String matchChars) {
        this.matchChars = matchChars;
    }

    /**
     * Gets the security filters.
     * 
     * @return the security filters to be applied.
     */
    public SecurityFilter[] getSecurityFilters() {
        // Returns the stored array itself, not a copy.
        return securityFilters;
    }

    /**
     * Sets one or more security filters to apply.
     * 
     * @param securityFilters
     *            One or more filters to apply to the search.
     */
    public void setSecurityFilters(SecurityFilter[] securityFilters) {
        this.securityFilters = securityFilters;
    }
}
