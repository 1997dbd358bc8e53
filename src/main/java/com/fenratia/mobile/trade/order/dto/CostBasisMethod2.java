package com.fenratia.mobile.trade.order.dto;

public class CostBasisMethod2 implements java.io.Serializable {
}
