package schwab.mobile.account.fundstransferservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * TransferAcctPair class
 */
public class TransferAcctPair  implements Serializable {
    /**
     * Plain data holder for one from/to account pair. Every field starts as null or false, and
     * each setter stores the reference it is given as is.
     */
    private TransferAcct fromAcct;
    private TransferAcct toAcct;
    private BigDecimal fromAcctAvailBal;
    private BigDecimal toAcctAvailBal;
    private BigDecimal fromAcctAvailBorrow;
    private BigDecimal toAcctAvailBorrow;
    private MediaType mediaType;
    private Integer rqstId;
    private Integer secondaryRqstId;
    private Calendar earliestXfer;
    private boolean brkrEligInd;
    private boolean bankEligInd;

    /**
     * Holds the object being compared while equals runs. A nested call back into equals on this
     * instance then answers by identity instead of recursing again.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is running on this instance. A nested call then returns 0 instead
     * of recursing.
     */
    private boolean __hashCodeCalc = false;

    public TransferAcctPair() {
    }

    /**
     * Stores each argument as passed, without copying. A Calendar or account changed later also
     * changes this pair's equals and hashCode, so don't mutate one while the pair sits in a
     * hash-based collection.
     */
    public TransferAcctPair (
           TransferAcct fromAcct,
           TransferAcct toAcct,
           BigDecimal fromAcctAvailBal,
           BigDecimal toAcctAvailBal,
           BigDecimal fromAcctAvailBorrow,
           BigDecimal toAcctAvailBorrow,
           MediaType mediaType,
           Integer rqstId,
           Integer secondaryRqstId,
           Calendar earliestXfer,
           boolean brkrEligInd,
           boolean bankEligInd) {
           this.fromAcct = fromAcct;
           this.toAcct = toAcct;
           this.fromAcctAvailBal = fromAcctAvailBal;
           this.toAcctAvailBal = toAcctAvailBal;
           this.fromAcctAvailBorrow = fromAcctAvailBorrow;
           this.toAcctAvailBorrow = toAcctAvailBorrow;
           this.mediaType = mediaType;
           this.rqstId = rqstId;
           this.secondaryRqstId = secondaryRqstId;
           this.earliestXfer = earliestXfer;
           this.brkrEligInd = brkrEligInd;
           this.bankEligInd = bankEligInd;
    }


    /**
     * Gets the fromAcct value for this TransferAcctPair.
     * 
     * @return fromAcct
     */
    public TransferAcct getFromAcct() {
        return fromAcct;
    }


    /**
     * Sets the fromAcct value for this TransferAcctPair.
     * 
     * @param fromAcct
     */
    public void setFromAcct(TransferAcct fromAcct) {
        this.fromAcct = fromAcct;
    }


    /**
     * Gets the toAcct value for this TransferAcctPair.
     * 
     * @return toAcct
     */
    public TransferAcct getToAcct() {
        return toAcct;
    }


    /**
     * Sets the toAcct value for this TransferAcctPair.
     * 
     * @param toAcct
     */
    public void setToAcct(TransferAcct toAcct) {
        this.toAcct = toAcct;
    }


    /**
     * Gets the fromAcctAvailBal value for this TransferAcctPair.
     * 
     * @return fromAcctAvailBal
     */
    public BigDecimal getFromAcctAvailBal() {
        return fromAcctAvailBal;
    }


    /**
     * Sets the fromAcctAvailBal value for this TransferAcctPair.
     * 
     * @param fromAcctAvailBal
     */
    public void setFromAcctAvailBal(BigDecimal fromAcctAvailBal) {
        this.fromAcctAvailBal = fromAcctAvailBal;
    }


    /**
     * Gets the toAcctAvailBal value for this TransferAcctPair.
     * 
     * @return toAcctAvailBal
     */
    public BigDecimal getToAcctAvailBal() {
        return toAcctAvailBal;
    }


    /**
     * Sets the toAcctAvailBal value for this TransferAcctPair.
     * 
     * @param toAcctAvailBal
     */
    public void setToAcctAvailBal(BigDecimal toAcctAvailBal) {
        this.toAcctAvailBal = toAcctAvailBal;
    }


    /**
     * Gets the fromAcctAvailBorrow value for this TransferAcctPair.
     * 
     * @return fromAcctAvailBorrow
     */
    public BigDecimal getFromAcctAvailBorrow() {
        return fromAcctAvailBorrow;
    }


    /**
     * Sets the fromAcctAvailBorrow value for this TransferAcctPair.
     * 
     * @param fromAcctAvailBorrow
     */
    public void setFromAcctAvailBorrow(BigDecimal fromAcctAvailBorrow) {
        this.fromAcctAvailBorrow = fromAcctAvailBorrow;
    }


    /**
     * Gets the toAcctAvailBorrow value for this TransferAcctPair.
     * 
     * @return toAcctAvailBorrow
     */
    public BigDecimal getToAcctAvailBorrow() {
        return toAcctAvailBorrow;
    }


    /**
     * Sets the toAcctAvailBorrow value for this TransferAcctPair.
     * 
     * @param toAcctAvailBorrow
     */
    public void setToAcctAvailBorrow(BigDecimal toAcctAvailBorrow) {
        this.toAcctAvailBorrow = toAcctAvailBorrow;
    }


    /**
     * Gets the mediaType value for this TransferAcctPair.
     * 
     * @return mediaType
     */
    public MediaType getMediaType() {
        return mediaType;
    }


    /**
     * Sets the mediaType value for this TransferAcctPair.
     * 
     * @param mediaType
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }


    /**
     * Gets the rqstId value for this TransferAcctPair.
     * 
     * @return rqstId
     */
    public Integer getRqstId() {
        return rqstId;
    }


    /**
     * Sets the rqstId value for this TransferAcctPair.
     * 
     * @param rqstId
     */
    public void setRqstId(Integer rqstId) {
        this.rqstId = rqstId;
    }


    /**
     * Gets the secondaryRqstId value for this TransferAcctPair.
     * 
     * @return secondaryRqstId
     */
    public Integer getSecondaryRqstId() {
        return secondaryRqstId;
    }


    /**
     * Sets the secondaryRqstId value for this TransferAcctPair.
     * 
     * @param secondaryRqstId
     */
    public void setSecondaryRqstId(Integer secondaryRqstId) {
        this.secondaryRqstId = secondaryRqstId;
    }


    /**
     * Gets the earliestXfer value for this TransferAcctPair.
     * 
     * @return earliestXfer
     */
    public Calendar getEarliestXfer() {
        return earliestXfer;
    }


    /**
     * Sets the earliestXfer value for this TransferAcctPair.
     * 
     * @param earliestXfer
     */
    public void setEarliestXfer(Calendar earliestXfer) {
        this.earliestXfer = earliestXfer;
    }


    /**
     * Gets the brkrEligInd value for this TransferAcctPair.
     * 
     * @return brkrEligInd
     */
    public boolean isBrkrEligInd() {
        return brkrEligInd;
    }


    /**
     * Sets the brkrEligInd value for this TransferAcctPair.
     * 
     * @param brkrEligInd
     */
    public void setBrkrEligInd(boolean brkrEligInd) {
        this.brkrEligInd = brkrEligInd;
    }


    /**
     * Gets the bankEligInd value for this TransferAcctPair.
     * 
     * @return bankEligInd
     */
    public boolean isBankEligInd() {
        return bankEligInd;
    }


    /**
     * Sets the bankEligInd value for this TransferAcctPair.
     * 
     * @param bankEligInd
     */
    public void setBankEligInd(boolean bankEligInd) {
        this.bankEligInd = bankEligInd;
    }

    /**
     * Two pairs are equal when every field matches. Two nulls count as a match and one null as a
     * mismatch. BigDecimal fields compare scale too, so 5.0 and 5.00 are not equal. The method is
     * synchronized so that concurrent calls on one instance never share the marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails this instanceof test, so null returns false here. Subclass
        // instances pass it.
        if (!(obj instanceof TransferAcctPair)) return false;
        TransferAcctPair other = (TransferAcctPair) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The marker is only set while a comparison is already in progress on this instance.
        // Answering by identity stops a cycle of references from looping.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.fromAcct==null && other.getFromAcct()==null) || 
             (this.fromAcct!=null &&
              this.fromAcct.equals(other.getFromAcct()))) &&
            ((this.toAcct==null && other.getToAcct()==null) || 
             (this.toAcct!=null &&
              this.toAcct.equals(other.getToAcct()))) &&
            ((this.fromAcctAvailBal==null && other.getFromAcctAvailBal()==null) || 
             (this.fromAcctAvailBal!=null &&
              this.fromAcctAvailBal.equals(other.getFromAcctAvailBal()))) &&
            ((this.toAcctAvailBal==null && other.getToAcctAvailBal()==null) || 
             (this.toAcctAvailBal!=null &&
              this.toAcctAvailBal.equals(other.getToAcctAvailBal()))) &&
            ((this.fromAcctAvailBorrow==null && other.getFromAcctAvailBorrow()==null) || 
             (this.fromAcctAvailBorrow!=null &&
              this.fromAcctAvailBorrow.equals(other.getFromAcctAvailBorrow()))) &&
            ((this.toAcctAvailBorrow==null && other.getToAcctAvailBorrow()==null) || 
             (this.toAcctAvailBorrow!=null &&
              this.toAcctAvailBorrow.equals(other.getToAcctAvailBorrow()))) &&
            ((this.mediaType==null && other.getMediaType()==null) || 
             (this.mediaType!=null &&
              this.mediaType.equals(other.getMediaType()))) &&
            ((this.rqstId==null && other.getRqstId()==null) || 
             (this.rqstId!=null &&
              this.rqstId.equals(other.getRqstId()))) &&
            ((this.secondaryRqstId==null && other.getSecondaryRqstId()==null) || 
             (this.secondaryRqstId!=null &&
              this.secondaryRqstId.equals(other.getSecondaryRqstId()))) &&
            ((this.earliestXfer==null && other.getEarliestXfer()==null) || 
             (this.earliestXfer!=null &&
              this.earliestXfer.equals(other.getEarliestXfer()))) &&
            this.brkrEligInd == other.isBrkrEligInd() &&
            this.bankEligInd == other.isBankEligInd();
        // Clearing the marker lets the next call compare every field again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Adds the field hashes together, so field order does not matter and overflow simply wraps.
     * Fields that are equal under equals give equal sums, which keeps the two methods consistent.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // Returning 0 here cuts a cycle that leads back to this instance.
            return 0;
        }
        __hashCodeCalc = true;
        // Null fields add nothing. Example: with every object field null and both flags false, the
        // result is 1 + 1237 + 1237 = 2475.
        int _hashCode = 1;
        if (getFromAcct() != null) {
            _hashCode += getFromAcct().hashCode();
        }
        if (getToAcct() != null) {
            _hashCode += getToAcct().hashCode();
        }
        if (getFromAcctAvailBal() != null) {
            _hashCode += getFromAcctAvailBal().hashCode();
        }
        if (getToAcctAvailBal() != null) {
            _hashCode += getToAcctAvailBal().hashCode();
        }
        if (getFromAcctAvailBorrow() != null) {
            _hashCode += getFromAcctAvailBorrow().hashCode();
        }
        if (getToAcctAvailBorrow() != null) {
            _hashCode += getToAcctAvailBorrow().hashCode();
        }
        if (getMediaType() != null) {
            _hashCode += getMediaType().hashCode();
        }
        if (getRqstId() != null) {
            _hashCode += getRqstId().hashCode();
        }
        if (getSecondaryRqstId() != null) {
            _hashCode += getSecondaryRqstId().hashCode();
        }
        if (getEarliestXfer() != null) {
            _hashCode += getEarliestXfer().hashCode();
        }
        // Boolean.hashCode is 1231 for true and 1237 for false, so each flag always adds one of
        // those two values.
        _hashCode += (isBrkrEligInd() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isBankEligInd() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        // Resetting the flag lets the next call compute the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
