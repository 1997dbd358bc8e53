/*
 * Names the validation codes twice: once as int constants and once as an enum.
 */
package com.fenratia.mobile.trade.multileg.domain;

public class ValidationType {
	
	/**
	 * Set to -1 here, while the enum's All comes last and has ordinal 12, so the two forms of All
	 * do not share a number.
	 */
	public static final int All = -1;
	public static final int SymbolNotSelected = 0;
	public static final int StrategyNotSelected = 1;
	public static final int LegSymbolNotSelected = 2;
	public static final int LegActionNotSelected = 3;
	public static final int LegQuantityNotEntered = 4;
	public static final int OrderTypeNotSelected = 5;
	public static final int OrderTypeValue1NotEntered = 6;
	public static final int OrderTypeValue2NotEntered = 7;
	public static final int OrderTimingNotSelected = 8;
	public static final int MinimumQuantityValueNotEntered = 9;
	public static final int CbmSpecifyLotsReset = 10;
	public static final int AccountNotEligibleForTrading = 11;
	
	/**
	 * For the first twelve entries the ordinals match the int constants; OrderTimingNotSelected,
	 * for example, has ordinal 8 and its constant is 8. Reordering these entries breaks that
	 * match.
	 */
	public enum ValidationTypeEnum {
		SymbolNotSelected,
		StrategyNotSelected,
		LegSymbolNotSelected,
		LegActionNotSelected,
		LegQuantityNotEntered,
		OrderTypeNotSelected,
		OrderTypeValue1NotEntered,
		OrderTypeValue2NotEntered,
		OrderTimingNotSelected,
		MinimumQuantityValueNotEntered,
		CbmSpecifyLotsReset,
		AccountNotEligibleForTrading,
		All
	}	
}
