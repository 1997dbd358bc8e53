package schwab.mobile.account.orderstatusservice;

public class GetOrderDetailsReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private OrderDetail[] orderDetails;

    private java.util.Calendar updateTs;

    public GetOrderDetailsReply() {
    }

    public OrderDetail[] getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetail[] orderDetails) {
        this.orderDetails = orderDetails;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
