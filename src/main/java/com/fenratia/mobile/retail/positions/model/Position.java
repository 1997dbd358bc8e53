/*
 * One holding within an asset group: identifiers, quantity, price and market-value figures with
 * their changes, flags, selection codes and footnotes. The no-argument constructor fills each
 * reference field with an empty string, zero or an empty array. Gson uses such a constructor when
 * one exists, so keys absent from the JSON keep these defaults instead of becoming null. symbol
 * and the three market-value fields have setters, so they can change after parsing. equals and
 * hashCode cover all fields.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Arrays;

public class Position {
    @SerializedName("ItemIssueId")
    private String issueId;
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
    @SerializedName("PriceNa")
    private boolean priceNa;
    @SerializedName("Price")
    private BigDecimal price;
    @SerializedName("PriceChgNa")
    private boolean priceChgNa;
    @SerializedName("PriceChg")
    private BigDecimal priceChange;
    @SerializedName("PriceChgPct")
    private BigDecimal priceChangePct;
    @SerializedName("StalePrice")
    private boolean stalePrice;
    @SerializedName("MktValueChgNa")
    private boolean marketValueChgNa;
    @SerializedName("MktValue")
    private BigDecimal marketValue;
    @SerializedName("MktValueChg")
    private BigDecimal marketValueChange;
    @SerializedName("MktValueChgPct")
    private BigDecimal marketValueChangePct;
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
     * BigDecimal.ZERO has scale 0, while a parsed 0.00 has scale 2, and BigDecimal.equals compares
     * scale. A defaulted field and a JSON 0.00 therefore make two positions unequal.
     */
    public Position() {
        this.issueId = "";
        this.symbol = "";
        this.quoteSymbol = "";
        this.shortName = "";
        this.description = "";
        this.quantity = BigDecimal.ZERO;
        this.acctgRuleCode = "";
        this.priceNa = false;
        this.price = BigDecimal.ZERO;
        this.priceChgNa = false;
        this.priceChange = BigDecimal.ZERO;
        this.priceChangePct = BigDecimal.ZERO;
        this.stalePrice = false;
        this.marketValueChgNa = false;
        this.marketValue = BigDecimal.ZERO;
        this.marketValueChange = BigDecimal.ZERO;
        this.marketValueChangePct = BigDecimal.ZERO;
        this.quoteEligible = false;
        this.tradeEligible = false;
        this.cashIndicator = false;
        this.divSelectCode = "";
        this.capGainSelectCode = "";
        this.footNotes = new FootNote[0];
    }
    
    /**
     * Every argument is stored as given, including nulls and the footnotes array reference. None
     * of the no-argument defaults apply here.
     */
    public Position(
            String issueId, String symbol, String quoteSymbol, String shortName,
            String description, BigDecimal quantity, String acctgRuleCode,
            boolean priceNa, BigDecimal price, boolean priceChgNa, BigDecimal priceChange,
            BigDecimal priceChangePct, boolean stalePrice, boolean marketValueChgNa, BigDecimal marketValue,
            BigDecimal marketValueChange, BigDecimal marketValueChangePct, boolean quoteEligible,
            boolean tradeEligible, boolean cashIndicator, String divSelectCode,
            String capGainSelectCode, FootNote[] footNotes) {
        this.issueId = issueId;
        this.symbol = symbol;
        this.quoteSymbol = quoteSymbol;
        this.shortName = shortName;
        this.description = description;
        this.quantity = quantity;
        this.acctgRuleCode = acctgRuleCode;
        this.priceNa = priceNa;
        this.price = price;
        this.priceChgNa = priceChgNa;
        this.priceChange = priceChange;
        this.priceChangePct = priceChangePct;
        this.stalePrice = stalePrice;
        this.marketValueChgNa = marketValueChgNa;
        this.marketValue = marketValue;
        this.marketValueChange = marketValueChange;
        this.marketValueChangePct = marketValueChangePct;
        this.quoteEligible = quoteEligible;
        this.tradeEligible = tradeEligible;
        this.cashIndicator = cashIndicator;
        this.divSelectCode = divSelectCode;
        this.capGainSelectCode = capGainSelectCode;
        this.footNotes = footNotes;
    }

    public String getIssueId() { return issueId; }
    public String getSymbol() { return symbol; }
    /**
     * These setters change values used by equals and hashCode. Altering one while the position is
     * a key in a hash-based map or set leaves it filed under its old hash.
     */
    public void setSymbol(String value) { symbol = value; }
    public String getQuoteSymbol() { return quoteSymbol; }
    public String getShortName() { return shortName; }
    public String getDescription() { return description; }
    public BigDecimal getQuantity() { return quantity; }
    public String getAcctgRuleCode() { return acctgRuleCode; }
    public boolean isPriceNa() { return priceNa; }
    public BigDecimal getPrice() { return price; }
    public boolean isPriceChgNa() { return priceChgNa; }
    public BigDecimal getPriceChange() { return priceChange; }
    public BigDecimal getPriceChangePct() { return priceChangePct; }
    public boolean isStalePrice() { return stalePrice; }
    public boolean isMarketValueChgNa() { return marketValueChgNa; }
    public BigDecimal getMarketValue() { return marketValue; }
    public void setMarketValue(BigDecimal value) { marketValue = value; }
    public BigDecimal getMarketValueChange() { return marketValueChange; }
    public void setMarketValueChange(BigDecimal value) { marketValueChange = value; }
    public BigDecimal getMarketValueChangePct() { return marketValueChangePct; }
    public void setMarketValueChangePct(BigDecimal value) { marketValueChangePct = value; }
    public boolean isQuoteEligible() { return quoteEligible; }
    public boolean isTradeEligible() { return tradeEligible; }
    public boolean isCashIndicator() { return cashIndicator; }
    public String getDivSelectCode() { return divSelectCode; }
    public String getCapGainSelectCode() { return capGainSelectCode; }
    public FootNote[] getFootNotes() { return footNotes; }
    
    @Override
    public boolean equals(Object value) {
        boolean isEqual = false;
        if (value != null && value instanceof Position) {
            Position other = (Position)value;
            // Non-short-circuit & compares every field. A reference field matches when both sides
            // are null or equals holds, and booleans compare directly. footNotes go through
            // Arrays.equals, which calls FootNote.equals on each pair in order.
            isEqual = (issueId == null ? other.getIssueId() == null : issueId.equals(other.getIssueId()))
                    & (symbol == null ? other.getSymbol() == null : symbol.equals(other.getSymbol()))
                    & (quoteSymbol == null ? other.getQuoteSymbol() == null : quoteSymbol.equals(other.getQuoteSymbol()))
                    & (shortName == null ? other.getShortName() == null : shortName.equals(other.getShortName()))
                    & (description == null ? other.getDescription() == null : description.equals(other.getDescription()))
                    & (quantity == null ? other.getQuantity() == null : quantity.equals(other.getQuantity()))
                    & (acctgRuleCode == null ? other.getAcctgRuleCode() == null : acctgRuleCode.equals(other.getAcctgRuleCode()))
                    & (priceNa == other.isPriceNa())
                    & (price == null ? other.getPrice() == null : price.equals(other.getPrice()))
                    & (priceChgNa == other.isPriceChgNa())
                    & (priceChange == null ? other.getPriceChange() == null : priceChange.equals(other.getPriceChange()))
                    & (priceChangePct == null ? other.getPriceChangePct() == null : priceChangePct.equals(other.getPriceChangePct()))
                    & (stalePrice == other.isStalePrice())
                    & (marketValueChgNa == other.isMarketValueChgNa())
                    & (marketValue == null ? other.getMarketValue() == null : marketValue.equals(other.getMarketValue()))
                    & (marketValueChange == null ? other.getMarketValueChange() == null : marketValueChange.equals(other.getMarketValueChange()))
                    & (marketValueChangePct == null ? other.getMarketValueChangePct() == null : marketValueChangePct.equals(other.getMarketValueChangePct()))
                    & (quoteEligible == other.isQuoteEligible())
                    & (tradeEligible == other.isTradeEligible())
                    & (cashIndicator == other.isCashIndicator())
                    & (divSelectCode == null ? other.getDivSelectCode() == null : divSelectCode.equals(other.getDivSelectCode()))
                    & (capGainSelectCode == null ? other.getCapGainSelectCode() == null : capGainSelectCode.equals(other.getCapGainSelectCode()))
                    & (footNotes == null ? other.getFootNotes() == null : Arrays.equals(footNotes, other.getFootNotes()));
        }
        return isEqual;
    }

    /**
     * Consistent with equals. Footnotes contribute only their count, since element equality is
     * decided by FootNote.equals.
     */
    @Override
    public int hashCode() {
        // Booleans are boxed into the array. A null footnote array counts as -1 and an empty one
        // as 0, so the two hash apart, just as equals keeps them apart.
        return Arrays.hashCode(new Object[] {
                issueId, symbol, quoteSymbol, shortName, description, quantity, acctgRuleCode,
                priceNa, price, priceChgNa, priceChange, priceChangePct, stalePrice,
                marketValueChgNa, marketValue, marketValueChange, marketValueChangePct,
                quoteEligible, tradeEligible, cashIndicator, divSelectCode, capGainSelectCode,
                footNotes == null ? -1 : footNotes.length });
    }
}
