package schwab.mobile.account.positionsservice;

import java.io.Serializable;

/**
 * One holding within a positions reply. Every field is mutable, and footNotes is held by
 * reference, so changes made after construction show in equals and hashCode.
 */
public class Position
    implements Serializable {
    private java.lang.String itemIssueId;
    private java.lang.String symbol;
    private java.lang.String shortNm;
    private java.lang.String desc;
    private java.math.BigDecimal quantity;
    private java.lang.String acctgRuleCode;
    private boolean priceNa;
    private java.math.BigDecimal price;
    private boolean priceChgNa;
    private java.math.BigDecimal priceChg;
    private java.math.BigDecimal priceChgPct;
    private boolean stalePrice;
    private boolean mktValueChgNa;
    private java.math.BigDecimal mktValue;
    private java.math.BigDecimal mktValueChg;
    private java.math.BigDecimal mktValueChgPct;
    private boolean quoteElig;
    private boolean tradeElig;
    private boolean cashInd;
    private java.lang.String divSlctCd;
    private java.lang.String capGainSlctCd;
    private FootNote[] footNotes;
    /**
     * Non-null only while equals is running, and then it holds the object being compared. A nested
     * call on this instance during that time returns true only for that object, which stops cyclic
     * comparison.
     */
    private java.lang.Object __equalsCalc = null;

    private boolean __hashCodeCalc = false;

    public Position() {
    }

    /**
     * Stores every argument as given. footNotes is not copied, so the caller's later writes to
     * that array show through this position.
     */
    public Position(
        java.lang.String itemIssueId,
        java.lang.String symbol,
        java.lang.String shortNm,
        java.lang.String desc,
        java.math.BigDecimal quantity,
        java.lang.String acctgRuleCode,
        boolean priceNa,
        java.math.BigDecimal price,
        boolean priceChgNa,
        java.math.BigDecimal priceChg,
        java.math.BigDecimal priceChgPct,
        boolean stalePrice,
        boolean mktValueChgNa,
        java.math.BigDecimal mktValue,
        java.math.BigDecimal mktValueChg,
        java.math.BigDecimal mktValueChgPct,
        boolean quoteElig,
        boolean tradeElig,
        boolean cashInd,
        java.lang.String divSlctCd,
        java.lang.String capGainSlctCd,
        FootNote[] footNotes) {
        this.itemIssueId = itemIssueId;
        this.symbol = symbol;
        this.shortNm = shortNm;
        this.desc = desc;
        this.quantity = quantity;
        this.acctgRuleCode = acctgRuleCode;
        this.priceNa = priceNa;
        this.price = price;
        this.priceChgNa = priceChgNa;
        this.priceChg = priceChg;
        this.priceChgPct = priceChgPct;
        this.stalePrice = stalePrice;
        this.mktValueChgNa = mktValueChgNa;
        this.mktValue = mktValue;
        this.mktValueChg = mktValueChg;
        this.mktValueChgPct = mktValueChgPct;
        this.quoteElig = quoteElig;
        this.tradeElig = tradeElig;
        this.cashInd = cashInd;
        this.divSlctCd = divSlctCd;
        this.capGainSlctCd = capGainSlctCd;
        this.footNotes = footNotes;
    }


    /**
     * Gets the itemIssueId value for this Position.
     *
     * @return itemIssueId
     */
    public java.lang.String getItemIssueId() {
        return itemIssueId;
    }


    /**
     * Sets the itemIssueId value for this Position.
     *
     * @param itemIssueId
     */
    public void setItemIssueId(java.lang.String itemIssueId) {
        this.itemIssueId = itemIssueId;
    }


    /**
     * Gets the symbol value for this Position.
     *
     * @return symbol
     */
    public java.lang.String getSymbol() {
        return symbol;
    }


    /**
     * Sets the symbol value for this Position.
     *
     * @param symbol
     */
    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }


    /**
     * Gets the shortNm value for this Position.
     *
     * @return shortNm
     */
    public java.lang.String getShortNm() {
        return shortNm;
    }


    /**
     * Sets the shortNm value for this Position.
     *
     * @param shortNm
     */
    public void setShortNm(java.lang.String shortNm) {
        this.shortNm = shortNm;
    }


    /**
     * Gets the desc value for this Position.
     *
     * @return desc
     */
    public java.lang.String getDesc() {
        return desc;
    }


    /**
     * Sets the desc value for this Position.
     *
     * @param desc
     */
    public void setDesc(java.lang.String desc) {
        this.desc = desc;
    }


    /**
     * Gets the quantity value for this Position.
     *
     * @return quantity
     */
    public java.math.BigDecimal getQuantity() {
        return quantity;
    }


    /**
     * Sets the quantity value for this Position.
     *
     * @param quantity
     */
    public void setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
    }


    /**
     * Gets the acctgRuleCode value for this Position.
     *
     * @return acctgRuleCode
     */
    public java.lang.String getAcctgRuleCode() {
        return acctgRuleCode;
    }


    /**
     * Sets the acctgRuleCode value for this Position.
     *
     * @param acctgRuleCode
     */
    public void setAcctgRuleCode(java.lang.String acctgRuleCode) {
        this.acctgRuleCode = acctgRuleCode;
    }


    /**
     * Gets the priceNa value for this Position.
     *
     * @return priceNa
     */
    public boolean isPriceNa() {
        return priceNa;
    }


    /**
     * Sets the priceNa value for this Position.
     *
     * @param priceNa
     */
    public void setPriceNa(boolean priceNa) {
        this.priceNa = priceNa;
    }


    /**
     * Gets the price value for this Position.
     *
     * @return price
     */
    public java.math.BigDecimal getPrice() {
        return price;
    }


    /**
     * Sets the price value for this Position.
     *
     * @param price
     */
    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }


    /**
     * Gets the priceChgNa value for this Position.
     *
     * @return priceChgNa
     */
    public boolean isPriceChgNa() {
        return priceChgNa;
    }


    /**
     * Sets the priceChgNa value for this Position.
     *
     * @param priceChgNa
     */
    public void setPriceChgNa(boolean priceChgNa) {
        this.priceChgNa = priceChgNa;
    }


    /**
     * Gets the priceChg value for this Position.
     *
     * @return priceChg
     */
    public java.math.BigDecimal getPriceChg() {
        return priceChg;
    }


    /**
     * Sets the priceChg value for this Position.
     *
     * @param priceChg
     */
    public void setPriceChg(java.math.BigDecimal priceChg) {
        this.priceChg = priceChg;
    }


    /**
     * Gets the priceChgPct value for this Position.
     *
     * @return priceChgPct
     */
    public java.math.BigDecimal getPriceChgPct() {
        return priceChgPct;
    }


    /**
     * Sets the priceChgPct value for this Position.
     *
     * @param priceChgPct
     */
    public void setPriceChgPct(java.math.BigDecimal priceChgPct) {
        this.priceChgPct = priceChgPct;
    }


    /**
     * Gets the stalePrice value for this Position.
     *
     * @return stalePrice
     */
    public boolean isStalePrice() {
        return stalePrice;
    }


    /**
     * Sets the stalePrice value for this Position.
     *
     * @param stalePrice
     */
    public void setStalePrice(boolean stalePrice) {
        this.stalePrice = stalePrice;
    }


    /**
     * Gets the mktValueChgNa value for this Position.
     *
     * @return mktValueChgNa
     */
    public boolean isMktValueChgNa() {
        return mktValueChgNa;
    }


    /**
     * Sets the mktValueChgNa value for this Position.
     *
     * @param mktValueChgNa
     */
    public void setMktValueChgNa(boolean mktValueChgNa) {
        this.mktValueChgNa = mktValueChgNa;
    }


    /**
     * Gets the mktValue value for this Position.
     *
     * @return mktValue
     */
    public java.math.BigDecimal getMktValue() {
        return mktValue;
    }


    /**
     * Sets the mktValue value for this Position.
     *
     * @param mktValue
     */
    public void setMktValue(java.math.BigDecimal mktValue) {
        this.mktValue = mktValue;
    }


    /**
     * Gets the mktValueChg value for this Position.
     *
     * @return mktValueChg
     */
    public java.math.BigDecimal getMktValueChg() {
        return mktValueChg;
    }


    /**
     * Sets the mktValueChg value for this Position.
     *
     * @param mktValueChg
     */
    public void setMktValueChg(java.math.BigDecimal mktValueChg) {
        this.mktValueChg = mktValueChg;
    }


    /**
     * Gets the mktValueChgPct value for this Position.
     *
     * @return mktValueChgPct
     */
    public java.math.BigDecimal getMktValueChgPct() {
        return mktValueChgPct;
    }


    /**
     * Sets the mktValueChgPct value for this Position.
     *
     * @param mktValueChgPct
     */
    public void setMktValueChgPct(java.math.BigDecimal mktValueChgPct) {
        this.mktValueChgPct = mktValueChgPct;
    }


    /**
     * Gets the quoteElig value for this Position.
     *
     * @return quoteElig
     */
    public boolean isQuoteElig() {
        return quoteElig;
    }


    /**
     * Sets the quoteElig value for this Position.
     *
     * @param quoteElig
     */
    public void setQuoteElig(boolean quoteElig) {
        this.quoteElig = quoteElig;
    }


    /**
     * Gets the tradeElig value for this Position.
     *
     * @return tradeElig
     */
    public boolean isTradeElig() {
        return tradeElig;
    }


    /**
     * Sets the tradeElig value for this Position.
     *
     * @param tradeElig
     */
    public void setTradeElig(boolean tradeElig) {
        this.tradeElig = tradeElig;
    }


    /**
     * Gets the cashInd value for this Position.
     *
     * @return cashInd
     */
    public boolean isCashInd() {
        return cashInd;
    }


    /**
     * Sets the cashInd value for this Position.
     *
     * @param cashInd
     */
    public void setCashInd(boolean cashInd) {
        this.cashInd = cashInd;
    }


    /**
     * Gets the divSlctCd value for this Position.
     *
     * @return divSlctCd
     */
    public java.lang.String getDivSlctCd() {
        return divSlctCd;
    }


    /**
     * Sets the divSlctCd value for this Position.
     *
     * @param divSlctCd
     */
    public void setDivSlctCd(java.lang.String divSlctCd) {
        this.divSlctCd = divSlctCd;
    }


    /**
     * Gets the capGainSlctCd value for this Position.
     *
     * @return capGainSlctCd
     */
    public java.lang.String getCapGainSlctCd() {
        return capGainSlctCd;
    }


    /**
     * Sets the capGainSlctCd value for this Position.
     *
     * @param capGainSlctCd
     */
    public void setCapGainSlctCd(java.lang.String capGainSlctCd) {
        this.capGainSlctCd = capGainSlctCd;
    }


    /**
     * Gets the footNotes value for this Position.
     *
     * @return footNotes
     */
    public FootNote[] getFootNotes() {
        return footNotes;
    }


    /**
     * Sets the footNotes value for this Position.
     *
     * @param footNotes
     */
    public void setFootNotes(FootNote[] footNotes) {
        this.footNotes = footNotes;
    }

    /**
     * Field-by-field equality. It starts from the fields alone, with no super.equals, because
     * Position extends only Object. Reference fields match when both are null or equals holds; the
     * boolean flags must match exactly. FootNote arrays are compared in order with
     * FootNote.equals.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Position)) return false;
        Position other = (Position) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Shortcut for a nested call during a comparison already in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field comparison, since comparing footNotes can lead back here through a
        // cycle.
        __equalsCalc = obj;
        boolean _equals;
        // BigDecimal fields compare scale as well as value, so a quantity of 100 and one of 100.00
        // make two positions unequal even though compareTo would call them the same.
        _equals = ((this.itemIssueId == null && other.getItemIssueId() == null) ||
            (this.itemIssueId != null &&
                this.itemIssueId.equals(other.getItemIssueId()))) &&
                ((this.symbol == null && other.getSymbol() == null) ||
                    (this.symbol != null &&
                        this.symbol.equals(other.getSymbol()))) &&
                ((this.shortNm == null && other.getShortNm() == null) ||
                    (this.shortNm != null &&
                        this.shortNm.equals(other.getShortNm()))) &&
                ((this.desc == null && other.getDesc() == null) ||
                    (this.desc != null &&
                        this.desc.equals(other.getDesc()))) &&
                ((this.quantity == null && other.getQuantity() == null) ||
                    (this.quantity != null &&
                        this.quantity.equals(other.getQuantity()))) &&
                ((this.acctgRuleCode == null && other.getAcctgRuleCode() == null) ||
                    (this.acctgRuleCode != null &&
                        this.acctgRuleCode.equals(other.getAcctgRuleCode()))) &&
                this.priceNa == other.isPriceNa() &&
                ((this.price == null && other.getPrice() == null) ||
                    (this.price != null &&
                        this.price.equals(other.getPrice()))) &&
                this.priceChgNa == other.isPriceChgNa() &&
                ((this.priceChg == null && other.getPriceChg() == null) ||
                    (this.priceChg != null &&
                        this.priceChg.equals(other.getPriceChg()))) &&
                ((this.priceChgPct == null && other.getPriceChgPct() == null) ||
                    (this.priceChgPct != null &&
                        this.priceChgPct.equals(other.getPriceChgPct()))) &&
                this.stalePrice == other.isStalePrice() &&
                this.mktValueChgNa == other.isMktValueChgNa() &&
                ((this.mktValue == null && other.getMktValue() == null) ||
                    (this.mktValue != null &&
                        this.mktValue.equals(other.getMktValue()))) &&
                ((this.mktValueChg == null && other.getMktValueChg() == null) ||
                    (this.mktValueChg != null &&
                        this.mktValueChg.equals(other.getMktValueChg()))) &&
                ((this.mktValueChgPct == null && other.getMktValueChgPct() == null) ||
                    (this.mktValueChgPct != null &&
                        this.mktValueChgPct.equals(other.getMktValueChgPct()))) &&
                this.quoteElig == other.isQuoteElig() &&
                this.tradeElig == other.isTradeElig() &&
                this.cashInd == other.isCashInd() &&
                ((this.divSlctCd == null && other.getDivSlctCd() == null) ||
                    (this.divSlctCd != null &&
                        this.divSlctCd.equals(other.getDivSlctCd()))) &&
                ((this.capGainSlctCd == null && other.getCapGainSlctCd() == null) ||
                    (this.capGainSlctCd != null &&
                        this.capGainSlctCd.equals(other.getCapGainSlctCd()))) &&
                ((this.footNotes == null && other.getFootNotes() == null) ||
                    (this.footNotes != null &&
                        java.util.Arrays.equals(this.footNotes, other.getFootNotes())));
        // Cleared so later top-level calls compare the fields in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Sum starting at 1 rather than super.hashCode, so it matches equals, which ignores Object
     * identity. Nulls add nothing, and the int total wraps silently on overflow.
     */
    public synchronized int hashCode() {
        // Re-entry while a hash is being computed adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getItemIssueId() != null) {
            _hashCode += getItemIssueId().hashCode();
        }
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        if (getShortNm() != null) {
            _hashCode += getShortNm().hashCode();
        }
        if (getDesc() != null) {
            _hashCode += getDesc().hashCode();
        }
        if (getQuantity() != null) {
            _hashCode += getQuantity().hashCode();
        }
        if (getAcctgRuleCode() != null) {
            _hashCode += getAcctgRuleCode().hashCode();
        }
        // Each flag adds the Boolean hash, 1231 for true or 1237 for false. Example: with every
        // reference field null and all seven flags false, the result is 1 + 7 × 1237 = 8660.
        // Setting one flag to true lowers it by 6, to 8654.
        _hashCode += (isPriceNa() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getPrice() != null) {
            _hashCode += getPrice().hashCode();
        }
        _hashCode += (isPriceChgNa() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getPriceChg() != null) {
            _hashCode += getPriceChg().hashCode();
        }
        if (getPriceChgPct() != null) {
            _hashCode += getPriceChgPct().hashCode();
        }
        _hashCode += (isStalePrice() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isMktValueChgNa() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getMktValue() != null) {
            _hashCode += getMktValue().hashCode();
        }
        if (getMktValueChg() != null) {
            _hashCode += getMktValueChg().hashCode();
        }
        if (getMktValueChgPct() != null) {
            _hashCode += getMktValueChgPct().hashCode();
        }
        _hashCode += (isQuoteElig() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isTradeElig() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isCashInd() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDivSlctCd() != null) {
            _hashCode += getDivSlctCd().hashCode();
        }
        if (getCapGainSlctCd() != null) {
            _hashCode += getCapGainSlctCd().hashCode();
        }
        // Order-independent sum over non-null footnotes. Reordered arrays therefore hash alike
        // even though equals treats them as different, and null entries add nothing. The elements
        // are typed FootNote, so the isArray test never excludes any of them.
        if (getFootNotes() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getFootNotes()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFootNotes(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
