/*
 * Holds one page of bank-history results: an update timestamp, account nickname, four BigDecimal
 * totals, pending and posted transaction arrays, a more-results flag and a Bookmark, on top of a
 * Reply superclass whose constructor receives the error. Values arrive through the full
 * constructor or the setters and are read back through plain getters, with no checks or copying.
 * equals and hashCode extend the inherited versions field by field. Both are synchronized and use
 * per-instance guard fields, so a cycle of objects that compares or hashes back into this one ends
 * instead of recursing.
 */
package schwab.mobile.account.bankhistoryservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class GetBankTransactionsReply
    extends
    schwab.mobile.common.Reply
    implements Serializable
{
	private Calendar updateTs;

    /**
     * Compared with == in equals, and hashCode adds its Boolean hash, so false adds 1237 and true
     * adds 1231.
     */
    private boolean hasMore;

    private String acctNickNm;

    private BigDecimal totBal;

    private BigDecimal totAvailBal;

    private BigDecimal totPendTrans;

    private BigDecimal totCheckHold;

    /**
     * Stored as given by the constructor and setter and returned as is, so a caller that changes
     * elements afterward changes this reply's equals and hashCode results.
     */
    private PendingTran[] pendingTransactions;

    private Transaction[] postedTransactions;

    /**
     * Same Bookmark type that GetMoreBankTransactionsRequest carries; compared through
     * Bookmark.equals, which matches on its resume key string alone.
     */
    private Bookmark bookmark;

    /**
     * Holds the object being compared while equals runs; a nested call that reaches this instance
     * again sees it non-null and answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;

    /**
     * True while hashCode runs, so a nested call back into this instance returns 0 rather than
     * recursing.
     */
    private boolean __hashCodeCalc = false;

    public GetBankTransactionsReply()
    {
        // Default constructor.
    }

    public GetBankTransactionsReply(
            schwab.mobile.common.Error err,
            Calendar updateTs,
            boolean hasMore,
            String acctNickNm,
            BigDecimal totBal,
            BigDecimal totAvailBal,
            BigDecimal totPendTrans,
            BigDecimal totCheckHold,
            PendingTran[] pendingTransactions,
            Transaction[] postedTransactions,
            Bookmark bookmark)
    {
        // Passes the error to the superclass constructor; every other field is assigned as given,
        // nulls included.
        super(err);
        this.updateTs = updateTs;
        this.hasMore = hasMore;
        this.acctNickNm = acctNickNm;
        this.totBal = totBal;
        this.totAvailBal = totAvailBal;
        this.totPendTrans = totPendTrans;
        this.totCheckHold = totCheckHold;
        this.pendingTransactions = pendingTransactions;
        this.postedTransactions = postedTransactions;
        this.bookmark = bookmark;
    }

    /**
     * The "equals" method of this class indicates whether another object is equivalent to "this" object.
     * @param o The "other" object with which we compare "this" object.
     * @return True if "this" object is equivalent to the "other" object.
     */
    public synchronized boolean equals(Object o)
    {
        if (!(o instanceof GetBankTransactionsReply))
            return false;
        GetBankTransactionsReply other = (GetBankTransactionsReply)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // Re-entrant call during an outer comparison: equal only to the very object already being
        // compared.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        // Starts with the inherited comparison, so a mismatch there ends the chain early. Each
        // object field counts as equal when both sides are null or equals holds. The two arrays go
        // through Arrays.equals, which needs equal length and element-wise equals in order.
        _equals =
            super.equals(o) &&
            ((updateTs==null && other.getUpdateTs()==null) ||
            (updateTs!=null &&
            updateTs.equals(other.getUpdateTs()))) &&
            hasMore == other.isHasMore() &&
            ((acctNickNm==null && other.getAcctNickNm()==null) || 
            (acctNickNm!=null &&
            acctNickNm.equals(other.getAcctNickNm()))) &&
            ((totBal==null && other.getTotBal()==null) || 
            (totBal!=null &&
            totBal.equals(other.getTotBal()))) &&
            ((totAvailBal==null && other.getTotAvailBal()==null) || 
            (totAvailBal!=null &&
            totAvailBal.equals(other.getTotAvailBal()))) &&
            ((totPendTrans==null && other.getTotPendTrans()==null) || 
            (totPendTrans!=null &&
            totPendTrans.equals(other.getTotPendTrans()))) &&
            ((totCheckHold==null && other.getTotCheckHold()==null) || 
            (totCheckHold!=null &&
            totCheckHold.equals(other.getTotCheckHold()))) &&
            ((pendingTransactions==null && other.getPendingTransactions()==null) || 
            (pendingTransactions!=null &&
            java.util.Arrays.equals(pendingTransactions, other.getPendingTransactions()))) &&
            ((postedTransactions==null && other.getPostedTransactions()==null) || 
            (postedTransactions!=null &&
            java.util.Arrays.equals(postedTransactions, other.getPostedTransactions()))) &&
            ((bookmark==null && other.getBookmark()==null) || 
            (bookmark!=null &&
            bookmark.equals(other.getBookmark())));
        // Cleared after the result is known so the next top-level call compares fields again.
        __equalsCalc = null;
        return _equals;
    }

    public String getAcctNickNm()
    {
        
        return acctNickNm;
        
    }

    public Bookmark getBookmark()
    {
        
        return bookmark;
        
    }

    public PendingTran[] getPendingTransactions()
    {
        
        return pendingTransactions;
        
    }

    public Transaction[] getPostedTransactions()
    {
        
        return postedTransactions;
        
    }

    public BigDecimal getTotAvailBal()
    {
        
        return totAvailBal;
        
    }

    public BigDecimal getTotBal()
    {
        
        return totBal;
        
    }

    public BigDecimal getTotCheckHold()
    {
        
        return totCheckHold;
        
    }

    public BigDecimal getTotPendTrans()
    {
        
        return totPendTrans;
        
    }

    public Calendar getUpdateTs()
    {
        
        return updateTs;
        
    }

    /**
     * The "hashCode" method of this class.
     * @return The hash code of "this" object.
     */
    public synchronized int hashCode()
    {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Hashes are summed in int arithmetic, which wraps on overflow; for example, a reply with
        // every object field null and hasMore false hashes to the inherited hash plus 1237.
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        _hashCode += (isHasMore() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getAcctNickNm() != null) {
            _hashCode += getAcctNickNm().hashCode();
        }
        if (getTotBal() != null) {
            _hashCode += getTotBal().hashCode();
        }
        if (getTotAvailBal() != null) {
            _hashCode += getTotAvailBal().hashCode();
        }
        if (getTotPendTrans() != null) {
            _hashCode += getTotPendTrans().hashCode();
        }
        if (getTotCheckHold() != null) {
            _hashCode += getTotCheckHold().hashCode();
        }
        // Adds each non-null element's hash. Since addition ignores order, two arrays holding the
        // same elements in a different order give the same hash, though equals treats them as
        // different, which the hash contract allows.
        if (getPendingTransactions() != null) {
            for (int _i=0; 
                  _i < java.lang.reflect.Array.getLength(getPendingTransactions()); 
                  _i++) {
                    
                  Object o = java.lang.reflect.Array.get(getPendingTransactions(), _i);
                  if (o != null &&
                          !o.getClass().isArray()) {
                      _hashCode += o.hashCode();
                  }
            }
        }
        if (getPostedTransactions() != null) {
            for (int _i=0; 
                  _i < java.lang.reflect.Array.getLength(getPostedTransactions()); 
                  _i++) {
                    
                  Object o = java.lang.reflect.Array.get(getPostedTransactions(), _i);
                  if (o != null &&
                          !o.getClass().isArray()) {
                      _hashCode += o.hashCode();
                  }
            }
        }
        if (getBookmark() != null) {
            _hashCode += getBookmark().hashCode();
        }
        // Reset before returning so later calls compute the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    public boolean isHasMore()
    {
        
        return hasMore;
        
    }

    public void setAcctNickNm(String acctNickNm)
    {
        this.acctNickNm = acctNickNm;
    }

    public void setBookmark(Bookmark bookmark)
    {
        this.bookmark = bookmark;
    }

    public void setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    public void setPendingTransactions(PendingTran[] pendingTransactions)
    {
        this.pendingTransactions = pendingTransactions;
    }

    public void setPostedTransactions(Transaction[] postedTransactions)
    {
        this.postedTransactions = postedTransactions;
    }

    public void setTotAvailBal(BigDecimal totAvailBal)
    {
        this.totAvailBal = totAvailBal;
    }

    public void setTotBal(BigDecimal totBal)
    {
        this.totBal = totBal;
    }

    public void setTotCheckHold(BigDecimal totCheckHold)
    {
        this.totCheckHold = totCheckHold;
    }

    public void setTotPendTrans(BigDecimal totPendTrans)
    {
        this.totPendTrans = totPendTrans;
    }

    public void setUpdateTs(Calendar updateTs)
    {
        this.updateTs = updateTs;
    }

}
