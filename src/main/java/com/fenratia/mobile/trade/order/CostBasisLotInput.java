package com.fenratia.mobile.trade.order;

public class CostBasisLotInput implements java.io.Serializable {
}
