/*
 * Request message naming one account by its brkrAcctId string on top of the Request base. equals
 * and hashCode fold in the base class's state and use per-instance flags, so a re-entrant call on
 * the same object ends early.
 */
package schwab.mobile.account.positionsservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetPositionsRequest
    extends Request
    implements Serializable {

    private java.lang.String brkrAcctId;
    private java.lang.Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    public GetPositionsRequest() {
    }

    public GetPositionsRequest(
        java.lang.String brkrAcctId) {
        // The base class is built through its implicit no-argument constructor, so only brkrAcctId
        // is set here.
        this.brkrAcctId = brkrAcctId;
    }

    /**
     * Gets the brkrAcctId value for this GetPositionsRequest.
     *
     * @return brkrAcctId
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }

    /**
     * Sets the brkrAcctId value for this GetPositionsRequest.
     *
     * @param brkrAcctId
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetPositionsRequest)) return false;
        GetPositionsRequest other = (GetPositionsRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal only when the base class agrees and brkrAcctId is either null on both sides or
        // equal by String.equals; null on one side only gives false.
        _equals = super.equals(obj) &&
            ((this.brkrAcctId == null && other.getBrkrAcctId() == null) ||
                (this.brkrAcctId != null &&
                    this.brkrAcctId.equals(other.getBrkrAcctId())));
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        // The guard makes a nested hashCode call on this instance return 0 instead of recursing;
        // it is cleared before returning.
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
