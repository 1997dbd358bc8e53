package com.fenratia.mobile.trade.mutualfundtradeservice.model;

public class ConfirmMFOrderCancelRequest implements java.io.Serializable {
}
