/*
 * One message with a SeverityLevel, a description and a reference number, set by the full
 * constructor. The no-argument constructor leaves all three null, and equality is object identity.
 */
package schwab.mobile.account.fundstransferservice;

public class Message implements java.io.Serializable {
    private SeverityLevel type;

    private String desc;

    private String refNum;

    public Message() {
    }

    public Message(SeverityLevel type, String desc, String refNum) {
        this.type = type;
        this.desc = desc;
        this.refNum = refNum;
    }

    public SeverityLevel getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getRefNum() {
        return refNum;
    }
}
