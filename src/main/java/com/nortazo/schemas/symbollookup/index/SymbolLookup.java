package com.nortazo.schemas.symbollookup.index;

/**
 * Holds one lookup result. equals and hashCode below both cover all seven fields, so a new field
 * must be added to both, or equal objects could hash differently.
 */
public class SymbolLookup  implements java.io.Serializable {
    private java.lang.String error;

    private boolean isValid;

    private java.lang.String symbolIn;

    private java.lang.String symbolOut;

    private java.lang.String issueType;

    private java.lang.String WSODIssue;

    /**
     * This is boxed, unlike isValid, so it has a third, null state. equals treats null as
     * different from FALSE.
     */
    private java.lang.Boolean isOptionSymbol;

    public SymbolLookup() {
    }

    public SymbolLookup(
           java.lang.String error,
           boolean isValid,
           java.lang.String symbolIn,
           java.lang.String symbolOut,
           java.lang.String issueType,
           java.lang.String WSODIssue,
           java.lang.Boolean isOptionSymbol) {
           this.error = error;
           this.isValid = isValid;
           this.symbolIn = symbolIn;
           this.symbolOut = symbolOut;
           this.issueType = issueType;
           this.WSODIssue = WSODIssue;
           this.isOptionSymbol = isOptionSymbol;
    }


    /**
     * Gets the error value for this SymbolLookup.
     * 
     * @return error
     */
    public java.lang.String getError() {
        return error;
    }


    /**
     * Sets the error value for this SymbolLookup.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }


    /**
     * Gets the isValid value for this SymbolLookup.
     * 
     * @return isValid
     */
    public boolean isIsValid() {
        return isValid;
    }


    /**
     * Sets the isValid value for this SymbolLookup.
     * 
     * @param isValid
     */
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }


    /**
     * Gets the symbolIn value for this SymbolLookup.
     * 
     * @return symbolIn
     */
    public java.lang.String getSymbolIn() {
        return symbolIn;
    }


    /**
     * Sets the symbolIn value for this SymbolLookup.
     * 
     * @param symbolIn
     */
    public void setSymbolIn(java.lang.String symbolIn) {
        this.symbolIn = symbolIn;
    }


    /**
     * Gets the symbolOut value for this SymbolLookup.
     * 
     * @return symbolOut
     */
    public java.lang.String getSymbolOut() {
        return symbolOut;
    }


    /**
     * Sets the symbolOut value for this SymbolLookup.
     * 
     * @param symbolOut
     */
    public void setSymbolOut(java.lang.String symbolOut) {
        this.symbolOut = symbolOut;
    }


    /**
     * Gets the issueType value for this SymbolLookup.
     * 
     * @return issueType
     */
    public java.lang.String getIssueType() {
        return issueType;
    }


    /**
     * Sets the issueType value for this SymbolLookup.
     * 
     * @param issueType
     */
    public void setIssueType(java.lang.String issueType) {
        this.issueType = issueType;
    }


    /**
     * Gets the WSODIssue value for this SymbolLookup.
     * 
     * @return WSODIssue
     */
    public java.lang.String getWSODIssue() {
        return WSODIssue;
    }


    /**
     * Sets the WSODIssue value for this SymbolLookup.
     * 
     * @param WSODIssue
     */
    public void setWSODIssue(java.lang.String WSODIssue) {
        this.WSODIssue = WSODIssue;
    }


    /**
     * Gets the isOptionSymbol value for this SymbolLookup.
     * 
     * @return isOptionSymbol
     */
    public java.lang.Boolean getIsOptionSymbol() {
        return isOptionSymbol;
    }


    /**
     * Sets the isOptionSymbol value for this SymbolLookup.
     * 
     * @param isOptionSymbol
     */
    public void setIsOptionSymbol(java.lang.Boolean isOptionSymbol) {
        this.isOptionSymbol = isOptionSymbol;
    }

    private Object __equalsCalc = null;
    /**
     * Synchronized because the re-entry marker is an instance field. Without it, two threads
     * comparing the same object at once would see each other's marker.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SymbolLookup)) return false;
        SymbolLookup other = (SymbolLookup) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If this comparison is reached again while one is already in progress, it answers by
        // identity with the stored object instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null field matches only a null field. Non-null fields use their own equals, so string
        // matches are exact and case-sensitive.
        _equals = true && 
            ((this.error==null && other.getError()==null) || 
             (this.error!=null &&
              this.error.equals(other.getError()))) &&
            this.isValid == other.isIsValid() &&
            ((this.symbolIn==null && other.getSymbolIn()==null) || 
             (this.symbolIn!=null &&
              this.symbolIn.equals(other.getSymbolIn()))) &&
            ((this.symbolOut==null && other.getSymbolOut()==null) || 
             (this.symbolOut!=null &&
              this.symbolOut.equals(other.getSymbolOut()))) &&
            ((this.issueType==null && other.getIssueType()==null) || 
             (this.issueType!=null &&
              this.issueType.equals(other.getIssueType()))) &&
            ((this.WSODIssue==null && other.getWSODIssue()==null) || 
             (this.WSODIssue!=null &&
              this.WSODIssue.equals(other.getWSODIssue()))) &&
            ((this.isOptionSymbol==null && other.getIsOptionSymbol()==null) || 
             (this.isOptionSymbol!=null &&
              this.isOptionSymbol.equals(other.getIsOptionSymbol())));
        // Cleared before returning, so the next call compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A call made while a hash is already being computed adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum starting at 1 and wraps on int overflow. Because it is a sum,
        // swapping the values of symbolIn and symbolOut gives the same hash. With every object
        // field null and isValid false, the result is 1 + 1237 = 1238; with isValid true it is 1 +
        // 1231 = 1232.
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        _hashCode += new Boolean(isIsValid()).hashCode();
        if (getSymbolIn() != null) {
            _hashCode += getSymbolIn().hashCode();
        }
        if (getSymbolOut() != null) {
            _hashCode += getSymbolOut().hashCode();
        }
        if (getIssueType() != null) {
            _hashCode += getIssueType().hashCode();
        }
        if (getWSODIssue() != null) {
            _hashCode += getWSODIssue().hashCode();
        }
        if (getIsOptionSymbol() != null) {
            _hashCode += getIsOptionSymbol().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
