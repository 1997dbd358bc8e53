package schwab.mobile.account.bankhistoryservice;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Transaction type and date range for a history query. Any of the three may be null, and a null on
 * both sides counts as equal.
 */
public class Filters
    implements Serializable
{
	private TransactionType txnType;

    private Calendar fromDt;

    private Calendar toDt;

    private Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    /**
	 * Default Constructor.
	 */
	public Filters()
	{
		// Default constructor.
	}

    /**
	 * Constructor.
	 * 
	 * @param txnType
	 *            The desired transaction type to filter by.
	 * @param fromDt
	 *            The desired start date.
	 * @param toDt
	 *            The desired end date.
	 */
	public Filters(TransactionType txnType, Calendar fromDt, Calendar toDt)
	{
		this.txnType = txnType;
		this.fromDt = fromDt;
		this.toDt = toDt;
	}

    /**
     * The "equals" method of this class indicates whether another object is equivalent to "this" object.
     * @param o The "other" object with which we compare "this" object.
     * @return True if "this" object is equivalent to the "other" object.
     */
    public synchronized boolean equals(Object o)
    {
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof Filters))
            return false;
        Filters other = (Filters)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // A re-entered comparison answers by identity to avoid recursion.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        // Calendar.equals compares the instant and calendar settings such as time zone. The same
        // moment held in two zones does not match.
        _equals = ((txnType==null && other.getTxnType()==null) || 
            (txnType!=null &&
            txnType.equals(other.getTxnType()))) &&
            ((fromDt==null && other.getFromDt()==null) || 
            (fromDt!=null &&
            fromDt.equals(other.getFromDt()))) &&
            ((toDt==null && other.getToDt()==null) || 
            (toDt!=null &&
            toDt.equals(other.getToDt())));
        __equalsCalc = null;
        return _equals;
    }

    public Calendar getFromDt()
    {
        
        return fromDt;
        
    }

    public Calendar getToDt()
    {
        
        return toDt;
        
    }

    public TransactionType getTxnType()
    {
        
        return txnType;
        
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
        // Field hashes are summed onto 1 with int wraparound. Swapping fromDt and toDt gives the
        // same hash even though equals differs, which the hash contract allows.
        int _hashCode = 1;
        if (getTxnType() != null) {
            _hashCode += getTxnType().hashCode();
        }
        if (getFromDt() != null) {
            _hashCode += getFromDt().hashCode();
        }
        if (getToDt() != null) {
            _hashCode += getToDt().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setFromDt(Calendar fromDt)
    {
        this.fromDt = fromDt;
    }

    public void setToDt(Calendar toDt)
    {
        this.toDt = toDt;
    }

    public void setTxnType(TransactionType txnType)
    {
        this.txnType = txnType;
    }

}
