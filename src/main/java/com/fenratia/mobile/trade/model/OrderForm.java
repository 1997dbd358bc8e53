package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.action.ActionItem;

import java.util.Calendar;

/**
 * An complete order form (used to receive OrderForm from the server)
 * 
 */
public class OrderForm {

	/**
	 * Each field maps to the JSON key in its SerializedName. Renaming a field is harmless, but
	 * changing a key string stops that value from being read. Gson leaves any key absent from the
	 * response as null, so every array and object here may be null.
	 */
	@SerializedName("account")
	private AccountInfo account;
	@SerializedName("orderId")
	private String orderId;
	@SerializedName("orderIds")
	private String[] orderIds;
	/**
	 * Boxed Boolean so that a missing key stays null rather than false. The getter turns null into
	 * false.
	 */
	@SerializedName("canShowOptionalOrderInstructions")
	private Boolean canShowOptionalOrderInstructions;
	@SerializedName("orderTimings")
	private OrderTiming[] orderTimings;
	@SerializedName("orderTypes")
	private OrderType2[] orderTypes;
	@SerializedName("strategies")
	private Strategy2[] strategies;
	@SerializedName("symbolPicker")
	private OptionRootList symbolPicker;
	@SerializedName("tradeTicket")
	private TradeOrder tradeTicket;
	@SerializedName("updatedTs")
	private Calendar updatedTs;
	@SerializedName("infrastructureMessages")
	private InfrastructureMessage[] infrastructureMessages;

	@SerializedName("cbMethods")
	private ActionItem[] cbMethods;

	/**
	 * @return the symbolPicker
	 */
	public OptionRootList getSymbolPicker() {
		return symbolPicker;
	}

	/**
	 * @param symbolPicker the symbolPicker to set
	 */
	public void setSymbolPicker(OptionRootList symbolPicker) {
		this.symbolPicker = symbolPicker;
	}

	/**
	 * @return the account
	 */
	public AccountInfo getAccount() {
		return account;
	}

	/**
	 * @param account
	 *            the account to set
	 */
	public void setAccount(AccountInfo account) {
		this.account = account;
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return the orderIds
	 */
	public String[] getOrderIds() {
		// Returns the array itself, not a copy, so edits by a caller change this form. The other
		// array getters behave the same way.
		return orderIds;
	}

	/**
	 * @param orderIds
	 *            the orderIds to set
	 */
	public void setOrderIds(String[] orderIds) {
		this.orderIds = orderIds;
	}

	/**
	 * @return the strategies
	 */
	public Strategy2[] getStrategies() {
		return strategies;
	}

	/**
	 * @param strategies
	 *            the strategies to set
	 */
	public void setStrategies(Strategy2[] strategies) {
		this.strategies = strategies;
	}

	/**
	 * @return the canShowOptionalOrderInstructions
	 */
	public boolean isCanShowOptionalOrderInstructions() {
		// A null flag reads as false, so callers always get a plain boolean.
		return canShowOptionalOrderInstructions != null ? canShowOptionalOrderInstructions.booleanValue() : false;
	}

	/**
	 * @param canShowOptionalOrderInstructions
	 *            the canShowOptionalOrderInstructions to set
	 */
	public void setCanShowOptionalOrderInstructions(boolean canShowOptionalOrderInstructions) {
		// Autoboxed on set, so after any call to this setter the field is never null.
		this.canShowOptionalOrderInstructions = canShowOptionalOrderInstructions;
	}

	/**
	 * @return the orderTypes
	 */
	public OrderType2[] getOrderTypes() {
		return orderTypes;
	}

	/**
	 * @param orderTypes
	 *            the orderTypes to set
	 */
	public void setOrderTypes(OrderType2[] orderTypes) {
		this.orderTypes = orderTypes;
	}

	/**
	 * @return the orderTimings
	 */
	public OrderTiming[] getOrderTimings() {
		return orderTimings;
	}

	/**
	 * @param orderTimings
	 *            the orderTimings to set
	 */
	public void setOrderTimings(OrderTiming[] orderTimings) {
		this.orderTimings = orderTimings;
	}

	/**
	 * @return the tradeTicket
	 */
	public TradeOrder getTradeTicket() {
		return tradeTicket;
	}

	/**
	 * @param tradeTicket
	 *            the tradeTicket to set
	 */
	public void setTradeTicket(TradeOrder tradeTicket) {
		this.tradeTicket = tradeTicket;
	}

	/**
	 * @return the infrastructureMessages
	 */
	public InfrastructureMessage[] getInfrastructureMessages() {
		return infrastructureMessages;
	}

	/**
	 * @param infrastructureMessages
	 *            the infrastructureMessages to set
	 */
	public void setInfrastructureMessages(InfrastructureMessage[] infrastructureMessages) {
		this.infrastructureMessages = infrastructureMessages;
	}

	/**
	 * @return the cbMethods
	 */
	public ActionItem[] getCbMethods() {
		return cbMethods;
	}

	/**
	 * @param cbMethods
	 *            the cbMethods to set
	 */
	public void setCbMethods(ActionItem[] cbMethods) {
		this.cbMethods = cbMethods;
	}

	/**
	 * @return the updatedTs
	 */
	public Calendar getUpdatedTs() {
		return updatedTs;
	}

	/**
	 * @param updatedTs the updatedTs to set
	 */
	public void setUpdatedTs(Calendar updatedTs) {
		this.updatedTs = updatedTs;
	}
}
