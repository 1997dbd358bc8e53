package com.fenratia.mobile.trade.order.dto;

public class AcctSymbolPositionRequest implements java.io.Serializable {
}
