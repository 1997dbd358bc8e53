package com.fenratia.mobile.trade.model;

/**
 * Order action transaction types.
 */
public enum OrderAction2
{
	// Common actions
	Buy, Sell, SellShort,

	// Option actions
	BTO, BTC, STO, STC;
}
