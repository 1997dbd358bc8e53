/*
 * Carries the result of a transaction-history call: the Reply base state built from an error, plus
 * an update time, a more-results flag, account nickname, total value, day change amount and
 * percent, an array of Transaction objects and a Bookmark. Values are stored as passed, with no
 * checks, and each accessor reads or replaces one field. equals and hashCode cover every field
 * plus the Reply part. Each uses a per-instance flag so that a chain of references leading back
 * into this object ends instead of recursing forever.
 */
package schwab.mobile.account.brkrhistoryservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.common.CurrencyHolder;
import schwab.mobile.common.Reply;

public class GetTransactionsReply extends Reply implements Serializable {
    private boolean hasMore;

    private String acctNickNm;

    private BigDecimal acctTotVal;

    private CurrencyHolder totDayChg;

    private BigDecimal totDayChgPct;

    /**
     * Kept by reference: neither the constructor nor setTransactions copies the array, so later
     * writes to the caller's array change this reply, its equality and its hash.
     */
    private Transaction[] transactions;

    private Calendar updateTs;
    
    private Bookmark bookmark;
    
    public GetTransactionsReply() {
    }

    public GetTransactionsReply(
           schwab.mobile.common.Error error, 
           Calendar updateTs, 
           boolean hasMore, 
           String acctNickNm, 
           BigDecimal acctTotVal, 
           CurrencyHolder totDayChg, 
           BigDecimal totDayChgPct, 
           Transaction[] transactions, 
           Bookmark bookmark) {
        // The error is handed to the Reply constructor; no field in this class holds it.
        super(
            error);
        this.updateTs = updateTs;
        this.hasMore = hasMore;
        this.acctNickNm = acctNickNm;
        this.acctTotVal = acctTotVal;
        this.totDayChg = totDayChg;
        this.totDayChgPct = totDayChgPct;
        this.transactions = transactions;
        this.bookmark = bookmark;
    }

    /**
     * Gets the acctNickNm value for this GetTransactionsReply.
     * 
     * @return acctNickNm
     */
    public String getAcctNickNm() {
        return acctNickNm;
    }


    /**
     * Sets the acctNickNm value for this GetTransactionsReply.
     * 
     * @param acctNickNm
     */
    public void setAcctNickNm(String acctNickNm) {
        this.acctNickNm = acctNickNm;
    }


    /**
     * Gets the acctTotVal value for this GetTransactionsReply.
     * 
     * @return acctTotVal
     */
    public BigDecimal getAcctTotVal() {
        return acctTotVal;
    }


    /**
     * Sets the acctTotVal value for this GetTransactionsReply.
     * 
     * @param acctTotVal
     */
    public void setAcctTotVal(BigDecimal acctTotVal) {
        this.acctTotVal = acctTotVal;
    }

    /**
     * Gets the totDayChg value for this GetTransactionsReply.
     * 
     * @return totDayChg
     */
    public CurrencyHolder getTotDayChg() {
        return totDayChg;
    }


    /**
     * Sets the totDayChg value for this GetTransactionsReply.
     * 
     * @param totDayChg
     */
    public void setTotDayChg(CurrencyHolder totDayChg) {
        this.totDayChg = totDayChg;
    }


    /**
     * Gets the totDayChgPct value for this GetTransactionsReply.
     * 
     * @return totDayChgPct
     */
    public BigDecimal getTotDayChgPct() {
        return totDayChgPct;
    }


    /**
     * Sets the totDayChgPct value for this GetTransactionsReply.
     * 
     * @param totDayChgPct
     */
    public void setTotDayChgPct(BigDecimal totDayChgPct) {
        this.totDayChgPct = totDayChgPct;
    }


    /**
     * Gets the transactions value for this GetTransactionsReply.
     * 
     * @return transactions
     */
    public Transaction[] getTransactions() {
        // Returns the stored array itself, not a copy.
        return transactions;
    }


    /**
     * Sets the transactions value for this GetTransactionsReply.
     * 
     * @param transactions
     */
    public void setTransactions(Transaction[] transactions) {
        this.transactions = transactions;
    }


    /**
     * Gets the updateTs value for this GetTransactionsReply.
     * 
     * @return updateTs
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }


    /**
     * Sets the updateTs value for this GetTransactionsReply.
     * 
     * @param updateTs
     */
    public void setUpdateTs(Calendar updateTs) {
        this.updateTs = updateTs;
    }
    
    public Bookmark getBookmark() {
        return bookmark;
    }

    
    public void setBookmark( Bookmark bookmark ) {
        this.bookmark = bookmark;
    }
    
    
    public boolean isHasMore() {
        return hasMore;
    }

    
    public void setHasMore( boolean hasMore ) {
        this.hasMore = hasMore;
    }

    /**
     * Holds the object this instance is currently being compared to, or null when no comparison is
     * running; it lets a nested call back into equals on this instance stop early.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails the instanceof test, so null returns false here before any field
        // is read.
        if (!(obj instanceof GetTransactionsReply)) return false;
        GetTransactionsReply other = (GetTransactionsReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached on a re-entrant call while a comparison is already in progress, as when field
        // objects refer back to this reply: it answers true only for the same object that started
        // the outer call, which breaks the cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each object field is equal when both sides are null or when this side's equals matches;
        // if only this side is null the result is false. transactions uses Arrays.equals, which
        // needs the same length and pairwise equal elements in the same order, so [a, b] and [b,
        // a] differ.
        _equals = super.equals(obj) && 
            ((this.updateTs==null && other.getUpdateTs()==null) || 
             (this.updateTs!=null &&
              this.updateTs.equals(other.getUpdateTs()))) &&
            this.hasMore == other.isHasMore() &&
            ((this.acctNickNm==null && other.getAcctNickNm()==null) || 
             (this.acctNickNm!=null &&
              this.acctNickNm.equals(other.getAcctNickNm()))) &&
            ((this.acctTotVal==null && other.getAcctTotVal()==null) || 
             (this.acctTotVal!=null &&
              this.acctTotVal.equals(other.getAcctTotVal()))) &&
            ((this.totDayChg==null && other.getTotDayChg()==null) || 
             (this.totDayChg!=null &&
              this.totDayChg.equals(other.getTotDayChg()))) &&
            ((this.totDayChgPct==null && other.getTotDayChgPct()==null) || 
             (this.totDayChgPct!=null &&
              this.totDayChgPct.equals(other.getTotDayChgPct()))) &&
            ((this.transactions==null && other.getTransactions()==null) || 
             (this.transactions!=null &&
              java.util.Arrays.equals(this.transactions, other.getTransactions()))) &&
            ((this.bookmark==null && other.getBookmark()==null) || 
             (this.bookmark!=null &&
              this.bookmark.equals(other.getBookmark())));
        // Cleared so the next top-level call compares fields again rather than taking the re-entry
        // shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance; a nested call then returns 0, so a
     * reference cycle adds nothing instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the Reply hash plus the hash of each non-null field, summed in int
        // arithmetic that wraps on overflow; null fields add nothing.
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        // Boolean hash codes are 1231 for true and 1237 for false, so flipping hasMore shifts the
        // total by 6.
        _hashCode += isHasMore() ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode();            
        if (getAcctNickNm() != null) {
            _hashCode += getAcctNickNm().hashCode();
        }
        if (getAcctTotVal() != null) {
            _hashCode += getAcctTotVal().hashCode();
        }
        if (getTotDayChg() != null) {
            _hashCode += getTotDayChg().hashCode();
        }
        if (getTotDayChgPct() != null) {
            _hashCode += getTotDayChgPct().hashCode();
        }
        if (getTransactions() != null) {
            // Adds each element's hash, skipping null elements and any element that is itself an
            // array. A sum ignores order, so [a, b] and [b, a] hash alike even though equals tells
            // them apart, which keeps equal objects on equal hashes.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getTransactions());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getTransactions(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getBookmark() != null) {
            _hashCode += getBookmark().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


}
