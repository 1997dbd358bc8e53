/*
 * Carries one account's positions result on top of the Reply base, which receives the error passed
 * to the full constructor. It holds a timestamp, the brkrAcctId and acctNickNm strings, three
 * BigDecimal totals, and six Position arrays, one per asset group. Values go in through the full
 * constructor or the setters and come out through the getters unchanged, with no validation or
 * copying. equals and hashCode both walk every field plus the base class, and each keeps a
 * per-instance flag so that a re-entrant call on the same object ends early instead of recursing.
 */
package schwab.mobile.account.positionsservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

/**
 * Serializable so the whole reply, including its Position arrays, can go through Java
 * serialization; Position also implements Serializable.
 */
public class GetPositionsReply
    extends Reply
    implements Serializable {

    private java.util.Calendar updateTs;

    private java.lang.String brkrAcctId;

    private java.lang.String acctNickNm;

    /**
     * BigDecimal fields are compared with BigDecimal.equals, which counts scale, so 10.5 and 10.50
     * make two replies unequal and usually give different hash contributions.
     */
    private java.math.BigDecimal acctTotlVal;

    private java.math.BigDecimal totlDayChg;

    private java.math.BigDecimal totlDayChgPct;

    /**
     * Each of the six Position arrays may be null or empty; equals treats null and an empty array
     * as different, while hashCode adds nothing for either.
     */
    private Position[] equities;

    private Position[] mutualFunds;

    private Position[] options;

    private Position[] fixedIncome;

    private Position[] cashAndMnyMkt;

    private Position[] other;
    /**
     * Holds the object currently being compared while equals runs on this instance, and null
     * otherwise; a nested equals call on this instance during that window answers only by identity
     * with it.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * True only while hashCode is running on this instance; a nested call then returns 0, so a
     * cycle leading back to this reply ends the recursion.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Leaves every field declared here null until the setters fill them.
     */
    public GetPositionsReply() {
    }

    public GetPositionsReply(
        schwab.mobile.common.Error error,
        java.util.Calendar updateTs,
        java.lang.String brkrAcctId,
        java.lang.String acctNickNm,
        java.math.BigDecimal acctTotlVal,
        java.math.BigDecimal totlDayChg,
        java.math.BigDecimal totlDayChgPct,
        Position[] equities,
        Position[] mutualFunds,
        Position[] options,
        Position[] fixedIncome,
        Position[] cashAndMnyMkt,
        Position[] other) {
        // Hands the error to the Reply constructor, so the base class's state takes part in equals
        // and hashCode through the super calls.
        super(error);
        this.updateTs = updateTs;
        this.brkrAcctId = brkrAcctId;
        this.acctNickNm = acctNickNm;
        this.acctTotlVal = acctTotlVal;
        this.totlDayChg = totlDayChg;
        this.totlDayChgPct = totlDayChgPct;
        // The arrays are stored as given, so later changes a caller makes to an array's elements
        // show through this reply's getters, equals and hashCode.
        this.equities = equities;
        this.mutualFunds = mutualFunds;
        this.options = options;
        this.fixedIncome = fixedIncome;
        this.cashAndMnyMkt = cashAndMnyMkt;
        this.other = other;
    }

    /**
     * Gets the updateTs value for this GetPositionsReply.
     *
     * @return updateTs
     */
    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * Sets the updateTs value for this GetPositionsReply.
     *
     * @param updateTs
     */
    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }

    /**
     * Gets the brkrAcctId value for this GetPositionsReply.
     *
     * @return brkrAcctId
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }

    /**
     * Sets the brkrAcctId value for this GetPositionsReply.
     *
     * @param brkrAcctId
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    /**
     * Gets the acctNickNm value for this GetPositionsReply.
     *
     * @return acctNickNm
     */
    public java.lang.String getAcctNickNm() {
        return acctNickNm;
    }

    /**
     * Sets the acctNickNm value for this GetPositionsReply.
     *
     * @param acctNickNm
     */
    public void setAcctNickNm(java.lang.String acctNickNm) {
        this.acctNickNm = acctNickNm;
    }

    /**
     * Gets the acctTotlVal value for this GetPositionsReply.
     *
     * @return acctTotlVal
     */
    public java.math.BigDecimal getAcctTotlVal() {
        return acctTotlVal;
    }

    /**
     * Sets the acctTotlVal value for this GetPositionsReply.
     *
     * @param acctTotlVal
     */
    public void setAcctTotlVal(java.math.BigDecimal acctTotlVal) {
        this.acctTotlVal = acctTotlVal;
    }

    /**
     * Gets the totlDayChg value for this GetPositionsReply.
     *
     * @return totlDayChg
     */
    public java.math.BigDecimal getTotlDayChg() {
        return totlDayChg;
    }

    /**
     * Sets the totlDayChg value for this GetPositionsReply.
     *
     * @param totlDayChg
     */
    public void setTotlDayChg(java.math.BigDecimal totlDayChg) {
        this.totlDayChg = totlDayChg;
    }

    /**
     * Gets the totlDayChgPct value for this GetPositionsReply.
     *
     * @return totlDayChgPct
     */
    public java.math.BigDecimal getTotlDayChgPct() {
        return totlDayChgPct;
    }

    /**
     * Sets the totlDayChgPct value for this GetPositionsReply.
     *
     * @param totlDayChgPct
     */
    public void setTotlDayChgPct(java.math.BigDecimal totlDayChgPct) {
        this.totlDayChgPct = totlDayChgPct;
    }

    /**
     * Gets the equities value for this GetPositionsReply.
     *
     * @return equities
     */
    public Position[] getEquities() {
        return equities;
    }

    /**
     * Sets the equities value for this GetPositionsReply.
     *
     * @param equities
     */
    public void setEquities(Position[] equities) {
        this.equities = equities;
    }

    /**
     * Gets the mutualFunds value for this GetPositionsReply.
     *
     * @return mutualFunds
     */
    public Position[] getMutualFunds() {
        return mutualFunds;
    }

    /**
     * Sets the mutualFunds value for this GetPositionsReply.
     *
     * @param mutualFunds
     */
    public void setMutualFunds(Position[] mutualFunds) {
        this.mutualFunds = mutualFunds;
    }

    /**
     * Gets the options value for this GetPositionsReply.
     *
     * @return options
     */
    public Position[] getOptions() {
        return options;
    }

    /**
     * Sets the options value for this GetPositionsReply.
     *
     * @param options
     */
    public void setOptions(Position[] options) {
        this.options = options;
    }

    /**
     * Gets the fixedIncome value for this GetPositionsReply.
     *
     * @return fixedIncome
     */
    public Position[] getFixedIncome() {
        return fixedIncome;
    }

    /**
     * Sets the fixedIncome value for this GetPositionsReply.
     *
     * @param fixedIncome
     */
    public void setFixedIncome(Position[] fixedIncome) {
        this.fixedIncome = fixedIncome;
    }

    /**
     * Gets the cashAndMnyMkt value for this GetPositionsReply.
     *
     * @return cashAndMnyMkt
     */
    public Position[] getCashAndMnyMkt() {
        return cashAndMnyMkt;
    }

    /**
     * Sets the cashAndMnyMkt value for this GetPositionsReply.
     *
     * @param cashAndMnyMkt
     */
    public void setCashAndMnyMkt(Position[] cashAndMnyMkt) {
        this.cashAndMnyMkt = cashAndMnyMkt;
    }

    /**
     * Gets the other value for this GetPositionsReply.
     *
     * @return other
     */
    public Position[] getOther() {
        return other;
    }

    /**
     * Sets the other value for this GetPositionsReply.
     *
     * @param other
     */
    public void setOther(Position[] other) {
        this.other = other;
    }

    /**
     * Synchronized so that two threads cannot set and clear the per-instance __equalsCalc guard at
     * the same time on one object.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null and for unrelated types, so the cast on the next line
        // cannot throw.
        if (!(obj instanceof GetPositionsReply)) return false;
        GetPositionsReply other = (GetPositionsReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entered while this instance is already being compared: the nested call reports equal
        // only when it is against the very object the outer call started with, which breaks cycles
        // between replies.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each scalar field matches when both sides are null, or when this side is non-null and
        // equals the other's. The arrays use Arrays.equals, which compares length and then each
        // pair of Position elements with Position.equals, so element order matters.
        _equals = super.equals(obj) &&
            ((this.updateTs == null && other.getUpdateTs() == null) ||
                (this.updateTs != null &&
                    this.updateTs.equals(other.getUpdateTs()))) &&
            ((this.brkrAcctId == null && other.getBrkrAcctId() == null) ||
                (this.brkrAcctId != null &&
                    this.brkrAcctId.equals(other.getBrkrAcctId()))) &&
            ((this.acctNickNm == null && other.getAcctNickNm() == null) ||
                (this.acctNickNm != null &&
                    this.acctNickNm.equals(other.getAcctNickNm()))) &&
            ((this.acctTotlVal == null && other.getAcctTotlVal() == null) ||
                (this.acctTotlVal != null &&
                    this.acctTotlVal.equals(other.getAcctTotlVal()))) &&
            ((this.totlDayChg == null && other.getTotlDayChg() == null) ||
                (this.totlDayChg != null &&
                    this.totlDayChg.equals(other.getTotlDayChg()))) &&
            ((this.totlDayChgPct == null && other.getTotlDayChgPct() == null) ||
                (this.totlDayChgPct != null &&
                    this.totlDayChgPct.equals(other.getTotlDayChgPct()))) &&
            ((this.equities == null && other.getEquities() == null) ||
                (this.equities != null &&
                    java.util.Arrays.equals(this.equities, other.getEquities()))) &&
            ((this.mutualFunds == null && other.getMutualFunds() == null) ||
                (this.mutualFunds != null &&
                    java.util.Arrays.equals(this.mutualFunds, other.getMutualFunds()))) &&
            ((this.options == null && other.getOptions() == null) ||
                (this.options != null &&
                    java.util.Arrays.equals(this.options, other.getOptions()))) &&
            ((this.fixedIncome == null && other.getFixedIncome() == null) ||
                (this.fixedIncome != null &&
                    java.util.Arrays.equals(this.fixedIncome, other.getFixedIncome()))) &&
            ((this.cashAndMnyMkt == null && other.getCashAndMnyMkt() == null) ||
                (this.cashAndMnyMkt != null &&
                    java.util.Arrays.equals(this.cashAndMnyMkt, other.getCashAndMnyMkt()))) &&
            ((this.other == null && other.getOther() == null) ||
                (this.other != null &&
                    java.util.Arrays.equals(this.other, other.getOther())));
        // Clearing the guard lets the next comparison on this instance run the full check instead
        // of taking the identity shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is per-instance state.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain int sum starting from the base class's hash, so overflow simply
        // wraps and the order in which fields are added does not change the result.
        int _hashCode = super.hashCode();
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        if (getAcctNickNm() != null) {
            _hashCode += getAcctNickNm().hashCode();
        }
        if (getAcctTotlVal() != null) {
            _hashCode += getAcctTotlVal().hashCode();
        }
        if (getTotlDayChg() != null) {
            _hashCode += getTotlDayChg().hashCode();
        }
        if (getTotlDayChgPct() != null) {
            _hashCode += getTotlDayChgPct().hashCode();
        }
        // Adds the hash of each non-null element; null entries and elements that are themselves
        // arrays are skipped. For example, equities holding positions whose hashes are 5 and 7
        // plus one null slot adds 12.
        if (getEquities() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getEquities()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getEquities(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getMutualFunds() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getMutualFunds()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMutualFunds(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOptions() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getOptions()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOptions(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFixedIncome() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getFixedIncome()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFixedIncome(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCashAndMnyMkt() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getCashAndMnyMkt()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCashAndMnyMkt(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // All six arrays feed one sum, so moving a Position from one group to another keeps the
        // hash the same while equals reports a difference. Such replies collide in hash tables but
        // are still told apart by equals.
        if (getOther() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getOther()); i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOther(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Reset so the next call computes the hash again rather than returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
