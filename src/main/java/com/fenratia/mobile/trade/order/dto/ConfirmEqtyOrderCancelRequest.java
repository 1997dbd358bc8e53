package com.fenratia.mobile.trade.order.dto;

public class ConfirmEqtyOrderCancelRequest implements java.io.Serializable {
}
