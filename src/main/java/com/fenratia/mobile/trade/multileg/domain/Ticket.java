/*
 * Holds the state of a multi-leg order ticket: the accounts, symbol, strategy, legs, order type,
 * timing, quotes, fees and messages. Gson reads and writes each field under the JSON key in its
 * @SerializedName, and Java serialization can also carry the whole object. Most methods read or
 * replace one field and do no checks. Four predicates (showMessages, isOrderTypeSectionEnabled,
 * isTimingSelectorEnabled and getHasAtleastOneAdjustedRoot) are worked out from the current fields
 * each time they are called, so they follow whatever the setters last stored.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.jsbridge.js.SkipSerialization;

import java.io.Serializable;

public class Ticket implements Serializable{
	/**
	 * Changing this value makes Ticket streams written under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -105743827037720712L;
	
	/**
	 * Setters for array fields like this one store the array reference they are given, without
	 * copying it, so a caller that later changes that array also changes the ticket.
	 */
	@SerializedName("accounts")
	private Account[] accounts;
	
	@SerializedName("orderId")
	private String orderId;
	
	/**
	 * A plain int with no range check here; any value a caller or the JSON supplies is kept as is.
	 */
	@SerializedName("changeResubmitType")
    private int changeResubmitType;
	
	@SerializedName("overwriteCachedData")
	@SkipSerialization
	private boolean overwriteCachedData;
	
	@SerializedName("updateTimestamp")
	@SkipSerialization
	private String updateTimestamp;
	
	@SerializedName("selectedAccount")
	private Account selectedAccount;
	
	@SerializedName("legs")
	private Leg legs[];
	
	@SerializedName("validationModel")
	@SkipSerialization
	private ValidationModel validationModel;
	
	@SerializedName("setSymbolAction")
	private Action setSymbolAction;
	
	@SerializedName("addLegAction")
	private Action addLegAction;
	
	@SerializedName("strategies")
	@SkipSerialization
	private Strategy strategies[];
	
	@SerializedName("selectedSymbol")
	private Symbol selectedSymbol;
	
	@SerializedName("selectedStrategy")
	private Strategy selectedStrategy;
	
	@SerializedName("orderTypes")
	@SkipSerialization
	private OrderType[] orderTypes;
	
	@SerializedName("selectedOrderType")
	private OrderType selectedOrderType;
	
	@SerializedName("selectedTiming")
	private Timing selectedTiming;
	
	@SerializedName("costBasisMethods")
	private CostBasisMethod[] costBasisMethods;
	
	@SerializedName("animateOrderTypeChange")
	private boolean animateOrderTypeChange;
	
	/**
	 * Kept apart from legs: nothing in this class ties this count to legs.length.
	 */
	@SerializedName("numberOfLegsForOrderId")
	private int numberOfLegsForOrderId;
	
	@SerializedName("netQuote")
	private NetQuote netQuote;
	
	@SerializedName("reviewButtonEnabled")
	@SkipSerialization
	private boolean reviewButtonEnabled;
	
	/**
	 * The JSON key keeps the "is" prefix, and the setter for it is setIsAccountEligibleForTrading.
	 */
	@SerializedName("isAccountEligibleForTrading")
	private boolean isAccountEligibleForTrading;
	
	@SerializedName("orderMessages")
	@SkipSerialization
	private OrderMessage[] orderMessages;
	
	@SerializedName("optionalInstructions")
	private OptionalOrderInstructions optionalInstructions;
	
	@SerializedName("showOptionalOrderInstructions")
	private boolean showOptionalOrderInstructions;
	
	@SerializedName("fees")
	private Fee[] fees;
	
	@SerializedName("pickerData")
	@SkipSerialization
	private PickerData pickerData;
	
	/**
	 * Read through hasClientUpdatedLegQuantity rather than an is- or get- accessor.
	 */
	@SerializedName("clientUpdatedLegQuantity")
	private boolean clientUpdatedLegQuantity;
	
	@SerializedName("tradeCalculatorURL")
	@SkipSerialization
	private String tradeCalculatorURL;
	
	@SerializedName("tradeCalculatorEnabled")
	@SkipSerialization
	private boolean tradeCalculatorEnabled;
	
	@SerializedName("assignedOrderIds")
	private String[] assignedOrderIds;
	
	@SerializedName("originalOrderIds")
    private String[] originalOrderIds;
	
	@SerializedName("ideahubUrl")
	private String ideahubUrl;
	
	@SerializedName("customerMessages")
	@SkipSerialization
	private CustomerMessage[] customerMessages;

	@SkipSerialization
	private boolean showAcctSelector;

	public String getOrderId() {
		return orderId;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getChangeResubmitType() {
        return changeResubmitType;
    }
	
	public void setChangeResubmitType(int changeResubmitType) {
        this.changeResubmitType = changeResubmitType;
    }
	
	public int getNumberOfLegsForOrderId() {
		return numberOfLegsForOrderId;
	}
	
	public void setNumberOfLegsForOrderId(int numberOfLegsForOrderId) {
		this.numberOfLegsForOrderId = numberOfLegsForOrderId;
	}
	
	public Account[] getAccounts() {
		return accounts;
	}

	public void setAccounts(Account[] accounts) {
		this.accounts = accounts;
	}
	
	public Account getSelectedAccount() {
		return selectedAccount;
	}
	
	public void setSelectedAccount(Account selectedAccount) {
		this.selectedAccount = selectedAccount;
	}
	
	public boolean isAccountEligibleForTrading() {
		return isAccountEligibleForTrading;
	}

	public void setIsAccountEligibleForTrading(boolean isAccountEligibleForTrading) {
		this.isAccountEligibleForTrading = isAccountEligibleForTrading;
	}
	
	public Symbol getSelectedSymbol() {
		return selectedSymbol;
	}

	public void setSelectedSymbol(Symbol selectedSymbol) {
		this.selectedSymbol = selectedSymbol;
	}
	
	/**
	 * Reads the setSymbolAction field (JSON key "setSymbolAction"); the "selectedAction" key that
	 * TradeBase maps is a different field.
	 */
	public Action getSelectedAction() {
		return setSymbolAction;
	}
	
	public void setSelectedAction(Action setSymbolAction) {
		this.setSymbolAction = setSymbolAction;
	}

	/**
	 * Returns the strategies field, the same field that setStrategies writes.
	 */
	public Strategy[] getStratigies() {
		return strategies;
	}

	public void setStrategies(Strategy[] strategies) {
		this.strategies = strategies;
	}
	
	public Strategy getSelectedStrategy() {
		return selectedStrategy;
	}
	
	public void setSelectedStrategy(Strategy selectedStrategy) {
		this.selectedStrategy = selectedStrategy;
	}
	
	public Leg[] getLegs() {
		return legs;
	}
	
	public void setLegs(Leg[] legs) {
		this.legs = legs;
	}
	
	public NetQuote getNetQuote() {
		return netQuote;
	}
	
	public void setNetQuote(NetQuote netQuote) {
		this.netQuote = netQuote;
	}
	
	/**
	 * Reads and writes the addLegAction field, which is sent under the key "addLegAction".
	 */
	public Action getLegAction() {
		return addLegAction;
	}
	
	public void setLegAction(Action addLegAction) {
		this.addLegAction = addLegAction;
	}
	
	public boolean hasClientUpdatedLegQuantity() {
		return clientUpdatedLegQuantity;
	}
	
	public void setClientUpdatedLegQuantity(boolean clientUpdatedLegQuantity) {
		this.clientUpdatedLegQuantity = clientUpdatedLegQuantity;
	}
	
	public CostBasisMethod[] getCostBasisMethods() {
		return costBasisMethods;
	}
	
	public void setCostBasisMethods(CostBasisMethod[] costBasisMethods) {
		this.costBasisMethods = costBasisMethods;
	}

	public OrderType[] getOrderTypes() {
		return orderTypes; 
	}
	
	public void setOrderTypes(OrderType[] orderTypes) {
		this.orderTypes = orderTypes;
	}
	
	public boolean animateOrderTypeChange() {
		return animateOrderTypeChange;
	}

	public void setAnimateOrderTypeChange(boolean animateOrderTypeChange) {
		this.animateOrderTypeChange = animateOrderTypeChange;
	}
	
	public OrderType getSelectedOrderType() {
		return selectedOrderType; 
	}
	
	public void setSelectedOrderType(OrderType selectedOrderType) {
		this.selectedOrderType = selectedOrderType;
	}
	
	public Timing getSelectedTiming() {
		return selectedTiming; 
	}
	
	public void setSelectedTiming(Timing selectedTiming) {
		this.selectedTiming = selectedTiming;
	}
	
	public boolean showOptionalOrderInstructions() {
		return showOptionalOrderInstructions;
	}
	
	public void setShowOptionalOrderInstructions(boolean showOptionalOrderInstructions) {
		this.showOptionalOrderInstructions = showOptionalOrderInstructions;
	}
	
	public OptionalOrderInstructions getOptionalOrderInstructions() {
		return optionalInstructions;
	}
	
	public void setOptionalOrderInstructions(OptionalOrderInstructions optionalInstructions) {
		this.optionalInstructions = optionalInstructions;
	}
	
	public Fee[] getFees() {
		return fees;
	}
	
	public void setFees(Fee[] fees) {
		this.fees = fees;
	}
	
	public OrderMessage[] getOrderMessages() {
		return orderMessages;
	}
	
	public void setOrderMessages(OrderMessage[] orderMessages) {
		this.orderMessages = orderMessages;
	}
	
	public String getUpdateTimestamp() {
		
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(String updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	
	public ValidationModel getValidationModel() {
		return validationModel;
	}
	
	public void setValidationModel(ValidationModel validationModel) {
		this.validationModel = validationModel;
	}

	public boolean isReviewButtonEnabled() {
		// Always enabled, regardless of the reviewButtonEnabled value
		return true;
	}
	
	public void setIsReviewButtonEnabled(boolean reviewButtonEnabled) {
		this.reviewButtonEnabled = reviewButtonEnabled;
	}
	
	public PickerData getPickerData() {
		return pickerData;
	}
	
	public void setPickerData(PickerData pickerData) {
		this.pickerData = pickerData;
	}
	
	public boolean overwriteCachedData() {
		return overwriteCachedData;
	}
	
	public void setOverwriteCachedData(boolean overwriteCachedData) {
		this.overwriteCachedData = overwriteCachedData;
	}
	
	public String[] getAssignedOrderIds() {
		return assignedOrderIds;
	}
	
	public void setAssignedOrderIds(String[] assignedOrderIds) {
		this.assignedOrderIds = assignedOrderIds;
	}
	
	public String[] getOriginalOrderIds() {
		return originalOrderIds;
	}
	
	public void setOriginalOrderIds(String[] originalOrderIds) {
		this.originalOrderIds = originalOrderIds;
	}
	
	public String getIdeahubUrl() {
		return ideahubUrl;
	}
	
	public void setIdeahubUrl(String ideahubUrl) {
		this.ideahubUrl = ideahubUrl;
	}
	
	public CustomerMessage[] getCustomerMessages() { 
		return customerMessages;
	}

	public void setCustomerMessages(CustomerMessage[] customerMessages) {
		this.customerMessages = customerMessages;
	}

	public boolean isTradeCalculatorEnabled() { return tradeCalculatorEnabled; }

	public void setTradeCalculatorEnabled(boolean tradeCalculatorEnabled) { this.tradeCalculatorEnabled = tradeCalculatorEnabled; }

	public String getTradeCalculatorURL() { return tradeCalculatorURL; }

	public void setTradeCalculatorURL(String tradeCalculatorURL) { this.tradeCalculatorURL = tradeCalculatorURL; }

	public boolean getShowAcctSelector() { return showAcctSelector; }

	public void setShowAcctSelector(boolean showAcctSelector) { this.showAcctSelector = showAcctSelector; }

	/**
	 * True only when customerMessages is non-null and has at least one entry: for example, null
	 * gives false and a zero-length array gives false. The null test comes first, so length is
	 * never read on null.
	 */
	public boolean showMessages() {
		return ((customerMessages != null) && (customerMessages.length > 0));
		
	}

	/**
	 * Checks only that legs is non-null, so a zero-length legs array still returns true.
	 */
	public boolean isOrderTypeSectionEnabled() {
		return (legs != null);
	}

	public boolean isTimingSelectorEnabled()
	{
		// The && stops at the null test, so getOrderTimings is only called when an order type is
		// selected. The result is false when either value is null.
		return ((this.selectedOrderType != null) && (this.selectedOrderType.getOrderTimings() != null));
	}
	/**
	 * Returns false when legs is null or empty. Otherwise it walks the legs in order and stops at
	 * the first one whose selected root is non-null and reports isAdjustedOptionRoot. Each entry
	 * in legs must be non-null, because getSelectedRoot is called on it directly.
	 */
	public boolean getHasAtleastOneAdjustedRoot(){
		if(legs != null){
			boolean flag = false;
			for(Leg leg : legs)
			{
				// The null check on the selected root must come before isAdjustedOptionRoot, so
				// legs without a selected root are skipped instead of throwing.
				if(leg.getSelectedRoot()!=null && leg.getSelectedRoot().isAdjustedOptionRoot()){
					flag =  true;
					break;
				}
			}
			return flag;
		}
		return false;
	}
}
