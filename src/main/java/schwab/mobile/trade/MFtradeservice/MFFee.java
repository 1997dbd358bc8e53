/*
 * Pairs a fee description with its BigDecimal amount; it has no getters.
 */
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
}
