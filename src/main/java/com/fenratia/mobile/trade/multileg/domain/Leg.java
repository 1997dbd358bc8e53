/*
 * Describes one leg of a multi-leg order as Gson reads it from JSON: symbol, quantities, holding,
 * available and selected actions, option selections, quote, cost-basis methods and a set of
 * display and permission flags. Most members are plain getters and setters over these fields.
 * Three setters convert on the way in: setQuantity strips commas, while setLegType and
 * setPositionIndicator store an enum's ordinal as an int. On the way out, getLegType returns that
 * raw int while positionIndicator() turns the int back into a NameFormat, so each stored number
 * depends on the order of the enum constants. Gson writes the fields directly, bypassing these
 * setters.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.action.NameFormat;

import java.io.Serializable;

public class Leg implements Serializable {
    private static final long serialVersionUID = 7802064526613452879L;
    /**
     * Primitive ints and booleans default to 0 and false when a key is missing from the JSON, so
     * an absent legId, legType or flag cannot be told apart from an explicit zero or false.
     */
    @SuppressWarnings("unused")
    @SerializedName ("legId")
    private int                                     legId;

    /**
     * Holds the ordinal of a LegType, for example 1 for Call, whether it came from JSON or from
     * setLegType.
     */
    @SuppressWarnings("unused")
    @SerializedName ("legType")
    private int                                     legType;

    @SuppressWarnings("unused")
    @SerializedName ("rawSymbol")
    private String                                  rawSymbol;

    @SuppressWarnings("unused")
    @SerializedName ("symbolDisplay")
    private String                                  symbolDisplay;

    /**
     * Several boolean flags are read through methods named after the field, such as showQuote()
     * and canChangeSymbol(), so tools that look for is or get prefixes will not treat them as bean
     * properties.
     */
    @SuppressWarnings("unused")
    @SerializedName ("showQuote")
    private boolean                                 showQuote;

    @SuppressWarnings("unused")
    @SerializedName ("openOrders")
    private String                                  openOrders;

    @SuppressWarnings("unused")
    @SerializedName ("canChangeSymbol")
    private boolean                                 canChangeSymbol;

    /**
     * Kept as a string; only values passed to setQuantity lose their commas, while Gson stores the
     * JSON value here unchanged.
     */
    @SuppressWarnings("unused")
    @SerializedName ("quantity")
    private String                                  quantity;

    /**
     * Like quantity, originalOrderQuantity and leavesQuantity are strings stored as given, but
     * their setters strip no commas.
     */
    @SuppressWarnings("unused")
    @SerializedName ("originalOrderQuantity")
    private String                                  originalOrderQuantity;

    @SuppressWarnings("unused")
    @SerializedName ("leavesQuantity")
    private String                                  leavesQuantity;

    @SuppressWarnings("unused")
    @SerializedName ("currentHolding")
    private String                                  currentHolding;

    @SuppressWarnings("unused")
    @SerializedName ("showCurrentHolding")
    private boolean                                 showCurrentHolding;

    @SuppressWarnings("unused")
    @SerializedName ("isManualEntry")
    private boolean                                 isManualEntry;

    /**
     * A boxed Boolean, unlike reinvestDividends, so null can stand for a missing value; unboxing
     * it without a null check throws NullPointerException.
     */
    @SuppressWarnings("unused")
    @SerializedName ("currentReinvestDividends")
    private Boolean                                 currentReinvestDividends;

    @SuppressWarnings("unused")
    @SerializedName ("reinvestDividends")
    private boolean                                 reinvestDividends;

    @SuppressWarnings("unused")
    @SerializedName ("canShowDividendReinvestment")
    private boolean                                 canShowDividendReinvestment;

    @SuppressWarnings("unused")
    @SerializedName ("showDividendReinvestment")
    private boolean                                 showDividendReinvestment;

    @SuppressWarnings("unused")
    @SerializedName ("showDividendReinvestmentWarning")
    private boolean                                 showDividendReinvestmentWarning;

    /**
     * The warning comes as plain text and as HTML in two independent fields, so setting one leaves
     * the other as it was.
     */
    @SuppressWarnings("unused")
    @SerializedName ("dividendReinvestmentWarningMessage")
    private String                                  dividendReinvestmentWarningMessage;

    @SuppressWarnings("unused")
    @SerializedName ("dividendReinvestmentWarningMessageHtml")
    private String                                  dividendReinvestmentWarningMessageHtml;

    @SuppressWarnings("unused")
    @SerializedName ("canShowCostBasisMethod")
    private boolean                                 canShowCostBasisMethod;

    @SuppressWarnings("unused")
    @SerializedName ("canChangeCostBasisMethod")
    private boolean                                 canChangeCostBasisMethod;

    @SuppressWarnings("unused")
    @SerializedName ("canSelectRoot")
    private boolean                                 canSelectRoot;

    /**
     * The setters accept any selectedAction, whether or not it appears in availableActions.
     */
    @SuppressWarnings("unused")
    @SerializedName ("availableActions")
    private LegAction[]                             availableActions;

    @SuppressWarnings("unused")
    @SerializedName ("selectedAction")
    private LegAction                               selectedAction;

    @SuppressWarnings("unused")
    @SerializedName ("selectedRoot")
    private OptionRoot                              selectedRoot;

    @SuppressWarnings("unused")
    @SerializedName ("selectedExpiration")
    private OptionExpiration                        selectedExpiration;

    @SuppressWarnings("unused")
    @SerializedName ("selectedStrike")
    private OptionStrike                            selectedStrike;

    /**
     * Reached through getOptionContract and setOptionContract rather than under the field's own
     * name.
     */
    @SuppressWarnings("unused")
    @SerializedName ("selectedContract")
    private OptionContract                          selectedContract;

    @SuppressWarnings("unused")
    @SerializedName ("partiallySettledInd")
    private boolean                                 partiallySettledInd;

    @SuppressWarnings("unused")
    @SerializedName ("showCBMResetWarning")
    private boolean                                 showCBMResetWarning;

    /**
     * In positionIndicator(), 1 maps to NameFormat.Long and 2 to NameFormat.Short; every other
     * value maps to NameFormat.Undefined.
     */
    @SuppressWarnings("unused")
    @SerializedName ("positionIndicator")
    private int                                     positionIndicator;

    /**
     * Serialized as quote but reached through getLegQuote and setLegQuote.
     */
    @SuppressWarnings("unused")
    @SerializedName ("quote")
    private LegQuote                                quote;

    /**
     * costBasisMethod and defaultCostBasisMethod are separate fields, so changing the current
     * method leaves the default untouched.
     */
    @SuppressWarnings("unused")
    @SerializedName ("costBasisMethod")
    private CostBasisMethod                         costBasisMethod;

    @SuppressWarnings("unused")
    @SerializedName ("defaultCostBasisMethod")
    private CostBasisMethod                         defaultCostBasisMethod;

    @SuppressWarnings("unused")
    @SerializedName ("itemIssueId")
    private int                                     itemIssueId;

    /**
     * Stored by ordinal, so Stock is 0, Call 1, Put 2 and Option 3; inserting or reordering
     * constants changes the numbers setLegType writes and what stored numbers mean when read back.
     */
    public static enum LegType {
        Stock, Call, Put, Option
    }

    /**
     * Gson can use this no-argument constructor; every reference field then starts null until JSON
     * or a setter fills it.
     */
    public Leg() {
    }

    public int getLegId() {
        return this.legId;
    }

    public void setLegId(int legId) {
        this.legId = legId;
    }

    /**
     * Returns the raw int rather than a LegType; indexing LegType.values() with it throws
     * ArrayIndexOutOfBoundsException for anything outside 0 to 3.
     */
    public int getLegType() {
        return this.legType;
    }

    /**
     * Calls ordinal() on the argument, so passing null throws NullPointerException before anything
     * is stored.
     */
    public void setLegType(com.fenratia.mobile.trade.multileg.domain.Leg.LegType legType) {
        this.legType = legType.ordinal();
    }

    public String getRawSymbol() {
        return this.rawSymbol;
    }

    public void setRawSymbol(String rawSymbol) {
        this.rawSymbol = rawSymbol;
    }

    public String getSymbolDisplay() {
        return this.symbolDisplay;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        this.symbolDisplay = symbolDisplay;
    }

    public LegQuote getLegQuote() {
        return this.quote;
    }

    public void setLegQuote(LegQuote quote) {
        this.quote = quote;
    }

    public boolean showQuote() {
        return this.showQuote;
    }

    public void setShowQuote(boolean showQuote) {
        this.showQuote = showQuote;
    }

    public String getOpenOrders() {
        return this.openOrders;
    }

    public void setOpenOrders(String openOrders) {
        this.openOrders = openOrders;
    }

    public boolean canChangeSymbol() {
        return this.canChangeSymbol;
    }

    public void setCanChangeSymbol(boolean canChangeSymbol) {
        this.canChangeSymbol = canChangeSymbol;
    }

    public String getQuantity() {
        return this.quantity;
    }

    /**
     * A null argument skips the stripping and stores null.
     */
    public void setQuantity(String quantity) {
        // Strip thousands separators, e.g. "1,000" becomes "1000"
        if (quantity != null) {
            // String.split drops trailing empty strings, so "1,000," also becomes "1000" and ",5"
            // becomes "5", while a lone "," splits into no elements and is stored unchanged.
            String[] quantityArray = quantity.split(",");
            // With no comma the split yields one element and the original string is kept, so "250"
            // stays "250" and "" stays "".
            if (quantityArray.length > 1) {
                StringBuilder sb = new StringBuilder();
                // The pieces are joined in order with nothing between them and every other
                // character passes through, so "1, 500" becomes "1 500".
                for (String q : quantityArray) {
                    sb.append(q);
                }
                quantity = sb.toString();
            }
        }
        this.quantity = quantity;
    }

    public String getOriginalOrderQuantity() {
        return this.originalOrderQuantity;
    }

    public void setOriginalOrderQuantity(String originalOrderQuantity) {
        this.originalOrderQuantity = originalOrderQuantity;
    }

    public String getLeavesQuantity() {
        return this.leavesQuantity;
    }

    public void setLeavesQuantity(String leavesQuantity) {
        this.leavesQuantity = leavesQuantity;
    }

    public String getCurrentHolding() {
        return this.currentHolding;
    }

    public void setCurrentHolding(String currentHolding) {
        this.currentHolding = currentHolding;
    }

    public boolean showCurrentHolding() {
        return this.showCurrentHolding;
    }

    public void setShowCurrentHolding(boolean showCurrentHolding) {
        this.showCurrentHolding = showCurrentHolding;
    }

    public boolean canSelectRoot() {
        return this.canSelectRoot;
    }

    public void setCanSelectRoot(boolean canSelectRoot) {
        this.canSelectRoot = canSelectRoot;
    }

    public LegAction[] getAvailableActions() {
        return this.availableActions;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show through
     * getAvailableActions.
     */
    public void setAvailableActions(LegAction[] availableActions) {
        this.availableActions = availableActions;
    }

    public LegAction getSelectedAction() {
        return this.selectedAction;
    }

    public void setSelectedAction(LegAction selectedAction) {
        this.selectedAction = selectedAction;
    }

    public OptionRoot getSelectedRoot() {
        return this.selectedRoot;
    }

    public void setSelectedRoot(OptionRoot selectedRoot) {
        this.selectedRoot = selectedRoot;
    }

    public OptionExpiration getSelectedExpiration() {
        return this.selectedExpiration;
    }

    public void setSelectedExpiration(OptionExpiration selectedExpiration) {
        this.selectedExpiration = selectedExpiration;
    }

    public OptionStrike getSelectedStrike() {
        return this.selectedStrike;
    }

    public void setSelectedStrike(OptionStrike selectedStrike) {
        this.selectedStrike = selectedStrike;
    }

    public OptionContract getOptionContract() {
        return this.selectedContract;
    }

    public void setOptionContract(OptionContract selectedContract) {
        this.selectedContract = selectedContract;
    }

    public boolean isManualEntry() {
        return this.isManualEntry;
    }

    public void setIsManualEntry(boolean isManualEntry) {
        this.isManualEntry = isManualEntry;
    }

    public Boolean getCurrentReinvestDividends() {
        return this.currentReinvestDividends;
    }

    public void setCurrentReinvestDividends(Boolean currentReinvestDividends) {
        this.currentReinvestDividends = currentReinvestDividends;
    }

    public boolean getReinvestDividends() {
        return this.reinvestDividends;
    }

    public void setReinvestDividends(boolean reinvestDividends) {
        this.reinvestDividends = reinvestDividends;
    }

    public boolean canShowDividendReinvestment() {
        return this.canShowDividendReinvestment;
    }

    public void setCanShowDividendReinvestment(boolean canShowDividendReinvestment) {
        this.canShowDividendReinvestment = canShowDividendReinvestment;
    }

    public boolean showDividendReinvestment() {
        return this.showDividendReinvestment;
    }

    public void setShowDividendReinvestment(boolean showDividendReinvestment) {
        this.showDividendReinvestment = showDividendReinvestment;
    }

    public boolean showDividendReinvestmentWarning() {
        return this.showDividendReinvestmentWarning;
    }

    public void setShowDividendReinvestmentWarning(boolean showDividendReinvestmentWarning) {
        this.showDividendReinvestmentWarning = showDividendReinvestmentWarning;
    }

    public String getDividendReinvestmentWarningMessage() {
        return this.dividendReinvestmentWarningMessage;
    }

    public void setDividendReinvestmentWarningMessage(String dividendReinvestmentWarningMessage) {
        this.dividendReinvestmentWarningMessage = dividendReinvestmentWarningMessage;
    }

    public String getDividendReinvestmentWarningMessageHtml() {
        return this.dividendReinvestmentWarningMessageHtml;
    }

    public void setDividendReinvestmentWarningMessageHtml(String dividendReinvestmentWarningMessageHtml) {
        this.dividendReinvestmentWarningMessageHtml = dividendReinvestmentWarningMessageHtml;
    }

    public boolean canShowCostBasisMethod() {
        return this.canShowCostBasisMethod;
    }

    public void setCanShowCostBasisMethod(boolean canShowCostBasisMethod) {
        this.canShowCostBasisMethod = canShowCostBasisMethod;
    }

    public boolean canChangeCostBasisMethod() {
        return this.canChangeCostBasisMethod;
    }

    public void setCanChangeCostBasisMethod(boolean canChangeCostBasisMethod) {
        this.canChangeCostBasisMethod = canChangeCostBasisMethod;
    }

    public boolean partiallySettledInd() {
        return this.partiallySettledInd;
    }

    public void setPartiallySettledInd(boolean partiallySettledInd) {
        this.partiallySettledInd = partiallySettledInd;
    }

    public boolean showCBMResetWarning() {
        return this.showCBMResetWarning;
    }

    public void setShowCBMResetWarning(boolean showCBMResetWarning) {
        this.showCBMResetWarning = showCBMResetWarning;
    }

    /**
     * A value set through setPositionIndicator reads back as the same constant only if Long and
     * Short sit at ordinals 1 and 2 in NameFormat, because the setter stores the ordinal and this
     * switch decodes fixed numbers.
     */
    public NameFormat positionIndicator() {
        NameFormat result;
        switch(positionIndicator){ 
            case 1:
                result = NameFormat.Long;
                break;
            case 2:
                result = NameFormat.Short;
                break;
            // Covers 0, negatives and anything above 2, including a missing JSON key that leaves
            // the field at 0.
            default:
                result = NameFormat.Undefined;
                break;
        }
        return result;
    }

    /**
     * Stores the ordinal rather than a fixed code, and throws NullPointerException for null.
     */
    public void setPositionIndicator(NameFormat positionIndicator) {
        this.positionIndicator = positionIndicator.ordinal();
    }

    public CostBasisMethod getCostBasisMethod() {
        return costBasisMethod;
    }

    public void setCostBasisMethod(CostBasisMethod costBasisMethod) {
        this.costBasisMethod = costBasisMethod;
    }

    public CostBasisMethod getDefaultCostBasisMethod() {
        return defaultCostBasisMethod;
    }

    public void setDefaultCostBasisMethod(CostBasisMethod defaultCostBasisMethod) {
        this.defaultCostBasisMethod = defaultCostBasisMethod;
    }

    public int getItemIssueId() {
        return itemIssueId;
    }

    public void setItemIssueId(int itemIssueId) {
        this.itemIssueId = itemIssueId;
    }
}
