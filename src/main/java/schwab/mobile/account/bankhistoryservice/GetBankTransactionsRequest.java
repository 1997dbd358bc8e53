package schwab.mobile.account.bankhistoryservice;

import java.io.Serializable;

/**
 * First-page query for one bank account: account id, optional filters and a page size. It carries
 * no bookmark.
 */
public class GetBankTransactionsRequest
    extends
    schwab.mobile.common.Request
    implements Serializable
{
	private String bankAcctId;

    private Filters filters;

    /**
     * A short, so the range is -32768 to 32767. No setter or constructor checks it.
     */
    private short pageSize;

    private Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;
 
    /**
	 * Default Constructor.
	 */
	public GetBankTransactionsRequest()
	{
		// Default constructor.
	}

    /**
	 * Constructor.
	 * 
	 * @param bankAcctId
	 *            The desired acct id to fetch bank transactions for.
	 * @param filters
	 *            The filters to use when getting bank transactions.
	 * @param pageSize
	 *            The maximum number of transactions to return.
	 */
	public GetBankTransactionsRequest(String bankAcctId, Filters filters, short pageSize)
	{
		this.bankAcctId = bankAcctId;
		this.filters = filters;
		this.pageSize = pageSize;
	}

    /**
     * The "equals" method of this class indicates whether another object is equivalent to "this" object.
     * @param o The "other" object with which we compare "this" object.
     * @return True if "this" object is equivalent to the "other" object.
     */
    public synchronized boolean equals(Object o)
    {
        // instanceof rejects null and other classes. GetMoreBankTransactionsRequest is a sibling,
        // not a subclass, so the two request types never compare equal.
        if (!(o instanceof GetBankTransactionsRequest))
            return false;
        GetBankTransactionsRequest other = (GetBankTransactionsRequest)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // A re-entered comparison answers by identity to avoid recursion.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        _equals =
            super.equals(o) &&
            ((bankAcctId==null && other.getBankAcctId()==null) || 
            (bankAcctId!=null &&
            bankAcctId.equals(other.getBankAcctId()))) &&
            ((filters==null && other.getFilters()==null) || 
            (filters!=null &&
            filters.equals(other.getFilters()))) &&
            pageSize == other.getPageSize();
        __equalsCalc = null;
        return _equals;
    }

    public String getBankAcctId()
    {
        
        return bankAcctId;
        
    }

    public Filters getFilters()
    {
        
        return filters;
        
    }

    public short getPageSize()
    {
        
        return pageSize;
        
    }

    /**
     * The "hashCode" method of this class.
     * @return The hash code of "this" object.
     */
    public synchronized int hashCode()
    {
        if (__hashCodeCalc) {
            // A re-entered call adds 0 instead of recursing.
            return 0;
        }
        __hashCodeCalc = true;
        // Superclass hash first, then the fields. pageSize is added as its numeric value, so 25
        // adds 25.
        int _hashCode = super.hashCode();
        if (getBankAcctId() != null) {
            _hashCode += getBankAcctId().hashCode();
        }
        if (getFilters() != null) {
            _hashCode += getFilters().hashCode();
        }
        _hashCode += getPageSize();
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setBankAcctId(String bankAcctId)
    {
        this.bankAcctId = bankAcctId;
    }

    public void setFilters(Filters filters)
    {
        this.filters = filters;
    }

    public void setPageSize(short pageSize)
    {
        this.pageSize = pageSize;
    }

}
