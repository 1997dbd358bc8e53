/*
 * One message carried in MF requests and replies: a SeverityLevel type, desc text, msgId, applCd
 * and refNum, all set by the five-argument constructor. Getters exist for every field except
 * refNum.
 */
package schwab.mobile.trade.MFtradeservice;

public class MFMessage implements java.io.Serializable {
    private SeverityLevel type;

    private String desc;

    private String msgId;

    private String applCd;

    private String refNum;

    public MFMessage() {
    }

    public MFMessage(SeverityLevel type, String desc, String msgId, String applCd, String refNum) {
        this.type = type;
        this.desc = desc;
        this.msgId = msgId;
        this.applCd = applCd;
        this.refNum = refNum;
    }

    public SeverityLevel getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getApplCd() {
        return applCd;
    }
}
