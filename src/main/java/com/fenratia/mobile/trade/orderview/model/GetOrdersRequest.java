package com.fenratia.mobile.trade.orderview.model;

public class GetOrdersRequest implements java.io.Serializable {
}
