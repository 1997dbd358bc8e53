package schwab.mobile.account.fundstransferservice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.common.Request;

/**
 * TransferRequest class
 */
public class TransferRequest  extends Request implements Serializable {
    /**
     * Request for one transfer from fromAcct to toAcct. The constructor and setters store
     * references without copying, so later changes to a Calendar or BigDecimal holder show up in
     * equals and hashCode.
     */
    private TransferAcct fromAcct;
    private TransferAcct toAcct;
    private MediaType mediaType;
    private Integer rqstId;
    private Integer secondaryRqstId;
    private Calendar rqstXferDate;
    private BigDecimal rqstAmount;
    /**
     * Part of both equals and hashCode, so a validate-only request and an otherwise identical
     * request are never equal.
     */
    private boolean validateOnly;

    /**
     * Same re-entry guards as in the other transfer types: they are set only while equals or
     * hashCode runs on this instance and cleared afterwards.
     */
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public TransferRequest() {
    }

    public TransferRequest (
           TransferAcct fromAcct,
           TransferAcct toAcct,
           MediaType mediaType,
           Integer rqstId,
           Integer secondaryRqstId,
           Calendar rqstXferDate,
           BigDecimal rqstAmount,
           boolean validateOnly) {
           this.fromAcct = fromAcct;
           this.toAcct = toAcct;
           this.mediaType = mediaType;
           this.rqstId = rqstId;
           this.secondaryRqstId = secondaryRqstId;
           this.rqstXferDate = rqstXferDate;
           this.rqstAmount = rqstAmount;
           this.validateOnly = validateOnly;
    }


    /**
     * Gets the fromAcct value for this TransferRequest.
     * 
     * @return fromAcct
     */
    public TransferAcct getFromAcct() {
        return fromAcct;
    }


    /**
     * Sets the fromAcct value for this TransferRequest.
     * 
     * @param fromAcct
     */
    public void setFromAcct(TransferAcct fromAcct) {
        this.fromAcct = fromAcct;
    }


    /**
     * Gets the toAcct value for this TransferRequest.
     * 
     * @return toAcct
     */
    public TransferAcct getToAcct() {
        return toAcct;
    }


    /**
     * Sets the toAcct value for this TransferRequest.
     * 
     * @param toAcct
     */
    public void setToAcct(TransferAcct toAcct) {
        this.toAcct = toAcct;
    }


    /**
     * Gets the mediaType value for this TransferRequest.
     * 
     * @return mediaType
     */
    public MediaType getMediaType() {
        return mediaType;
    }


    /**
     * Sets the mediaType value for this TransferRequest.
     * 
     * @param mediaType
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }


    /**
     * Gets the rqstId value for this TransferRequest.
     * 
     * @return rqstId
     */
    public Integer getRqstId() {
        return rqstId;
    }


    /**
     * Sets the rqstId value for this TransferRequest.
     * 
     * @param rqstId
     */
    public void setRqstId(Integer rqstId) {
        this.rqstId = rqstId;
    }


    /**
     * Gets the secondaryRqstId value for this TransferRequest.
     * 
     * @return secondaryRqstId
     */
    public Integer getSecondaryRqstId() {
        return secondaryRqstId;
    }


    /**
     * Sets the secondaryRqstId value for this TransferRequest.
     * 
     * @param secondaryRqstId
     */
    public void setSecondaryRqstId(Integer secondaryRqstId) {
        this.secondaryRqstId = secondaryRqstId;
    }


    /**
     * Gets the rqstXferDate value for this TransferRequest.
     * 
     * @return rqstXferDate
     */
    public Calendar getRqstXferDate() {
        return rqstXferDate;
    }


    /**
     * Sets the rqstXferDate value for this TransferRequest.
     * 
     * @param rqstXferDate
     */
    public void setRqstXferDate(Calendar rqstXferDate) {
        this.rqstXferDate = rqstXferDate;
    }


    /**
     * Gets the rqstAmount value for this TransferRequest.
     * 
     * @return rqstAmount
     */
    public BigDecimal getRqstAmount() {
        return rqstAmount;
    }


    /**
     * Sets the rqstAmount value for this TransferRequest.
     * 
     * @param rqstAmount
     */
    public void setRqstAmount(BigDecimal rqstAmount) {
        this.rqstAmount = rqstAmount;
    }


    /**
     * Gets the validateOnly value for this TransferRequest.
     * 
     * @return validateOnly
     */
    public boolean isValidateOnly() {
        return validateOnly;
    }


    /**
     * Sets the validateOnly value for this TransferRequest.
     * 
     * @param validateOnly
     */
    public void setValidateOnly(boolean validateOnly) {
        this.validateOnly = validateOnly;
    }

    /**
     * Equal when super.equals holds and every field here matches. Two nulls count as a match and
     * one null as a mismatch. A null argument fails the instanceof test and returns false.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TransferRequest)) return false;
        TransferRequest other = (TransferRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The marker is only set while a comparison is already in progress on this instance.
        // Answering by identity stops a cycle from recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first and short-circuits the field checks. It runs while the marker is
        // set, so a call that comes back here returns by identity.
        _equals = super.equals(obj) && 
            ((this.fromAcct==null && other.getFromAcct()==null) || 
             (this.fromAcct!=null &&
              this.fromAcct.equals(other.getFromAcct()))) &&
            ((this.toAcct==null && other.getToAcct()==null) || 
             (this.toAcct!=null &&
              this.toAcct.equals(other.getToAcct()))) &&
            ((this.mediaType==null && other.getMediaType()==null) || 
             (this.mediaType!=null &&
              this.mediaType.equals(other.getMediaType()))) &&
            ((this.rqstId==null && other.getRqstId()==null) || 
             (this.rqstId!=null &&
              this.rqstId.equals(other.getRqstId()))) &&
            ((this.secondaryRqstId==null && other.getSecondaryRqstId()==null) || 
             (this.secondaryRqstId!=null &&
              this.secondaryRqstId.equals(other.getSecondaryRqstId()))) &&
            ((this.rqstXferDate==null && other.getRqstXferDate()==null) || 
             (this.rqstXferDate!=null &&
              this.rqstXferDate.equals(other.getRqstXferDate()))) &&
            ((this.rqstAmount==null && other.getRqstAmount()==null) || 
             (this.rqstAmount!=null &&
              this.rqstAmount.equals(other.getRqstAmount()))) &&
            this.validateOnly == other.isValidateOnly();
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Sum of the superclass hash and the field hashes. Null fields add nothing, and overflow
     * wraps.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // Returning 0 cuts a cycle that leads back to this instance.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getFromAcct() != null) {
            _hashCode += getFromAcct().hashCode();
        }
        if (getToAcct() != null) {
            _hashCode += getToAcct().hashCode();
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
        if (getRqstXferDate() != null) {
            _hashCode += getRqstXferDate().hashCode();
        }
        if (getRqstAmount() != null) {
            // BigDecimal's hash depends on scale, so 10.0 and 10.00 hash differently, matching
            // equals, which treats them as different amounts.
            _hashCode += getRqstAmount().hashCode();
        }
        // Adds 1231 when validateOnly is true and 1237 when false. Example: with a superclass hash
        // h and all object fields null, a validate-only request hashes to h + 1231.
        _hashCode += (isValidateOnly() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
