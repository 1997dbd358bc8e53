package com.fenratia.mobile.trade.model;

/**
 * The degree of 'moneyness' of an option.
 */
public enum OptionMoneyness {
	/**
	 * Default to unknown state
	 */
	Undefined,
	/**
	 * Undefined comes first; reordering these constants changes each ordinal() value.
	 */
	AtTheMoney,
	NearTheMoney,
	AboveTheMoney,
	BelowTheMoney,
	RelativeInterval
}
