package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class FundOrderInput implements java.io.Serializable {
}
