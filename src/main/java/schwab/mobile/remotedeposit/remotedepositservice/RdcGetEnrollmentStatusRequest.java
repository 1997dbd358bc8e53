/*
 * Request for enrollment status, carrying a single nullable Integer time-zone offset on top of the
 * base request. equals and hashCode extend the base versions with that one field, guarded against
 * recursive calls on the same instance.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcGetEnrollmentStatusRequest  extends schwab.mobile.common.Request  implements java.io.Serializable {
    public RdcGetEnrollmentStatusRequest() {
    }

    public RdcGetEnrollmentStatusRequest(
           java.lang.Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }


    /**
     * No unit or range is enforced; any Integer, or null, is stored and compared as given.
     */
    private java.lang.Integer timeZoneOffset;

    /**
     * Gets the timeZoneOffset value for this RdcGetEnrollmentStatusRequest.
     * 
     * @return timeZoneOffset
     */
    public java.lang.Integer getTimeZoneOffset() {
        return timeZoneOffset;
    }


    /**
     * Sets the timeZoneOffset value for this RdcGetEnrollmentStatusRequest.
     * 
     * @param timeZoneOffset
     */
    public void setTimeZoneOffset(java.lang.Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcGetEnrollmentStatusRequest)) return false;
        RdcGetEnrollmentStatusRequest other = (RdcGetEnrollmentStatusRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // With offset 60 on both sides the field clause is true; with 60 against null it is false,
        // because Integer.equals rejects null and the both-null branch needs both missing.
        _equals = super.equals(obj) && 
            ((this.timeZoneOffset==null && other.getTimeZoneOffset()==null) || 
             (this.timeZoneOffset!=null &&
              this.timeZoneOffset.equals(other.getTimeZoneOffset())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // Integer.hashCode is the value itself, so an offset of 60 adds exactly 60 to the base
        // hash.
        if (getTimeZoneOffset() != null) {
            _hashCode += getTimeZoneOffset().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
