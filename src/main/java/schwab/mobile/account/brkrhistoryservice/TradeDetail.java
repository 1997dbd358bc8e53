package schwab.mobile.account.brkrhistoryservice;

import java.io.Serializable;
import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

/**
 * Itemized breakdown of one trade: dates, security identifiers and a set of money amounts. Every
 * field is optional, and nothing checks that the amounts agree with one another.
 */
public class TradeDetail  implements Serializable {
    private String desc;

    private DateTimeHolder asOfDate;

    private DateTimeHolder settleDate;

    /**
     * A BigInteger, compared and hashed by numeric value.
     */
    private java.math.BigInteger securityNr;

    private String cusip;

    private CurrencyHolder principal;

    private CurrencyHolder accruedInterest;

    /**
     * Unlike the other amounts, this is a bare BigDecimal rather than a CurrencyHolder. Its equals
     * and hashCode are scale-sensitive, so commissions of 5.0 and 5.00 make two details unequal.
     */
    private BigDecimal commision;

    private CurrencyHolder redemptionFee;

    private CurrencyHolder exchangeFee;

    private CurrencyHolder primeBrkrTrdAwayAmt;

    private CurrencyHolder stateTaxes;

    private CurrencyHolder witholdingTaxes;

    /**
     * Inside equals the local variable named other is the object being compared, and this field is
     * reached as this.other. Keep the this. prefix there.
     */
    private CurrencyHolder other;

    public TradeDetail() {
    }

    /**
     * Many parameters share the CurrencyHolder type, so arguments passed out of order still
     * compile and land in the wrong fields silently. Match the declared order exactly.
     */
    public TradeDetail(
           String desc, 
           DateTimeHolder asOfDate, 
           DateTimeHolder settleDate, 
           java.math.BigInteger securityNr, 
           String cusip, 
           CurrencyHolder principal, 
           CurrencyHolder accruedInterest, 
           BigDecimal commision, 
           CurrencyHolder redemptionFee, 
           CurrencyHolder exchangeFee, 
           CurrencyHolder primeBrkrTrdAwayAmt, 
           CurrencyHolder stateTaxes, 
           CurrencyHolder witholdingTaxes, 
           CurrencyHolder other) {
           this.desc = desc;
           this.asOfDate = asOfDate;
           this.settleDate = settleDate;
           this.securityNr = securityNr;
           this.cusip = cusip;
           this.principal = principal;
           this.accruedInterest = accruedInterest;
           this.commision = commision;
           this.redemptionFee = redemptionFee;
           this.exchangeFee = exchangeFee;
           this.primeBrkrTrdAwayAmt = primeBrkrTrdAwayAmt;
           this.stateTaxes = stateTaxes;
           this.witholdingTaxes = witholdingTaxes;
           this.other = other;
    }


    /**
     * Gets the desc value for this TradeDetail.
     * 
     * @return desc
     */
    public String getDesc() {
        return desc;
    }


    /**
     * Sets the desc value for this TradeDetail.
     * 
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * Gets the asOfDate value for this TradeDetail.
     * 
     * @return asOfDate
     */
    public DateTimeHolder getAsOfDate() {
        return asOfDate;
    }


    /**
     * Sets the asOfDate value for this TradeDetail.
     * 
     * @param asOfDate
     */
    public void setAsOfDate(DateTimeHolder asOfDate) {
        this.asOfDate = asOfDate;
    }


    /**
     * Gets the settleDate value for this TradeDetail.
     * 
     * @return settleDate
     */
    public DateTimeHolder getSettleDate() {
        return settleDate;
    }


    /**
     * Sets the settleDate value for this TradeDetail.
     * 
     * @param settleDate
     */
    public void setSettleDate(DateTimeHolder settleDate) {
        this.settleDate = settleDate;
    }


    /**
     * Gets the securityNr value for this TradeDetail.
     * 
     * @return securityNr
     */
    public java.math.BigInteger getSecurityNr() {
        return securityNr;
    }


    /**
     * Sets the securityNr value for this TradeDetail.
     * 
     * @param securityNr
     */
    public void setSecurityNr(java.math.BigInteger securityNr) {
        this.securityNr = securityNr;
    }


    /**
     * Gets the cusip value for this TradeDetail.
     * 
     * @return cusip
     */
    public String getCusip() {
        return cusip;
    }


    /**
     * Sets the cusip value for this TradeDetail.
     * 
     * @param cusip
     */
    public void setCusip(String cusip) {
        this.cusip = cusip;
    }


    /**
     * Gets the principal value for this TradeDetail.
     * 
     * @return principal
     */
    public CurrencyHolder getPrincipal() {
        return principal;
    }


    /**
     * Sets the principal value for this TradeDetail.
     * 
     * @param principal
     */
    public void setPrincipal(CurrencyHolder principal) {
        this.principal = principal;
    }


    /**
     * Gets the accruedInterest value for this TradeDetail.
     * 
     * @return accruedInterest
     */
    public CurrencyHolder getAccruedInterest() {
        return accruedInterest;
    }


    /**
     * Sets the accruedInterest value for this TradeDetail.
     * 
     * @param accruedInterest
     */
    public void setAccruedInterest(CurrencyHolder accruedInterest) {
        this.accruedInterest = accruedInterest;
    }


    /**
     * Gets the commision value for this TradeDetail.
     * 
     * @return commision
     */
    public BigDecimal getCommision() {
        return commision;
    }


    /**
     * Sets the commision value for this TradeDetail.
     * 
     * @param commision
     */
    public void setCommision(BigDecimal commision) {
        this.commision = commision;
    }


    /**
     * Gets the redemptionFee value for this TradeDetail.
     * 
     * @return redemptionFee
     */
    public CurrencyHolder getRedemptionFee() {
        return redemptionFee;
    }


    /**
     * Sets the redemptionFee value for this TradeDetail.
     * 
     * @param redemptionFee
     */
    public void setRedemptionFee(CurrencyHolder redemptionFee) {
        this.redemptionFee = redemptionFee;
    }


    /**
     * Gets the exchangeFee value for this TradeDetail.
     * 
     * @return exchangeFee
     */
    public CurrencyHolder getExchangeFee() {
        return exchangeFee;
    }


    /**
     * Sets the exchangeFee value for this TradeDetail.
     * 
     * @param exchangeFee
     */
    public void setExchangeFee(CurrencyHolder exchangeFee) {
        this.exchangeFee = exchangeFee;
    }


    /**
     * Gets the primeBrkrTrdAwayAmt value for this TradeDetail.
     * 
     * @return primeBrkrTrdAwayAmt
     */
    public CurrencyHolder getPrimeBrkrTrdAwayAmt() {
        return primeBrkrTrdAwayAmt;
    }


    /**
     * Sets the primeBrkrTrdAwayAmt value for this TradeDetail.
     * 
     * @param primeBrkrTrdAwayAmt
     */
    public void setPrimeBrkrTrdAwayAmt(CurrencyHolder primeBrkrTrdAwayAmt) {
        this.primeBrkrTrdAwayAmt = primeBrkrTrdAwayAmt;
    }


    /**
     * Gets the stateTaxes value for this TradeDetail.
     * 
     * @return stateTaxes
     */
    public CurrencyHolder getStateTaxes() {
        return stateTaxes;
    }


    /**
     * Sets the stateTaxes value for this TradeDetail.
     * 
     * @param stateTaxes
     */
    public void setStateTaxes(CurrencyHolder stateTaxes) {
        this.stateTaxes = stateTaxes;
    }


    /**
     * Gets the witholdingTaxes value for this TradeDetail.
     * 
     * @return witholdingTaxes
     */
    public CurrencyHolder getWitholdingTaxes() {
        return witholdingTaxes;
    }


    /**
     * Sets the witholdingTaxes value for this TradeDetail.
     * 
     * @param witholdingTaxes
     */
    public void setWitholdingTaxes(CurrencyHolder witholdingTaxes) {
        this.witholdingTaxes = witholdingTaxes;
    }


    /**
     * Gets the other value for this TradeDetail.
     * 
     * @return other
     */
    public CurrencyHolder getOther() {
        return other;
    }


    /**
     * Sets the other value for this TradeDetail.
     * 
     * @param other
     */
    public void setOther(CurrencyHolder other) {
        this.other = other;
    }

    /**
     * Set to the object under comparison while equals runs. A re-entrant call through a reference
     * cycle then answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized on this instance only. The compared object is read through its getters without
     * taking its lock.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TradeDetail)) return false;
        TradeDetail other = (TradeDetail) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // In a nested call this is true only for the very object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All fourteen fields must match. A null field matches only a null field, and each
        // non-null field uses its own type's equals.
        _equals = 
            ((this.desc==null && other.getDesc()==null) || 
             (this.desc!=null &&
              this.desc.equals(other.getDesc()))) &&
            ((this.asOfDate==null && other.getAsOfDate()==null) || 
             (this.asOfDate!=null &&
              this.asOfDate.equals(other.getAsOfDate()))) &&
            ((this.settleDate==null && other.getSettleDate()==null) || 
             (this.settleDate!=null &&
              this.settleDate.equals(other.getSettleDate()))) &&
            ((this.securityNr==null && other.getSecurityNr()==null) || 
             (this.securityNr!=null &&
              this.securityNr.equals(other.getSecurityNr()))) &&
            ((this.cusip==null && other.getCusip()==null) || 
             (this.cusip!=null &&
              this.cusip.equals(other.getCusip()))) &&
            ((this.principal==null && other.getPrincipal()==null) || 
             (this.principal!=null &&
              this.principal.equals(other.getPrincipal()))) &&
            ((this.accruedInterest==null && other.getAccruedInterest()==null) || 
             (this.accruedInterest!=null &&
              this.accruedInterest.equals(other.getAccruedInterest()))) &&
            ((this.commision==null && other.getCommision()==null) || 
             (this.commision!=null &&
              this.commision.equals(other.getCommision()))) &&
            ((this.redemptionFee==null && other.getRedemptionFee()==null) || 
             (this.redemptionFee!=null &&
              this.redemptionFee.equals(other.getRedemptionFee()))) &&
            ((this.exchangeFee==null && other.getExchangeFee()==null) || 
             (this.exchangeFee!=null &&
              this.exchangeFee.equals(other.getExchangeFee()))) &&
            ((this.primeBrkrTrdAwayAmt==null && other.getPrimeBrkrTrdAwayAmt()==null) || 
             (this.primeBrkrTrdAwayAmt!=null &&
              this.primeBrkrTrdAwayAmt.equals(other.getPrimeBrkrTrdAwayAmt()))) &&
            ((this.stateTaxes==null && other.getStateTaxes()==null) || 
             (this.stateTaxes!=null &&
              this.stateTaxes.equals(other.getStateTaxes()))) &&
            ((this.witholdingTaxes==null && other.getWitholdingTaxes()==null) || 
             (this.witholdingTaxes!=null &&
              this.witholdingTaxes.equals(other.getWitholdingTaxes()))) &&
            ((this.other==null && other.getOther()==null) || 
             (this.other!=null &&
              this.other.equals(other.getOther())));
        // Clearing the guard lets the next top-level comparison run in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs. A re-entrant call returns 0, so a reference cycle ends.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, and each non-null field's hash is added, wrapping silently on int overflow.
        // A detail with every field null hashes to 1.
        int _hashCode = 1;
        if (getDesc() != null) {
            _hashCode += getDesc().hashCode();
        }
        if (getAsOfDate() != null) {
            _hashCode += getAsOfDate().hashCode();
        }
        if (getSettleDate() != null) {
            _hashCode += getSettleDate().hashCode();
        }
        if (getSecurityNr() != null) {
            _hashCode += getSecurityNr().hashCode();
        }
        if (getCusip() != null) {
            _hashCode += getCusip().hashCode();
        }
        if (getPrincipal() != null) {
            _hashCode += getPrincipal().hashCode();
        }
        if (getAccruedInterest() != null) {
            _hashCode += getAccruedInterest().hashCode();
        }
        if (getCommision() != null) {
            _hashCode += getCommision().hashCode();
        }
        if (getRedemptionFee() != null) {
            _hashCode += getRedemptionFee().hashCode();
        }
        if (getExchangeFee() != null) {
            _hashCode += getExchangeFee().hashCode();
        }
        if (getPrimeBrkrTrdAwayAmt() != null) {
            _hashCode += getPrimeBrkrTrdAwayAmt().hashCode();
        }
        if (getStateTaxes() != null) {
            _hashCode += getStateTaxes().hashCode();
        }
        if (getWitholdingTaxes() != null) {
            _hashCode += getWitholdingTaxes().hashCode();
        }
        if (getOther() != null) {
            _hashCode += getOther().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
