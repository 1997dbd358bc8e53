/*
 * Carries the outcome of a transfer: an error handed to Reply, the date the transfer took effect,
 * and an array of messages. equals and hashCode fold in the Reply result first, then these two
 * fields. Each sets a per-instance flag while it runs, so a cyclic object graph that reaches this
 * instance again ends instead of recursing; synchronized keeps threads from sharing that flag.
 */
package schwab.mobile.account.fundstransferservice;

import java.io.Serializable;
import java.util.Calendar;

import schwab.mobile.common.Reply;

/**
 * TransferReply class
 */
public class TransferReply  extends Reply implements Serializable {
    private Calendar actualXferDate;
    private Message[] messages;

    /**
     * Holds the object being compared while equals runs; a nested call on this instance then
     * answers by identity alone.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Set while hashCode runs; a nested call on this instance returns 0.
     */
    private boolean __hashCodeCalc = false;

    public TransferReply() {
    }

    public TransferReply (
           schwab.mobile.common.Error err,
           Calendar actualXferDate,
           Message[] messages) {
           // Passing the error to Reply makes its fields count in equals and hashCode through the
           // super calls.
           super(err);
           this.actualXferDate = actualXferDate;
           this.messages = messages;
    }

    /**
     * Gets the actualXferDate value for this TransferReply.
     * 
     * @return actualXferDate
     */
    public Calendar getActualXferDate() {
        return actualXferDate;
    }


    /**
     * Sets the actualXferDate value for this TransferReply.
     * 
     * @param actualXferDate
     */
    public void setActualXferDate(Calendar actualXferDate) {
        this.actualXferDate = actualXferDate;
    }


    /**
     * Gets the messages value for this TransferReply.
     * 
     * @return messages
     */
    public Message[] getMessages() {
        return messages;
    }


    /**
     * Sets the messages value for this TransferReply.
     * 
     * @param messages
     */
    public void setMessages(Message[] messages) {
        this.messages = messages;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TransferReply)) return false;
        TransferReply other = (TransferReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals compares messages entry by entry, so two distinct arrays with equal
        // entries in the same order match.
        _equals = super.equals(obj) && 
            ((this.actualXferDate==null && other.getActualXferDate()==null) || 
             (this.actualXferDate!=null &&
              this.actualXferDate.equals(other.getActualXferDate()))) &&
            ((this.messages==null && other.getMessages()==null) || 
             (this.messages!=null &&
              java.util.Arrays.equals(this.messages, other.getMessages())));
        // Cleared so the next top-level comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Hashes are summed: a super hash of 10, a null date and messages [hash 5, null] give 15.
        int _hashCode = super.hashCode();
        if (getActualXferDate() != null) {
            _hashCode += getActualXferDate().hashCode();
        }
        if (getMessages() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMessages());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMessages(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
