package com.fenratia.mobile.ad.summary.model;

/**
 * Empty request body for the balances call.
 */
public class BalancesRequest {

    public BalancesRequest() {
    }
}
