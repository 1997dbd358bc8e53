package com.fenratia.mobile.trade.option.model;

public class CancelOptionOrderRequest implements java.io.Serializable {
}
