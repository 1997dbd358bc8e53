package schwab.mobile.trade.MFtradeservice;

public class MFFee implements java.io.Serializable {
    private String desc;

    private java.math.BigDecimal amount;

    public MFFee() {
    }

    public MFFee(String desc, java.math.BigDecimal amount) {
        this.desc = desc;
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }
}
