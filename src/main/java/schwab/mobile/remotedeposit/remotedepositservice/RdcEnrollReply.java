/*
 * Carries the result of the enroll call and adds no fields to the base reply; equals and hashCode
 * defer to the base class, and per-instance markers stop endless recursion when an object graph
 * loops back.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcEnrollReply  extends schwab.mobile.common.Reply  implements java.io.Serializable {
    public RdcEnrollReply() {
    }

    public RdcEnrollReply(
           schwab.mobile.common.Error error) {
        super(
            error);
    }


    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RdcEnrollReply)) return false;
        RdcEnrollReply other = (RdcEnrollReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means this instance is already mid-comparison, so a re-entered call
        // answers by identity with the pending argument instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj);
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
        __hashCodeCalc = false;
        return _hashCode;
    }

}
