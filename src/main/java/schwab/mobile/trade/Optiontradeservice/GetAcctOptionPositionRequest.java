package schwab.mobile.trade.Optiontradeservice;

public class GetAcctOptionPositionRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String[] optionPositionSelectors;

    public GetAcctOptionPositionRequest() {
    }

    public GetAcctOptionPositionRequest(String brkrAcctId, String[] optionPositionSelectors) {
        this.brkrAcctId = brkrAcctId;
        this.optionPositionSelectors = optionPositionSelectors;
    }

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public String[] getOptionPositionSelectors() {
        return optionPositionSelectors;
    }

    public void setOptionPositionSelectors(String[] optionPositionSelectors) {
        this.optionPositionSelectors = optionPositionSelectors;
    }
}
