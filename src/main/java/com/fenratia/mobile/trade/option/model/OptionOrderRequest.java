package com.fenratia.mobile.trade.option.model;

public class OptionOrderRequest implements java.io.Serializable {
}
