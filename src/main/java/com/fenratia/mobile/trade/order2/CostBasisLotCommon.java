package com.fenratia.mobile.trade.order2;

public class CostBasisLotCommon implements java.io.Serializable {
}
