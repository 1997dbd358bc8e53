/*
 * Pairs one brokerage account id with that account's full balances reply, and serves as an element
 * of the multi-account reply array. Its only superclass is Object, so equals and hashCode cover
 * just these two fields, with the same re-entry guards as the request and reply classes.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

public class GetBrkrMultiAcctBalancesReply1 implements Serializable
{
    public GetBrkrMultiAcctBalancesReply1() {
    }

    public GetBrkrMultiAcctBalancesReply1(
           java.lang.String brkrAcctId,
           GetBrkrBalancesReply reply) {
        this.brkrAcctId = brkrAcctId;
        this.reply = reply;
    }


    /**
     * Gets the brkrAcctId value for this GetBrkrMultiAcctBalancesReply1.
     *
     * @return brkrAcctId
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }


    /**
     * Sets the brkrAcctId value for this GetBrkrMultiAcctBalancesReply1.
     *
     * @param brkrAcctId
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }


    /**
     * Gets the reply value for this GetBrkrMultiAcctBalancesReply1.
     *
     * @return reply
     */
    public GetBrkrBalancesReply getReply() {
        return reply;
    }


    /**
     * Sets the reply value for this GetBrkrMultiAcctBalancesReply1.
     *
     * @param reply
     */
    public void setReply(GetBrkrBalancesReply reply) {
        this.reply = reply;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrMultiAcctBalancesReply1)) return false;
        GetBrkrMultiAcctBalancesReply1 other = (GetBrkrMultiAcctBalancesReply1) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // There is no super.equals call here: the superclass is Object, whose equals tests
        // identity and would make distinct pairs with the same content unequal.
        _equals = 
            ((this.brkrAcctId==null && other.getBrkrAcctId()==null) || 
             (this.brkrAcctId!=null &&
              this.brkrAcctId.equals(other.getBrkrAcctId()))) &&
            ((this.reply==null && other.getReply()==null) || 
             (this.reply!=null &&
              this.reply.equals(other.getReply())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 instead of a superclass hash, so a pair with both fields null hashes to 1.
        int _hashCode = 1;
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        if (getReply() != null) {
            // Delegates to the nested reply's hashCode, which sums its own fields. If that graph
            // ever led back to this pair, this object's flag would make the inner call return 0
            // rather than recurse.
            _hashCode += getReply().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private java.lang.String brkrAcctId;
    private GetBrkrBalancesReply reply;

}
