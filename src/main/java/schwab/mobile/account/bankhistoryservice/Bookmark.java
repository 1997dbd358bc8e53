package schwab.mobile.account.bankhistoryservice;

import java.io.Serializable;

/**
 * Holds the resume token that links a reply to the request for the next page. Equality and the
 * hash depend only on resumeKey.
 */
public class Bookmark
    implements Serializable
{
	private String resumeKey;

    private Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;
    
    /**
	 * Default constructor.
	 */
	public Bookmark() {}
	
    /**
	 * Constructor.
	 * 
	 * @param resumeKey
	 *            The bookmark token.
	 */
	public Bookmark(String resumeKey)
	{
		this.resumeKey = resumeKey;
	}

    /**
     * The "equals" method of this class indicates whether another object is equivalent to "this" object.
     * @param o The "other" object with which we compare "this" object.
     * @return True if "this" object is equivalent to the "other" object.
     */
    public synchronized boolean equals(Object o)
    {
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof Bookmark))
            return false;
        Bookmark other = (Bookmark)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // If equals is re-entered while a comparison is running, it answers by identity with the
        // object being compared. This stops endless recursion through cyclic references.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        _equals = (resumeKey==null && other.getResumeKey()==null) || 
            (resumeKey!=null &&
            resumeKey.equals(other.getResumeKey())); 
        __equalsCalc = null;
        return _equals;
    }
    
	/**
	 * Gets resumeKey value.
     */
    public String getResumeKey()
    {
        
        return resumeKey;
        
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
        // Starts at 1, so a null key hashes to 1. Key "a" gives 1 + 97 = 98.
        int _hashCode = 1;
        if (getResumeKey() != null) {
            _hashCode += getResumeKey().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
	 * Sets resumeKey value.
     */
    public void setResumeKey(String resumeKey)
    {
        this.resumeKey = resumeKey;
    }

}
