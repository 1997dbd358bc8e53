package com.fenratia.mobile.trade.option.model;

public class ConfirmOptionOrderRequest implements java.io.Serializable {
}
