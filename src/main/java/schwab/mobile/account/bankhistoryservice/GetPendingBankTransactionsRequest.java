package schwab.mobile.account.bankhistoryservice;

/**
 * Request naming only the account. It has no filters, page size or bookmark.
 */
public class GetPendingBankTransactionsRequest
    extends
    schwab.mobile.common.Request
    implements java.io.Serializable
{
	private String bankAcctId;

    private Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    public GetPendingBankTransactionsRequest()
    {
        // Default constructor.
    }

    /**
	 * Constructor.
	 * 
	 * @param bankAcctId
	 *            The desired acct id to fetch pending bank transactions for.
	 */
    public GetPendingBankTransactionsRequest(String bankAcctId)
    {
        this.bankAcctId = bankAcctId;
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
        // instanceof rejects null and other classes, so a null argument returns false here.
        if (!(o instanceof GetPendingBankTransactionsRequest))
            return false;
        GetPendingBankTransactionsRequest other =
            (GetPendingBankTransactionsRequest)o;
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
            bankAcctId.equals(other.getBankAcctId())));
        __equalsCalc = null;
        return _equals;
    }

    public String getBankAcctId()
    {
        
        return bankAcctId;
        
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
        // Superclass hash plus the account id's hash. A null id adds nothing.
        int _hashCode = super.hashCode();
        if (getBankAcctId() != null) {
            _hashCode += getBankAcctId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setBankAcctId(String bankAcctId)
    {
        this.bankAcctId = bankAcctId;
    }

}
