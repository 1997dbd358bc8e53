/*
 * Carries the pending-only result for a bank account: update timestamp, nickname, four BigDecimal
 * totals and an array of PendingTran, without the posted list, paging flag or bookmark found in
 * GetBankTransactionsReply. State goes in through the full constructor or the setters and comes
 * back through getters with no validation. equals and hashCode build on the inherited Reply
 * versions and guard against re-entry with per-instance fields, so comparing or hashing an object
 * graph that leads back here stops.
 */
package schwab.mobile.account.bankhistoryservice;

import java.math.BigDecimal;
import java.util.Calendar;

public class GetPendingBankTransactionsReply
    extends
    schwab.mobile.common.Reply
    implements java.io.Serializable
{
	private Calendar updateTs;

    private String acctNickNm;

    private BigDecimal totBal;

    private BigDecimal totAvailBal;

    private BigDecimal totPendTrans;

    private BigDecimal totCheckHold;

    private PendingTran[] pendingTransactions;

    /**
     * Set to the other object for the duration of equals; only a re-entrant call on this instance
     * sees it non-null, and that call then tests identity.
     */
    private Object __equalsCalc = null;

    /**
     * Marks an in-progress hashCode so a nested call back into this instance returns 0.
     */
    private boolean __hashCodeCalc = false;

    public GetPendingBankTransactionsReply()
    {
        // Default constructor.
    }

    public GetPendingBankTransactionsReply(
            schwab.mobile.common.Error err,
            Calendar updateTs,
            String acctNickNm,
            BigDecimal totBal,
            BigDecimal totAvailBal,
            BigDecimal totPendTrans,
            BigDecimal totCheckHold,
            PendingTran[] pendingTransactions)
    {
        // The Reply superclass constructor receives only the error argument; the remaining fields
        // are stored as passed, including null.
        super(err);
        this.updateTs = updateTs;
        this.acctNickNm = acctNickNm;
        this.totBal = totBal;
        this.totAvailBal = totAvailBal;
        this.totPendTrans = totPendTrans;
        this.totCheckHold = totCheckHold;
        // The array is kept by reference, so later edits by the caller alter what the getters
        // return and what equals and hashCode see.
        this.pendingTransactions = pendingTransactions;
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
        if (!(o instanceof GetPendingBankTransactionsReply))
            return false;
        GetPendingBankTransactionsReply other = (GetPendingBankTransactionsReply)o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        // Nested call while this instance is already comparing: true only for the very object
        // already being compared, which ends a cycle.
        if (__equalsCalc != null)
            return __equalsCalc == o;
        __equalsCalc = o;
        final boolean _equals;
        // Null-safe per field: both null counts as equal and one null as unequal, while the array
        // must match element by element in order. Any false short-circuits the rest.
        _equals =
            super.equals(o) &&
            ((updateTs==null && other.getUpdateTs()==null) || 
            (updateTs!=null &&
            updateTs.equals(other.getUpdateTs()))) &&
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
            java.util.Arrays.equals(pendingTransactions, other.getPendingTransactions())));
        // Clearing the marker lets the next outer call compare fields normally.
        __equalsCalc = null;
        return _equals;
    }

    public String getAcctNickNm()
    {
        
        return acctNickNm;
        
    }

    public PendingTran[] getPendingTransactions()
    {
        
        return pendingTransactions;
        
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
        // Sum of the inherited hash and each non-null field hash; with every field null, the
        // result is just the inherited hash.
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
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
        // Element hashes are added in any order, so the same PendingTran values in another order
        // give the same hash while equals, which is order-sensitive, says unequal; null elements
        // add nothing.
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
        // Reset so the guard covers only this call.
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setAcctNickNm(String acctNickNm)
    {
        this.acctNickNm = acctNickNm;
    }

    public void setPendingTransactions(PendingTran[] pendingTransactions)
    {
        this.pendingTransactions = pendingTransactions;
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
