package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class CancelMFOrderRequest implements java.io.Serializable {
}
