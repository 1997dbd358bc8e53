/*
 * Enumerates the kinds of ticket selection, plus a plain refresh.
 */
package com.fenratia.mobile.trade.model;

public enum SelectionType
{
	AccountSel,
	SymbolSel,
	StrategySel,
	ActionSel,
	OrderTypeSel,
	Refresh;
}
