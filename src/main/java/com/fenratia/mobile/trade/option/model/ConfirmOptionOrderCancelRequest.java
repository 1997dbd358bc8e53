package com.fenratia.mobile.trade.option.model;

public class ConfirmOptionOrderCancelRequest implements java.io.Serializable {
}
