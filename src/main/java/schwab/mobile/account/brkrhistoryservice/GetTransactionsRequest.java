/*
 * Describes a transaction-history query: an account id string, a FilterOptions object and a short
 * page size, on top of the Request base state. Fields are set through the constructor or the
 * setters with no validation. equals and hashCode also fold in the Request part through super, and
 * they use the same per-instance flags that cut off re-entrant calls.
 */
package schwab.mobile.account.brkrhistoryservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetTransactionsRequest  extends Request implements Serializable {

    private FilterOptions filterOptions;
    private String brkrAcctId;
    /**
     * A short, so values run from -32768 to 32767; nothing in this class rejects zero or negative
     * sizes.
     */
    private short pageSize;

    public GetTransactionsRequest() {
    }

    public GetTransactionsRequest(
           String brkrAcctId, 
           FilterOptions filterOptions, 
           short pageSize) {
        // There is no explicit super call, so the Request part is built by its no-argument
        // constructor.
        this.brkrAcctId = brkrAcctId;
        this.filterOptions = filterOptions;
        this.pageSize = pageSize;
    }

    /**
     * Gets the filterOptions value for this GetTransactionsRequest.
     * 
     * @return filterOptions
     */
    public FilterOptions getFilterOptions() {
        return filterOptions;
    }


    /**
     * Sets the filterOptions value for this GetTransactionsRequest.
     * 
     * @param filterOptions
     */
    public void setFilterOptions(FilterOptions filterOptions) {
        this.filterOptions = filterOptions;
    }


    /**
     * Gets the brkrAcctId value for this GetTransactionsRequest.
     * 
     * @return brkrAcctId
     */
    public String getBrkrAcctId() {
        return brkrAcctId;
    }


    /**
     * Sets the brkrAcctId value for this GetTransactionsRequest.
     * 
     * @param brkrAcctId
     */
    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public short getPageSize() {
        return pageSize;
    }

    public void setPageSize( short pageSize ) {
        this.pageSize = pageSize;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetTransactionsRequest)) return false;
        GetTransactionsRequest other = (GetTransactionsRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The string and FilterOptions fields are compared null-safely, pageSize by value, and the
        // Request part through super.equals.
        _equals = super.equals(obj) && 
            ((this.brkrAcctId==null && other.getBrkrAcctId()==null) || 
             (this.brkrAcctId!=null &&
              this.brkrAcctId.equals(other.getBrkrAcctId()))) &&
            ((this.filterOptions==null && other.getFilterOptions()==null) || 
             (this.filterOptions!=null &&
              this.filterOptions.equals(other.getFilterOptions()))) &&
            this.pageSize == other.getPageSize();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        if (getFilterOptions() != null) {
            _hashCode += getFilterOptions().hashCode();
        }
        // The short is added as its numeric value, so a page size of 25 adds 25 to the sum and 0
        // adds nothing.
        _hashCode += getPageSize();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
