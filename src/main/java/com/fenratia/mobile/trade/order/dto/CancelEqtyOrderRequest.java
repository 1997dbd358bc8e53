package com.fenratia.mobile.trade.order.dto;

public class CancelEqtyOrderRequest implements java.io.Serializable {
}
