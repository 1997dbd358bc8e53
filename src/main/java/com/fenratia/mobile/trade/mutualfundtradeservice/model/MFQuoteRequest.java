package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class MFQuoteRequest implements java.io.Serializable {
}
