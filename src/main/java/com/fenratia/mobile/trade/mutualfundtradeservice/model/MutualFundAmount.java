package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class MutualFundAmount implements java.io.Serializable {
}
