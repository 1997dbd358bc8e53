package com.fenratia.mobile.trade.option.model;

public class ConfirmOptionOrderChangeRequest implements java.io.Serializable {
}
