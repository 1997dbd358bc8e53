/*
 * Reply holding only an update timestamp beside the base Reply's error. equals and hashCode follow
 * the same guarded, null-aware pattern as the other messages in this package.
 */
package schwab.mobile.account.positionsservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class GetPositionsSummaryReply
    extends Reply
    implements Serializable {
    private java.util.Calendar updateTs;
    private java.lang.Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    public GetPositionsSummaryReply() {
    }

    public GetPositionsSummaryReply(
        schwab.mobile.common.Error error,
        java.util.Calendar updateTs) {
        // The error goes to the Reply constructor, so base-class state takes part in equals and
        // hashCode through the super calls.
        super(error);
        this.updateTs = updateTs;
    }


    /**
     * Gets the updateTs value for this GetPositionsSummaryReply.
     *
     * @return updateTs
     */
    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }


    /**
     * Sets the updateTs value for this GetPositionsSummaryReply.
     *
     * @param updateTs
     */
    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetPositionsSummaryReply)) return false;
        GetPositionsSummaryReply other = (GetPositionsSummaryReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals compares both the instant and the calendar's settings, such as time
        // zone, so the same moment held in two different zones makes the replies unequal.
        _equals = super.equals(obj) &&
            ((this.updateTs == null && other.getUpdateTs() == null) ||
                (this.updateTs != null &&
                    this.updateTs.equals(other.getUpdateTs())));
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the base hash and adds the timestamp's hash only when it is set; an unset
        // timestamp adds nothing.
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
