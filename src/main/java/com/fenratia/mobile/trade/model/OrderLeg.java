package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;
import com.fenratia.mobile.trade.action.NameFormat;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * The leg of order
 * 
 */
public class OrderLeg implements Serializable {

	/**
	 * Fixed so that serialized legs stay readable. Changing it makes existing serialized copies
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5230706781929288750L;

	public static final BigDecimal MAX_QUANTITY = new BigDecimal(999999);

	/**
	 * Slots in actions used by selectAction. actions must hold at least four entries in this
	 * order: BTO, BTC, STO, STC.
	 */
	public static final int BTO_INDEX = 0;
	public static final int BTC_INDEX = 1;
	public static final int STO_INDEX = 2;
	public static final int STC_INDEX = 3;

	@SerializedName("defaultCBMethod")
	private CostBasis defaultCbMethod;
	@SerializedName("canShowCBM")
	private boolean canShowCbm;
	@SerializedName("canChangeCBM")
	private boolean canChangeCbm;
	@SerializedName("cbmResetInd")
	private boolean cbmResetInd;
	@SerializedName("origOrderQy")
	private String origOrderQy;
	@SerializedName("itemIssueId")
	private int itemIssueId;
	@SerializedName("partiallySettledInd")
	private Boolean partiallySettledInd;
	@SerializedName("positionInd")
	private NameFormat positionInd;

	@SerializedName("action")
	private String action;
	@SerializedName("actions")
	@ExcludeFromJson
	private ActionDetail[] actions;
	@SerializedName("contract")
	private String contract;
	@SerializedName("expiration")
	private String expiration;
	@SerializedName("legId")
	private int legId;
	@SerializedName("legType")
	private int legType;
	@SerializedName("position")
	@ExcludeFromJson
	private OrderQuantity position;
	@SerializedName("quantity")
	private String quantity;
	@SerializedName("leavesQuantity")
	private String leavesQuantity;
	@SerializedName("quote")
	@ExcludeFromJson
	private QuoteChange2 quote;
	@SerializedName("rawSymbol")
	private String rawSymbol;
	@SerializedName("root")
	private String root;
	@SerializedName("strike")
	private String strike;
	@SerializedName("symbolDisplay")
	private String symbolDisplay;
	/**
	 * Boxed, so it is null when the key is absent. The getter returns it as is; the setter takes a
	 * primitive, so it is non-null after any set.
	 */
	@SerializedName("currentDivReinvestInd")
	@ExcludeFromJson
	private Boolean currentDivReinvestInd;
	@SerializedName("divReinvestInd")
	private boolean divReinvestInd;
	@SerializedName("showDivReinvestInstructions")
	@ExcludeFromJson
	private boolean showDivReinvestInstructions;
	@SerializedName("canSelectRoot")
	@ExcludeFromJson
	private Boolean canSelectRoot;

	/**
	 * Chooses which symbol form the leg uses: rawSymbol, or root/expiration/strike/contract. See
	 * setManualEntry.
	 */
	@SerializedName("isManualEntry")
	private boolean isManualEntry;

	@SerializedName("cbMethod")
	private CostBasis cbMethod;

	/**
	 * Gets the users selected action
	 * 
	 * @return The action selected by the user
	 */
	public ActionDetail getSelectedAction() {		
		// getActionIndex also marks the found action selected, so this getter changes state.
		final int index = this.getActionIndex();
		return index > -1 ? this.actions[index] : null;
	}
	
	/**
	 * Gets the index of the action matching the leg's action from the
	 * collection of actions and marks that action selected.
	 * 
	 * @return The index (or -1 if not found)
	 */
	public int getActionIndex(){
		// With no actions, returns -1 instead of throwing. getSelectedAction then returns null.
		if (this.actions == null) return -1;
		
		for (int index = 0; index < this.actions.length; index++) {
			// Case-insensitive, and the first match wins. Other actions keep any earlier selected
			// flag. A null action matches an entry whose identifier is null, since StringUtils
			// treats two nulls as equal.
			if (StringUtils.equalsIgnoreCase(this.actions[index].getIdentifier(), this.action)) {
				this.actions[index].setSelected(true);
				return index;
			}
		}
		
		return -1;
	}

	/**
	 * Sets the action of the leg
	 * 
	 * @param action
	 *            the action to set
	 */
	public void setAction(final String action) {
		this.action = action;
	}

	/**
	 * Gets the action array for the leg.
	 * 
	 * @return the actions
	 */
	public ActionDetail[] getActions() {
		return this.actions;
	}

	/**
	 * Sets the action array for the leg
	 * 
	 * @param actions
	 *            the actions to set
	 */
	public void setActions(final ActionDetail[] actions) {
		this.actions = actions;
	}

	/**
	 * Returns whether the leg has an action selected
	 * 
	 * @return <i>True</i> if it has an action, otherwise <i>false</i>.
	 */
	public boolean hasAction() {
		return StringUtils.isNotEmpty(this.action);
	}

	/**
	 * @return the contract
	 */
	public String getContract() {
		return this.contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(final String contract) {
		this.contract = contract;
	}

	/**
	 * @return the expiration
	 */
	public String getExpiration() {
		return this.expiration;
	}

	/**
	 * @param expiration
	 *            the expiration to set
	 */
	public void setExpiration(final String expiration) {
		this.expiration = expiration;
	}

	/**
	 * @return the legId
	 */
	public int getLegId() {
		return this.legId;
	}

	/**
	 * @param legId
	 *            the legId to set
	 */
	public void setLegId(final int legId) {
		this.legId = legId;
	}

	/**
	 * @return the legType
	 */
	public int getLegType() {
		return this.legType;
	}

	/**
	 * @param legType
	 *            the legType to set
	 */
	public void setLegType(final int legType) {
		this.legType = legType;
	}

	/**
	 * @return the position
	 */
	public OrderQuantity getPosition() {
		return this.position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(final OrderQuantity position) {
		this.position = position;
	}

	/**
	 * @return the quantity
	 */
	public String getQuantity() {
		return this.quantity;
	}

	/**
	 * @param quantity
	 *            the quantity to set
	 */
	public void setQuantity(String quantity) {
		// Strips grouping commas so hasQuantity can parse the value. For example, "1,250" becomes
		// "1250" and "1,000,000" becomes "1000000". null is stored as null.
		if (quantity != null) {
			String[] list = quantity.split(",");
			if (list.length > 1) {
				StringBuilder sb = new StringBuilder();
				for (String val : list) {
					sb.append(val);
				}
				quantity = sb.toString();
			}
		}
		this.quantity = quantity;
	}

	public boolean hasQuantity() {
		// null or "" gives false without parsing. Otherwise quantity must be a whole number in int
		// range: "10.5" or "abc" makes Integer.valueOf throw NumberFormatException. "0" and
		// negative values give false.
		return StringUtils.isNotEmpty(quantity) && Integer.valueOf(quantity).intValue() > 0;
	}

	/**
	 * @return the leavesQuantity
	 */
	public String getLeavesQuantity() {
		return this.leavesQuantity;
	}

	/**
	 * @param leavesQuantity
	 *            the leavesQuantity to set
	 */
	public void setLeavesQuantity(final String leavesQuantity) {
		this.leavesQuantity = leavesQuantity;
	}

	/**
	 * @return the quote
	 */
	public QuoteChange2 getQuote() {
		return this.quote;
	}

	/**
	 * @param quote
	 *            the quote to set
	 */
	public void setQuote(final QuoteChange2 quote) {
		this.quote = quote;
	}

	/**
	 * @return the rawSymbol
	 */
	public String getRawSymbol() {
		return this.rawSymbol;
	}

	/**
	 * @param rawSymbol
	 *            the rawSymbol to set
	 */
	public void setRawSymbol(final String rawSymbol) {
		this.rawSymbol = rawSymbol;
	}

	/**
	 * Determines if rawSymbol has a string value
	 * 
	 * @return <i>True</i> if rawSymbol is set
	 */
	public boolean hasRawSymbol() {
		return StringUtils.isNotEmpty(this.rawSymbol);
	}

	/**
	 * @return the root
	 */
	public String getRoot() {
		return this.root;
	}

	/**
	 * @param root
	 *            the root to set
	 */
	public void setRoot(final String root) {
		this.root = root;
	}

	/**
	 * @return the strike
	 */
	public String getStrike() {
		return this.strike;
	}

	/**
	 * @param strike
	 *            the strike to set
	 */
	public void setStrike(final String strike) {
		this.strike = strike;
	}

	/**
	 * @return the symbol
	 */
	public String getSymbolDisplay() {
		return this.symbolDisplay;
	}

	/**
	 * @param symbolDisplay
	 *            the symbol to set
	 */
	public void setSymbolDisplay(final String symbolDisplay) {
		this.symbolDisplay = symbolDisplay;
	}

	/**
	 * Sets the selected action by locating matching action and selecting it in
	 * the actions collection
	 * 
	 * @param orderAction
	 *            The action to select
	 */
	public void selectAction(final OrderAction2 orderAction) {
		// actions must be non-null with at least four entries, and orderAction must be non-null;
		// otherwise this throws. It only sets a flag: other actions keep their selection and
		// this.action is unchanged.
		switch (orderAction) {
		case BTO:
			this.actions[BTO_INDEX].setSelected(true);
			break;
		case BTC:
			this.actions[BTC_INDEX].setSelected(true);
			break;
		case STO:
			this.actions[STO_INDEX].setSelected(true);
			break;
		case STC:
			this.actions[STC_INDEX].setSelected(true);
			break;

		// Stock actions reuse the option slots: Buy selects BTO, Sell selects BTC, and SellShort
		// selects STO.
		case Buy:
			this.actions[BTO_INDEX].setSelected(true);
			break;
		case Sell:
			this.actions[BTC_INDEX].setSelected(true);
			break;
		case SellShort:
			this.actions[STO_INDEX].setSelected(true);
			break;
		// Any other OrderAction2 value selects nothing.
		default:
			break;

		}
	}

	/**
	 * @return the currentDivReinvestInd
	 */
	public Boolean getCurrentDivReinvestInd() {
		return this.currentDivReinvestInd;
	}

	/**
	 * @param currentDivReinvestInd
	 *            the currentDivReinvestInd to set
	 */
	public void setCurrentDivReinvestInd(final boolean currentDivReinvestInd) {
		this.currentDivReinvestInd = currentDivReinvestInd;
	}

	/**
	 * @return the showDivReinvestInstructions
	 */
	public boolean isShowDivReinvestInstructions() {
		return this.showDivReinvestInstructions;
	}

	/**
	 * @param showDivReinvestInstructions
	 *            the showDivReinvestInstructions to set
	 */
	public void setShowDivReinvestInstructions(final boolean showDivReinvestInstructions) {
		this.showDivReinvestInstructions = showDivReinvestInstructions;
	}

	/**
	 * @return the divReinvestInd
	 */
	public boolean isDivReinvestInd() {
		return this.divReinvestInd;
	}

	/**
	 * @param divReinvestInd
	 *            the divReinvestInd to set
	 */
	public void setDivReinvestInd(final boolean divReinvestInd) {
		this.divReinvestInd = divReinvestInd;
	}

	/**
	 * @return the canSelectRoot
	 */
	public Boolean isCanSelectRoot() {
		// A null flag reads as false, so the returned Boolean is never null.
		return this.canSelectRoot != null ? this.canSelectRoot.booleanValue() : false;
	}

	/**
	 * @param canSelectRoot
	 *            the canSelectRoot to set
	 */
	public void setCanSelectRoot(final boolean canSelectRoot) {
		this.canSelectRoot = canSelectRoot;
	}

	/**
	 * @return the isManualEntry
	 */
	public boolean isManualEntry() {
		return this.isManualEntry;
	}

	/**
	 * @param isManualEntry
	 *            the isManualEntry
	 */
	public void setManualEntry(final boolean isManualEntry) {
		// Keeps only the symbol form in use. Turning manual entry on clears root, expiration,
		// strike and contract; turning it off clears rawSymbol. Cleared values are lost, so
		// toggling back does not restore them.
		this.isManualEntry = isManualEntry;
		if (this.isManualEntry) {
			root = null;
			expiration = null;
			strike = null;
			contract = null;
		} else {
			rawSymbol = null;
		}
	}

	/**
	 * @return the cbMethod
	 */
	public CostBasis getCbMethod() {
		return this.cbMethod;
	}

	/**
	 * @param cbMethod the cbMethod to set
	 */
	public void setCbMethod(CostBasis cbMethod) {
		this.cbMethod = cbMethod;
	}

	/**
	 * @return the defaultCbMethod
	 */
	public CostBasis getDefaultCbMethod() {
		return defaultCbMethod;
	}

	/**
	 * @param defaultCbMethod the defaultCbMethod to set
	 */
	public void setDefaultCbMethod(CostBasis defaultCbMethod) {
		this.defaultCbMethod = defaultCbMethod;
	}

	/**
	 * @return the canShowCbm
	 */
	public boolean isCanShowCbm() {
		return canShowCbm;
	}

	/**
	 * @param canShowCbm the canShowCbm to set
	 */
	public void setCanShowCbm(boolean canShowCbm) {
		this.canShowCbm = canShowCbm;
	}

	/**
	 * @return the canChangeCbm
	 */
	public boolean isCanChangeCbm() {
		return canChangeCbm;
	}

	/**
	 * @param canChangeCbm the canChangeCbm to set
	 */
	public void setCanChangeCbm(boolean canChangeCbm) {
		this.canChangeCbm = canChangeCbm;
	}

	/**
	 * @return the cbmResetInd
	 */
	public boolean isCbmResetInd() {
		return cbmResetInd;
	}

	/**
	 * @param cbmResetInd the cbmResetInd to set
	 */
	public void setCbmResetInd(boolean cbmResetInd) {
		this.cbmResetInd = cbmResetInd;
	}

	/**
	 * @return the origOrderQy
	 */
	public String getOrigOrderQy() {
		return origOrderQy;
	}

	/**
	 * @param origOrderQy the origOrderQy to set
	 */
	public void setOrigOrderQy(String origOrderQy) {
		this.origOrderQy = origOrderQy;
	}

	/**
	 * @return the itemIssueId
	 */
	public int getItemIssueId() {
		return itemIssueId;
	}

	/**
	 * @param itemIssueId the itemIssueId to set
	 */
	public void setItemIssueId(int itemIssueId) {
		this.itemIssueId = itemIssueId;
	}

	/**
	 * @return the partiallySettledInd
	 */
	public Boolean getPartiallySettledInd() {
		return partiallySettledInd;
	}

	/**
	 * @param partiallySettledInd the partiallySettledInd to set
	 */
	public void setPartiallySettledInd(Boolean partiallySettledInd) {
		this.partiallySettledInd = partiallySettledInd;
	}

	/**
	 * @return the positionInd
	 */
	public NameFormat getPositionInd() {
		return positionInd;
	}

	/**
	 * @param positionInd the positionInd to set
	 */
	public void setPositionInd(NameFormat positionInd) {
		this.positionInd = positionInd;
	}

	/**
	 * Copies a subset of fields into a new leg; a null source gives null. The copy leaves these at
	 * their defaults: actions, quote, position, currentDivReinvestInd,
	 * showDivReinvestInstructions, canSelectRoot, defaultCbMethod, canShowCbm, canChangeCbm and
	 * cbmResetInd.
	 */
	public static OrderLeg copy(final OrderLeg source) {

		OrderLeg dest = null;
		if (source != null) {
			dest = new OrderLeg();
			dest.legId = source.legId;
			dest.legType = source.legType;
			dest.isManualEntry = source.isManualEntry;

			// root, expiration, strike and contract are copied only for a leg that is not a manual
			// entry.
			if (dest.isManualEntry) {
				dest.root = null;
				dest.expiration = null;
				dest.strike = null;
				dest.contract = null;
				dest.rawSymbol = source.rawSymbol;
			} else {
				dest.rawSymbol = null;
				dest.root = source.root;
				dest.expiration = source.expiration;
				dest.strike = source.strike;
				dest.contract = source.contract;
			}

			dest.action = source.action;
			dest.quantity = source.quantity;
			dest.leavesQuantity = source.leavesQuantity;
			dest.divReinvestInd = source.divReinvestInd;
			dest.symbolDisplay = source.symbolDisplay;
			dest.isManualEntry = source.isManualEntry;
			dest.itemIssueId = source.itemIssueId;
			dest.origOrderQy = source.origOrderQy;
			dest.partiallySettledInd = source.partiallySettledInd;
			// cbMethod goes through CostBasis.copy. positionInd is the same object as in the
			// source.
			dest.setCbMethod(CostBasis.copy(source.getCbMethod()));
			dest.setPositionInd(source.getPositionInd());
		}
		return dest;
	}

}
