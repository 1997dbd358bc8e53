/*
 * Reply subtype holding an array of OrderDetail entries and an update timestamp, both null by
 * default.
 */
package schwab.mobile.account.orderstatusservice;

public class GetOrderDetailsReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private OrderDetail[] orderDetails;

    private java.util.Calendar updateTs;

    public GetOrderDetailsReply() {
    }
}
