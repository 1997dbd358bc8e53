package com.fenratia.mobile.trade.order.dto;

public class CostBasisLotDetail implements java.io.Serializable {
}
