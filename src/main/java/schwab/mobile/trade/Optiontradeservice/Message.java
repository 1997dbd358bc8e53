package schwab.mobile.trade.Optiontradeservice;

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

    public void setType(SeverityLevel type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRefNum() {
        return refNum;
    }

    public void setRefNum(String refNum) {
        this.refNum = refNum;
    }
}
