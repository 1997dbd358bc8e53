package com.fenratia.mobile.trade.model;

/**
 * Option type.
 */
public enum OptionType
{
	/**
	 * C and P name call and put.
	 */
	C, P;
}
