package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class PlaceMFOrderRequest implements java.io.Serializable {
}
