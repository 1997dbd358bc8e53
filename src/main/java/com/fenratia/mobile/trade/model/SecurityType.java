/*
 * Separates equity securities from options as two constants.
 */
package com.fenratia.mobile.trade.model;

/**
 * Security sub-types.
 */
public enum SecurityType
{
	Equity, Option;
}
