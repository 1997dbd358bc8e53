package schwab.mobile.account.bankhistoryservice;

import java.io.Serializable;

/**
 * Follow-up page query: the same fields as the first-page request plus the bookmark from the
 * previous reply.
 */
public class GetMoreBankTransactionsRequest
    extends
    schwab.mobile.common.Request
    implements Serializable
{
	private String bankAcctId;

    private Filters filters;

    /**
     * May be null. Two requests that both lack a bookmark compare equal on this field.
     */
    private Bookmark bookmark;

    private short pageSize;

    private Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    public GetMoreBankTransactionsRequest()
    {
        // Default constructor.
    }

    /**
	 * Constructor.
	 * 
	 * @param bankAcctId
	 *            Bank account to return transactions for.
	 * @param filters
	 *            Filter data.
	 * @param bookmark
	 *            Bookmark for resuming the fetch, if necessary.
	 * @param pageSize
	 *            Maximum number of transactions to return.
	 */
	public GetMoreBankTransactionsRequest(String bankAcctId, Filters filters,
			Bookmark bookmark, short pageSize)
	{
		this.bankAcctId = bankAcctId;
		this.filters = filters;
		this.bookmark = bookmark;
		this.pageSize = pageSize;
	}

    /**
	 * The "equals" method of this class indicates whether another object is
	 * equivalent to "this" object.
	 * 
	 * @param o
	 *            The "other" object with which we compare "this" object.
	 * @return True if "this" object is equivalent to the "other" object.
	 */
    public synchronized boolean equals(Object o)
    {
        // instanceof rejects null and other classes, including the first-page request type.
        if (!(o instanceof GetMoreBankTransactionsRequest))
            return false;
        GetMoreBankTransactionsRequest other = (GetMoreBankTransactionsRequest)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // If equals is re-entered while a comparison is running, it answers by identity with the
        // object being compared.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        // Bookmarks compare by resumeKey only. Two requests with the same account, filters, page
        // size and key are equal even if their bookmarks are distinct objects.
        _equals =
            super.equals(o) &&
            ((bankAcctId==null && other.getBankAcctId()==null) || 
            (bankAcctId!=null &&
            bankAcctId.equals(other.getBankAcctId()))) &&
            ((filters==null && other.getFilters()==null) || 
            (filters!=null &&
            filters.equals(other.getFilters()))) &&
            ((bookmark==null && other.getBookmark()==null) || 
            (bookmark!=null &&
            bookmark.equals(other.getBookmark()))) &&
            pageSize == other.getPageSize();
        __equalsCalc = null;
        return _equals;
    }

    public String getBankAcctId()
    {
        
        return bankAcctId;
        
    }

    public Bookmark getBookmark()
    {
        
        return bookmark;
        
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
        // Superclass hash plus the field hashes. For example, a bookmark with key "a" adds 98 and
        // a pageSize of 25 adds 25.
        int _hashCode = super.hashCode();
        if (getBankAcctId() != null) {
            _hashCode += getBankAcctId().hashCode();
        }
        if (getFilters() != null) {
            _hashCode += getFilters().hashCode();
        }
        if (getBookmark() != null) {
            _hashCode += getBookmark().hashCode();
        }
        _hashCode += getPageSize();
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setBankAcctId(String bankAcctId)
    {
        this.bankAcctId = bankAcctId;
    }

    public void setBookmark(Bookmark bookmark)
    {
        this.bookmark = bookmark;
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
