/*
 * Holds one order's detail as Gson reads it from a service response, adding fields and helpers on
 * top of OrderDetail. Most flags arrive as ints and are read through is-methods that treat only 1
 * as true, so 0, 2 or any other value reads as false. Price and quantity text is kept as sent and
 * turned into BigDecimal on demand through the inherited parseAmount. Several getters forward to
 * inherited accessors under other names, and getTimestamp reformats the inherited order time for
 * display.
 */
package com.fenratia.mobile.trade.order2;

import com.fenratia.mobile.activity.trade.OrderDisplayText;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderDetail2 extends OrderDetail implements Serializable {

	/**
	 * Fixed so that serialized instances stay loadable; changing it makes forms serialized earlier
	 * fail to read back.
	 */
	private static final long serialVersionUID = -619248898128574717L;

	/**
	 * Gson fills this and the other annotated fields by key name; only the fields with a setter
	 * below can change after parsing.
	 */
	@SerializedName("canShowCBM")
	private int canShowCbm;
	
	@SerializedName("canChgCBM")
	private int canChangeCbm;
	
	@SerializedName("DefaultCBMethod")
	private SymbolLots defaultCbMethod;

	@SerializedName("CBMethod")
	private SymbolLots cbMethod;
	
	@SerializedName("partiallySettledInd")
	private int partiallySettledInd;
	
	@SerializedName("PreCBMSelectionWarningMessage")
	private String preCbmWarningMessage;

	/*
	 * Specific to this class
	 */
	@SerializedName("oEvents")
	private OrderFill[] events;

	@SerializedName("minFaceValue")
	private String minFaceValue;

	@SerializedName("sym")
	private String symbol;

	@SerializedName("ItemIssueId")
	private long itemIssueId;

	@SerializedName("PositionInd")
	private int positionInd;

	@SerializedName("divReinvest")
	private int divReinvest;

	@SerializedName("divReInvInd")
	private int divReinvestInd;

	@SerializedName("capgainReinvest")
	private int capGainReinvest;

	@SerializedName("capgainReinvestInd")
	private int capGainReinvestInd;

	@SerializedName("allOrNone")
	private int allOrNone;

	@SerializedName("allOrNoneInd")
	private int allOrNoneInd;

	@SerializedName("dnr")
	private int dnr;

	@SerializedName("dnrInd")
	private int dnrInd;

	@SerializedName("limitPrice")
	private String limitPrice;

	@SerializedName("stopPrice")
	private String stopPrice;

	@SerializedName("minQty")
	private String minQty;

	@SerializedName("minQtyInd")
	private int minQtyInd;

	@SerializedName("chgInd")
	private int chgInd;

	@SerializedName("cxlInd")
	private int cxlInd;

	@SerializedName("resubInd")
	private int resubInd;

	@SerializedName("ratioInd")
	private int ratioInd;

	@SerializedName("chgInstInd")
	private int chgInstInd;

	@SerializedName("resubInstInd")
	private int resubInstInd;

	/**
	 * Returns the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String val) {
		symbol = val;
	}

	public boolean isDivReinvest() {
		return divReinvest == 1;
	}

	public boolean isDivReinvestInd() {
		return divReinvestInd == 1;
	}

	public boolean isCapGainReinvest() {
		return capGainReinvest == 1;
	}

	public boolean isCapGainReinvestInd() {
		return capGainReinvestInd == 1;
	}

	public boolean isAllOrNone() {
		return allOrNone == 1;
	}

	public boolean isAllOrNoneInd() {
		return allOrNoneInd == 1;
	}

	public void setAllOrNone(boolean val) {
		allOrNone = val ? 1 : 0;
	}

	/**
	 * Stores the raw value with no mapping, so a value such as 2 reads back as false from
	 * isAllOrNone, while setAllOrNone only ever writes 1 or 0.
	 */
	public void setAllOrNoneInt(int val) {
		allOrNone = val;
	}

	public boolean isDnr() {
		return dnr == 1;
	}

	public boolean isDnrInd() {
		return dnrInd == 1;
	}

	public String getLimitPrice() {
		return limitPrice;
	}

	public BigDecimal getLimitPriceAmount() {
		return parseAmount(limitPrice);
	}

	public String getStopPrice() {
		return stopPrice;
	}
	
	public BigDecimal getStopPriceAmount() {
		return parseAmount(stopPrice);
	}

	public String getMinQty() {
		return minQty;
	}
	
	public BigDecimal getMinQtyAmount() {
		return parseAmount(minQty);
	}

	/**
	 * True only when the indicator is 1 and the text is present; getMinQty and getMinQtyAmount
	 * ignore the indicator and use whatever text is held.
	 */
	public boolean hasMinQty() {
		return (minQtyInd == 1) && (minQty != null);
	}

	public String getMinFaceValue() {
		return minFaceValue;
	}

	/**
	 * Returns the held array itself, so a caller's changes show in this object; it stays null when
	 * the response has no oEvents key.
	 */
	public OrderFill[] getEvents() {
		return events;
	}

	public boolean isChgInd() {
		return chgInd == 1;
	}

	public boolean isCxlInd() {
		return cxlInd == 1;
	}

	public boolean isResubInd() {
		return resubInd == 1;
	}

	public boolean isChgInstInd() {
		return chgInstInd == 1;
	}

	public boolean isResubInstInd() {
		return resubInstInd == 1;
	}

	/**
	 * Splits the change-instruction flag by security type: with the flag set, a secType of 3 makes
	 * isChgInstSpecial true and this false, and any other secType does the reverse, so at most one
	 * of the two is true.
	 */
	public boolean isChgInstEligible() {
		return isChgInstInd() && (getSecType() != 3);
	}

	public boolean isChgInstSpecial() {
		return isChgInstInd() && (getSecType() == 3);
	}

	public boolean isResubInstEligible() {
		return isResubInstInd() && (getSecType() != 3);
	}

	public SymbolLots getCbMethod() {
		return cbMethod;
	}

	public void setCbMethod(SymbolLots cbMethod) {
		this.cbMethod = cbMethod;
	}

	public long getItemIssueId() {
		return itemIssueId;
	}

	public void setItemIssueId(long itemIssueId) {
		this.itemIssueId = itemIssueId;
	}

	public boolean isCanShowCbm() {
		return canShowCbm == 1;
	}

	public boolean isCanChangeCbm() {
		return canChangeCbm == 1;
	}

	public SymbolLots getDefaultCbMethod() {
		return defaultCbMethod;
	}

	public boolean isPartiallySettled() {
		return (partiallySettledInd == 1);
	}

	public String getPreCbmWarningMessage() {
		return preCbmWarningMessage;
	}

	public int getPositionInd() {
		return positionInd;
	}

	/**
	 * This and getOriginalOrderQuantity both return the inherited getOQty value, so they always
	 * agree.
	 */
	public String getQuantity() {
		return getOQty();
	}

	public String getOriginalOrderQuantity() {
		return getOQty();
	}

	/**
	 * The ticket that enters this kind of order: 0 equity, 1 option, 2 mutual fund (raw secType).
	 */
	public int getOrderEntryType() {
		// Maps secType 2 to 2 and 1 to 1; every other value, such as 3 or -1, falls to 0.
		return getSecType() == 2 ? 2 : getSecType() == 1 ? 1 : 0;
	}

	public boolean isMultileg() {
		return hasMultipleLegs();
	}

	public boolean isMutualFund() {
		return hasMutExDet();
	}

	public OrderLeg getMutualFundLeg() {
		return getMutExDet();
	}

	public int getOrderType() {
		return getOoType();
	}

	public int getTimeInForce() {
		return getOrigOTiming();
	}

	public String getTiming() {
		return getTimLong();
	}

	/**
	 * The order time arrives as a trade-path date literal (/Date(ms-0500)/); it is shown in the
	 * order display form. Any other text is shown as given.
	 */
	public String getTimestamp() {
		// Only text starting with the date-literal prefix is parsed; other text skips the parse
		// and comes back unchanged, and a null order time returns null.
		String time = getOrderTime();
		return (time != null && time.startsWith("/Date(")) ? OrderDisplayText.formatCalendar(
				new CalendarAdapter().deserializeCalendar(new JsonPrimitive(time), null, null)) : time;
	}
}
