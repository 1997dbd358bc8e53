package schwab.mobile.account.positionsservice;

/**
 * One brokerage account ID paired with the positions reply for that account.
 */
public class GetMultipleAccountPositionsReply1 implements java.io.Serializable {

    /**
     * The reference to brokerage acount ID
     */
    private java.lang.String brkrAcctId;

    /**
     * The reference to reply
     */
    private schwab.mobile.account.positionsservice.GetPositionsReply reply;

    /** This field is to save the value of equal object. */
    private Object __equalsCalc = null;

    /**
     * This field is to save the value for hashcode checkup for this object.
     */
    private boolean __hashCodeCalc = false;

    /**
     * The Constructor.
     * 
     */
    public GetMultipleAccountPositionsReply1() {
        super();
    }

    /**
     * The constructor of the class.
     * 
     */
    public GetMultipleAccountPositionsReply1(
            java.lang.String brkrAcctId,
            schwab.mobile.account.positionsservice.GetPositionsReply reply) {
        // Both values are stored by reference.
        this.brkrAcctId = brkrAcctId;
        this.reply = reply;
    }

    /**
     * @see java.lang.Object#equals(Object).
     * 
     */
    public synchronized boolean equals(Object obj) {

        if (!(obj instanceof GetMultipleAccountPositionsReply1))
            return false;

        GetMultipleAccountPositionsReply1 other = (GetMultipleAccountPositionsReply1) obj;

        if (obj == null)
            return false;

        if (this == obj) {
            return true;
        }

        // A nested call made during this comparison returns true only for the object already being
        // compared, which ends cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        // The ID and the reply must each be both null or equal. The reply is compared with its own
        // equals.
        boolean equal = true && (this.brkrAcctId == null && other.getBrkrAcctId() == null || (this.brkrAcctId != null && this.brkrAcctId
                .equals(other.getBrkrAcctId())))
                && (this.reply == null && other.getReply() == null || (this.reply != null && this.reply.equals(other
                        .getReply())));

        __equalsCalc = null;
        return equal;

    }

    /**
     * get the value of BRKRACCTID.
     * 
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }

    /**
     * Get the positions reply
     * 
     * @return the reply
     */
    public schwab.mobile.account.positionsservice.GetPositionsReply getReply() {
        return reply;
    }

    /**
     * @see java.lang.Object#hashCode().
     * 
     */
    public synchronized int hashCode() {
        // A nested call during this calculation returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }

        __hashCodeCalc = true;

        // Starts at 1 and adds each non-null field's hash. With both fields null the result is 1.
        // Overflow wraps silently.
        int code = 1;

        if (getBrkrAcctId() != null) {
            code += getBrkrAcctId().hashCode();
        }
        if (getReply() != null) {
            code += getReply().hashCode();
        }

        __hashCodeCalc = false;
        return code;
    }

    /**
     * Set the value to brkrAcctId.
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    /**
     * set the value of reply
     * 
     * @param reply
     *            the reply to set
     */
    public void setReply(schwab.mobile.account.positionsservice.GetPositionsReply reply) {
        this.reply = reply;
    }

}
