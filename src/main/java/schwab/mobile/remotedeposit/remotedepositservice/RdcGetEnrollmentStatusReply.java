/*
 * Reply of the enrollment-status call, describing one client's enrollment for two account groups,
 * bank and brokerage, side by side. It carries image settings (colour, compression, resolution,
 * depth), an enrollment status and a terms-and-conditions status per group, and an array of
 * deposit accounts per group. Values arrive through the full constructor or the setters and are
 * handed back as stored, with no validation or copying. equals and hashCode fold all eleven fields
 * into the base reply's result, guarded against recursion by per-instance markers.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcGetEnrollmentStatusReply  extends schwab.mobile.common.Reply  implements java.io.Serializable {
    /**
     * Plain String compared exactly, so identifiers that differ only in case are distinct.
     */
    private java.lang.String clientId;
    /**
     * Free-form text rather than a typed value, so any string the sender supplies is kept as is.
     */
    private java.lang.String imageColor;
    /**
     * BigDecimal equality also compares scale, so 0.5 and 0.50 are unequal here; their hashes
     * differ too, 31*5+1 = 156 against 31*50+2 = 1552.
     */
    private java.math.BigDecimal imageCompression;
    /**
     * Kept as a String, so the reply does not interpret its units or format, and equality is
     * textual.
     */
    private java.lang.String imageResolution;
    /**
     * Nullable Integer; a missing value never equals a present one, and a missing value adds
     * nothing to the hash.
     */
    private java.lang.Integer imageDepth;
    /**
     * Both groups use the same status type; equals pairs each field only with its same-named
     * counterpart, so a bank status is never matched against the brokerage one.
     */
    private schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus bankEnrollmentStatus;
    private schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus brokerageEnrollmentStatus;
    /**
     * One terms status per group, compared and hashed the same way as the enrollment statuses.
     */
    private schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus bankTermsandConditionsStatus;
    private schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus brokerageTermsandConditionsStatus;
    /**
     * Arrays are held by reference: the constructor and setter keep the caller's array and the
     * getter returns it, so later writes to its elements show up in this reply.
     */
    private schwab.mobile.remotedeposit.remotedepositservice.Account[] bankDepositAccountList;
    private schwab.mobile.remotedeposit.remotedepositservice.Account[] brokerageDepositAccountList;

    public RdcGetEnrollmentStatusReply() {
    }

    /**
     * Passes the error to the base reply first, since the super call must come first, then assigns
     * the eleven fields; any argument may be null.
     */
    public RdcGetEnrollmentStatusReply(
           schwab.mobile.common.Error error,
           java.lang.String clientId,
           java.lang.String imageColor,
           java.math.BigDecimal imageCompression,
           java.lang.String imageResolution,
           java.lang.Integer imageDepth,
           schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus bankEnrollmentStatus,
           schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus brokerageEnrollmentStatus,
           schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus bankTermsandConditionsStatus,
           schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus brokerageTermsandConditionsStatus,
           schwab.mobile.remotedeposit.remotedepositservice.Account[] bankDepositAccountList,
           schwab.mobile.remotedeposit.remotedepositservice.Account[] brokerageDepositAccountList) {
        super(
            error);
        this.clientId = clientId;
        this.imageColor = imageColor;
        this.imageCompression = imageCompression;
        this.imageResolution = imageResolution;
        this.imageDepth = imageDepth;
        this.bankEnrollmentStatus = bankEnrollmentStatus;
        this.brokerageEnrollmentStatus = brokerageEnrollmentStatus;
        this.bankTermsandConditionsStatus = bankTermsandConditionsStatus;
        this.brokerageTermsandConditionsStatus = brokerageTermsandConditionsStatus;
        this.bankDepositAccountList = bankDepositAccountList;
        this.brokerageDepositAccountList = brokerageDepositAccountList;
    }


    /**
     * Gets the clientId value for this RdcGetEnrollmentStatusReply.
     * 
     * @return clientId
     */
    public java.lang.String getClientId() {
        return clientId;
    }


    /**
     * Sets the clientId value for this RdcGetEnrollmentStatusReply.
     * 
     * @param clientId
     */
    public void setClientId(java.lang.String clientId) {
        this.clientId = clientId;
    }


    /**
     * Gets the imageColor value for this RdcGetEnrollmentStatusReply.
     * 
     * @return imageColor
     */
    public java.lang.String getImageColor() {
        return imageColor;
    }


    /**
     * Sets the imageColor value for this RdcGetEnrollmentStatusReply.
     * 
     * @param imageColor
     */
    public void setImageColor(java.lang.String imageColor) {
        // Any string is accepted, including an empty one; comparison is exact and case-sensitive.
        this.imageColor = imageColor;
    }


    /**
     * Gets the imageCompression value for this RdcGetEnrollmentStatusReply.
     * 
     * @return imageCompression
     */
    public java.math.BigDecimal getImageCompression() {
        return imageCompression;
    }


    /**
     * Sets the imageCompression value for this RdcGetEnrollmentStatusReply.
     * 
     * @param imageCompression
     */
    public void setImageCompression(java.math.BigDecimal imageCompression) {
        // Stores the value unchanged, scale included, which matters for equals as noted on the
        // field.
        this.imageCompression = imageCompression;
    }


    /**
     * Gets the imageResolution value for this RdcGetEnrollmentStatusReply.
     * 
     * @return imageResolution
     */
    public java.lang.String getImageResolution() {
        return imageResolution;
    }


    /**
     * Sets the imageResolution value for this RdcGetEnrollmentStatusReply.
     * 
     * @param imageResolution
     */
    public void setImageResolution(java.lang.String imageResolution) {
        this.imageResolution = imageResolution;
    }


    /**
     * Gets the imageDepth value for this RdcGetEnrollmentStatusReply.
     * 
     * @return imageDepth
     */
    public java.lang.Integer getImageDepth() {
        return imageDepth;
    }


    /**
     * Sets the imageDepth value for this RdcGetEnrollmentStatusReply.
     * 
     * @param imageDepth
     */
    public void setImageDepth(java.lang.Integer imageDepth) {
        // Accepts null to mark the depth absent; no range is checked, so zero or negative values
        // are stored as given.
        this.imageDepth = imageDepth;
    }


    /**
     * Gets the bankEnrollmentStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @return bankEnrollmentStatus
     */
    public schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus getBankEnrollmentStatus() {
        return bankEnrollmentStatus;
    }


    /**
     * Sets the bankEnrollmentStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @param bankEnrollmentStatus
     */
    public void setBankEnrollmentStatus(schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus bankEnrollmentStatus) {
        this.bankEnrollmentStatus = bankEnrollmentStatus;
    }


    /**
     * Gets the brokerageEnrollmentStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @return brokerageEnrollmentStatus
     */
    public schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus getBrokerageEnrollmentStatus() {
        return brokerageEnrollmentStatus;
    }


    /**
     * Sets the brokerageEnrollmentStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @param brokerageEnrollmentStatus
     */
    public void setBrokerageEnrollmentStatus(schwab.mobile.remotedeposit.remotedepositservice.MrdcEnrollmentStatus brokerageEnrollmentStatus) {
        this.brokerageEnrollmentStatus = brokerageEnrollmentStatus;
    }


    /**
     * Gets the bankTermsandConditionsStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @return bankTermsandConditionsStatus
     */
    public schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus getBankTermsandConditionsStatus() {
        return bankTermsandConditionsStatus;
    }


    /**
     * Sets the bankTermsandConditionsStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @param bankTermsandConditionsStatus
     */
    public void setBankTermsandConditionsStatus(schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus bankTermsandConditionsStatus) {
        this.bankTermsandConditionsStatus = bankTermsandConditionsStatus;
    }


    /**
     * Gets the brokerageTermsandConditionsStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @return brokerageTermsandConditionsStatus
     */
    public schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus getBrokerageTermsandConditionsStatus() {
        return brokerageTermsandConditionsStatus;
    }


    /**
     * Sets the brokerageTermsandConditionsStatus value for this RdcGetEnrollmentStatusReply.
     * 
     * @param brokerageTermsandConditionsStatus
     */
    public void setBrokerageTermsandConditionsStatus(schwab.mobile.remotedeposit.remotedepositservice.MrdcTermsAndConditionsStatus brokerageTermsandConditionsStatus) {
        this.brokerageTermsandConditionsStatus = brokerageTermsandConditionsStatus;
    }


    /**
     * Gets the bankDepositAccountList value for this RdcGetEnrollmentStatusReply.
     * 
     * @return bankDepositAccountList
     */
    public schwab.mobile.remotedeposit.remotedepositservice.Account[] getBankDepositAccountList() {
        return bankDepositAccountList;
    }


    /**
     * Sets the bankDepositAccountList value for this RdcGetEnrollmentStatusReply.
     * 
     * @param bankDepositAccountList
     */
    public void setBankDepositAccountList(schwab.mobile.remotedeposit.remotedepositservice.Account[] bankDepositAccountList) {
        this.bankDepositAccountList = bankDepositAccountList;
    }


    /**
     * Gets the brokerageDepositAccountList value for this RdcGetEnrollmentStatusReply.
     * 
     * @return brokerageDepositAccountList
     */
    public schwab.mobile.remotedeposit.remotedepositservice.Account[] getBrokerageDepositAccountList() {
        return brokerageDepositAccountList;
    }


    /**
     * Sets the brokerageDepositAccountList value for this RdcGetEnrollmentStatusReply.
     * 
     * @param brokerageDepositAccountList
     */
    public void setBrokerageDepositAccountList(schwab.mobile.remotedeposit.remotedepositservice.Account[] brokerageDepositAccountList) {
        // Passing null clears the brokerage list; a null list then equals only another null list,
        // not an empty one, though both add 0 to the hash.
        this.brokerageDepositAccountList = brokerageDepositAccountList;
    }

    /**
     * Set to the argument while a comparison runs and cleared afterwards; equals is synchronized,
     * so two threads never share this marker on one instance.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcGetEnrollmentStatusReply)) return false;
        // The cast runs only after instanceof succeeds, and instanceof also rejects null, so it
        // cannot fail.
        RdcGetEnrollmentStatusReply other = (RdcGetEnrollmentStatusReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry happens when a field's equals leads back to this instance; answering by
        // identity with the pending argument stops the recursion, giving true only if the nested
        // call compares against the same object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Evaluation short-circuits left to right: the base reply, then the nine scalar fields,
        // then the two arrays, so the first mismatch skips every later comparison, element-wise
        // ones included. Each pair matches when both are null, or when this side is set and its
        // equals accepts the other.
        _equals = super.equals(obj) && 
            ((this.clientId==null && other.getClientId()==null) || 
             (this.clientId!=null &&
              this.clientId.equals(other.getClientId()))) &&
            ((this.imageColor==null && other.getImageColor()==null) || 
             (this.imageColor!=null &&
              this.imageColor.equals(other.getImageColor()))) &&
            ((this.imageCompression==null && other.getImageCompression()==null) || 
             (this.imageCompression!=null &&
              this.imageCompression.equals(other.getImageCompression()))) &&
            ((this.imageResolution==null && other.getImageResolution()==null) || 
             (this.imageResolution!=null &&
              this.imageResolution.equals(other.getImageResolution()))) &&
            ((this.imageDepth==null && other.getImageDepth()==null) || 
             (this.imageDepth!=null &&
              this.imageDepth.equals(other.getImageDepth()))) &&
            ((this.bankEnrollmentStatus==null && other.getBankEnrollmentStatus()==null) || 
             (this.bankEnrollmentStatus!=null &&
              this.bankEnrollmentStatus.equals(other.getBankEnrollmentStatus()))) &&
            ((this.brokerageEnrollmentStatus==null && other.getBrokerageEnrollmentStatus()==null) || 
             (this.brokerageEnrollmentStatus!=null &&
              this.brokerageEnrollmentStatus.equals(other.getBrokerageEnrollmentStatus()))) &&
            ((this.bankTermsandConditionsStatus==null && other.getBankTermsandConditionsStatus()==null) || 
             (this.bankTermsandConditionsStatus!=null &&
              this.bankTermsandConditionsStatus.equals(other.getBankTermsandConditionsStatus()))) &&
            ((this.brokerageTermsandConditionsStatus==null && other.getBrokerageTermsandConditionsStatus()==null) || 
             (this.brokerageTermsandConditionsStatus!=null &&
              this.brokerageTermsandConditionsStatus.equals(other.getBrokerageTermsandConditionsStatus()))) &&
            ((this.bankDepositAccountList==null && other.getBankDepositAccountList()==null) || 
             (this.bankDepositAccountList!=null &&
              java.util.Arrays.equals(this.bankDepositAccountList, other.getBankDepositAccountList()))) &&
            ((this.brokerageDepositAccountList==null && other.getBrokerageDepositAccountList()==null) || 
             (this.brokerageDepositAccountList!=null &&
              java.util.Arrays.equals(this.brokerageDepositAccountList, other.getBrokerageDepositAccountList())));
        // Clearing the marker re-arms the guard for the next top-level comparison.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call while the hash is being built returns 0, so a cycle through a field back
        // to this reply contributes nothing instead of overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The running sum may overflow int; Java wraps it silently, which still yields a
        // consistent hash.
        int _hashCode = super.hashCode();
        // Each non-null field adds its own hash; a null field adds 0, the same as a field whose
        // hash happens to be 0.
        if (getClientId() != null) {
            _hashCode += getClientId().hashCode();
        }
        if (getImageColor() != null) {
            _hashCode += getImageColor().hashCode();
        }
        if (getImageCompression() != null) {
            _hashCode += getImageCompression().hashCode();
        }
        if (getImageResolution() != null) {
            _hashCode += getImageResolution().hashCode();
        }
        if (getImageDepth() != null) {
            _hashCode += getImageDepth().hashCode();
        }
        if (getBankEnrollmentStatus() != null) {
            _hashCode += getBankEnrollmentStatus().hashCode();
        }
        if (getBrokerageEnrollmentStatus() != null) {
            _hashCode += getBrokerageEnrollmentStatus().hashCode();
        }
        if (getBankTermsandConditionsStatus() != null) {
            _hashCode += getBankTermsandConditionsStatus().hashCode();
        }
        if (getBrokerageTermsandConditionsStatus() != null) {
            _hashCode += getBrokerageTermsandConditionsStatus().hashCode();
        }
        // Walks the list with reflective Array access, adding each non-null element's hash and
        // skipping elements that are themselves arrays; a null or empty list adds nothing.
        if (getBankDepositAccountList() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBankDepositAccountList());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getBankDepositAccountList(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing as the bank list; because addition ignores position, moving an account from
        // one list to the other leaves the total unchanged, while equals then reports a mismatch.
        if (getBrokerageDepositAccountList() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBrokerageDepositAccountList());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getBrokerageDepositAccountList(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Resets the flag so the next call recomputes from scratch; no hash is cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
