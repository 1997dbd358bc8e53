/*
 * Gson-mapped holding, used in AssetGroup arrays, that implements the account positions Position
 * interface. Beside several price and market-value figures sit boolean flags saying whether that
 * figure is not available, is stale, or allows quotes and trades. The flags and the numbers are
 * stored independently, and nothing here keeps them consistent with each other. Most fields are
 * set once, but symbol and the three market-value fields also have setters, so they can be
 * replaced after parsing.
 */
package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Generic asset holding class.
 */
public class Position implements com.fenratia.mobile.domainmodel.account.positions.Position {
    @SerializedName("ItemIssueId")
    private String itemIssueId;

    /**
     * symbol is stored apart from quoteSymbol and itemIssueId, and changing one of them never
     * touches the others.
     */
    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("QuoteSymbol")
    private String quoteSymbol;

    @SerializedName("ShortNm")
    private String shortName;

    @SerializedName("Desc")
    private String description;

    @SerializedName("Quantity")
    private BigDecimal quantity;

    @SerializedName("AcctgRuleCode")
    private String acctgRuleCode;

    /**
     * When the PriceNa key is missing, this primitive stays false, which reads as the price being
     * available even if price itself is null.
     */
    @SerializedName("PriceNa")
    private boolean priceNotAvailable;

    @SerializedName("Price")
    private BigDecimal price;

    /**
     * This single flag sits beside both priceChange and priceChangePercent; neither figure has a
     * flag of its own.
     */
    @SerializedName("PriceChgNa")
    private boolean priceChangeNotAvailable;

    @SerializedName("PriceChg")
    private BigDecimal priceChange;

    @SerializedName("PriceChgPct")
    private BigDecimal priceChangePercent;

    @SerializedName("StalePrice")
    private boolean stalePrice;

    /**
     * Only the market-value change has a not-available flag; marketValue itself has none.
     */
    @SerializedName("MktValueChgNa")
    private boolean marketValueChangeNotAvailable;

    @SerializedName("MktValue")
    private BigDecimal marketValue;

    @SerializedName("MktValueChg")
    private BigDecimal marketValueChange;

    @SerializedName("MktValueChgPct")
    private BigDecimal marketValueChangePercent;

    /**
     * Like the other booleans, the eligibility flags stay false when their keys are missing, so an
     * absent key reads as not eligible.
     */
    @SerializedName("QuoteElig")
    private boolean quoteEligible;

    @SerializedName("TradeElig")
    private boolean tradeEligible;

    @SerializedName("CashInd")
    private boolean cashIndicator;

    @SerializedName("DivSlctCd")
    private String divSelectCode;

    @SerializedName("CapGainSlctCd")
    private String capGainSelectCode;

    @SerializedName("FootNotes")
    private FootNote[] footNotes;

    /**
     * This constructor leaves every reference field null and every boolean false. It also gives
     * Gson a constructor to call when it builds instances from JSON.
     */
    public Position() {
    }

    /**
     * Arguments are stored in the order listed, with no validation and no copies; the footNotes
     * array is kept by reference.
     */
    public Position(String itemIssueId, String symbol, String quoteSymbol, String shortName, String description, BigDecimal quantity, String acctgRuleCode, boolean priceNotAvailable, BigDecimal price, boolean priceChangeNotAvailable, BigDecimal priceChange, BigDecimal priceChangePercent, boolean stalePrice, boolean marketValueChangeNotAvailable, BigDecimal marketValue, BigDecimal marketValueChange, BigDecimal marketValueChangePercent, boolean quoteEligible, boolean tradeEligible, boolean cashIndicator, String divSelectCode, String capGainSelectCode, FootNote[] footNotes) {
        this.itemIssueId = itemIssueId;
        this.symbol = symbol;
        this.quoteSymbol = quoteSymbol;
        this.shortName = shortName;
        this.description = description;
        this.quantity = quantity;
        this.acctgRuleCode = acctgRuleCode;
        this.priceNotAvailable = priceNotAvailable;
        this.price = price;
        this.priceChangeNotAvailable = priceChangeNotAvailable;
        this.priceChange = priceChange;
        this.priceChangePercent = priceChangePercent;
        this.stalePrice = stalePrice;
        this.marketValueChangeNotAvailable = marketValueChangeNotAvailable;
        this.marketValue = marketValue;
        this.marketValueChange = marketValueChange;
        this.marketValueChangePercent = marketValueChangePercent;
        this.quoteEligible = quoteEligible;
        this.tradeEligible = tradeEligible;
        this.cashIndicator = cashIndicator;
        this.divSelectCode = divSelectCode;
        this.capGainSelectCode = capGainSelectCode;
        this.footNotes = footNotes;
    }

    /**
     *
     * @return Item issue ID.
     */
    public String getItemIssueId() {
        return itemIssueId;
    }

    /**
     *
     * @return Position symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     *
     * @param symbol Position symbol
     */
    public void setSymbol(String symbol) {
        // Only symbol is replaced; quoteSymbol and itemIssueId keep their earlier values.
        this.symbol = symbol;
    }

    /**
     *
     * @return Symbol used for quotes.
     */
    public String getQuoteSymbol() {
        return quoteSymbol;
    }

    /**
     *
     * @return Short name
     */
    public String getShortName() {
        return shortName;
    }

    /**
     *
     * @return Position description.
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return Quantity.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     *
     * @return Accounting rule code.
     */
    public String getAcctgRuleCode() {
        return acctgRuleCode;
    }

    /**
     *
     * @return Price not available indicator.
     */
    public boolean getPriceNotAvailable() {
        return priceNotAvailable;
    }

    /**
     *
     * @return Price.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     *
     * @return Price change not available indicator.
     */
    public boolean isPriceChangeNotAvailable() {
        return priceChangeNotAvailable;
    }

    /**
     *
     * @return Price change.
     */
    public BigDecimal getPriceChange() {
        return priceChange;
    }

    /**
     *
     * @return Price change percent.
     */
    public BigDecimal getPriceChangePercent() {
        return priceChangePercent;
    }

    /**
     *
     * @return Indicates whether the price shown is a stale price.
     */
    public boolean isStalePrice() {
        return stalePrice;
    }

    /**
     *
     * @return boolean - if true, market value change is not available
     */
    public boolean isMarketValueChangeNotAvailable() {
        return marketValueChangeNotAvailable;
    }

    /**
     *
     * @return Market value
     */
    public BigDecimal getMarketValue() {
        return marketValue;
    }

    /**
     *
     * @param marketValue Market value
     */
    public void setMarketValue(BigDecimal marketValue) {
        // Only marketValue changes. marketValueChange and marketValueChangePercent are not
        // recomputed, so a caller that updates one of the three must set the others to match.
        this.marketValue = marketValue;
    }

    /**
     *
     * @return Market value change
     */
    public BigDecimal getMarketValueChange() {
        return marketValueChange;
    }

    /**
     *
     * @param marketValueChange Market value change
     */
    public void setMarketValueChange(BigDecimal marketValueChange) {
        // This leaves the marketValueChangeNotAvailable flag as it was, so a flag that is true
        // still marks the new value as not available.
        this.marketValueChange = marketValueChange;
    }

    /**
     *
     * @return Market value change percent.
     */
    public BigDecimal getMarketValueChangePercent() {
        return marketValueChangePercent;
    }

    /**
     *
     * @param marketValueChangePercent Market value change percent.
     */
    public void setMarketValueChangePercent(BigDecimal marketValueChangePercent) {
        this.marketValueChangePercent = marketValueChangePercent;
    }

    /**
     *
     * @return Indicates whether this security is eligible for a quote
     */
    public boolean isQuoteEligible() {
        return quoteEligible;
    }

    /**
     *
     * @return Indicates whether this security is eligible for trading
     */
    public boolean isTradeEligible() {
        return tradeEligible;
    }

    /**
     *
     * @return Cash indicator.
     */
    public boolean isCashIndicator() {
        return cashIndicator;
    }

    /**
     *
     * @return Dividend selection code.
     */
    public String getDivSelectCode() {
        return divSelectCode;
    }

    /**
     *
     * @return Capital gain selection code.
     */
    public String getCapGainSelectCode() {
        return capGainSelectCode;
    }

    /**
     *
     * @return List of foot note items.
     */
    public FootNote[] getFootNotes() {
        // This returns the stored array itself, so changes to its elements through the caller show
        // up in this position too.
        return footNotes;
    }
}
