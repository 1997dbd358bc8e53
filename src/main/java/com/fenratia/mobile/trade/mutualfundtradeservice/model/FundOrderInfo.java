package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class FundOrderInfo implements java.io.Serializable {
}
