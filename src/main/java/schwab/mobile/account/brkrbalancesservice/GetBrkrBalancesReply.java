package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

/**
 * Reply holding the balances of one brokerage account on top of what Reply carries. Every field is
 * a plain holder with no checks, so any of them may be null except showInvstDtl, which is a
 * primitive and defaults to false. Because the class is Serializable and declares no
 * serialVersionUID, adding, removing or retyping a field changes its serialized form.
 */
public class GetBrkrBalancesReply extends Reply
    implements Serializable
{
    /**
     * Leaves every field null and showInvstDtl false, so the object can be filled through the
     * setters.
     */
    public GetBrkrBalancesReply() {
    }

    /**
     * Only error goes to the superclass. Every other argument is stored as given, with no copy and
     * no validation, so a mutable value such as the Calendar stays shared with the caller.
     */
    public GetBrkrBalancesReply(
           schwab.mobile.common.Error error,
           java.util.Calendar updateTs,
           java.lang.String acctNickNm,
           java.math.BigDecimal acctTotVal,
           java.math.BigDecimal totDayChg,
           java.math.BigDecimal totDayChgPct,
           MoneyDue mnyDue,
           CashMnyMkt cashMnyMkt,
           Other other,
           Paa paa,
           boolean showInvstDtl,
           java.math.BigDecimal investmentsTot,
           InvestmentBal invstSecurities,
           InvestmentBal invstOptions,
           AvailToTrade fundsAvailToTrd,
           AvailToWithdraw fundsAvailToWithdraw,
           MarginDetails mrgnDetails,
           MarginSecurities mrgnBuyPwrSecurities,
           NonMrgnSecurities mrgnBuyPwrNonMrgnSecurities,
           FixedInc mrgnBuyPwrFixedInc,
           MarginOptions mrgnBuyPwrOptions,
           IraContributions iraContribs) {
        super(
            error);
        this.updateTs = updateTs;
        this.acctNickNm = acctNickNm;
        this.acctTotVal = acctTotVal;
        this.totDayChg = totDayChg;
        this.totDayChgPct = totDayChgPct;
        this.mnyDue = mnyDue;
        this.cashMnyMkt = cashMnyMkt;
        this.other = other;
        this.paa = paa;
        this.showInvstDtl = showInvstDtl;
        this.investmentsTot = investmentsTot;
        this.invstSecurities = invstSecurities;
        this.invstOptions = invstOptions;
        this.fundsAvailToTrd = fundsAvailToTrd;
        this.fundsAvailToWithdraw = fundsAvailToWithdraw;
        this.mrgnDetails = mrgnDetails;
        this.mrgnBuyPwrSecurities = mrgnBuyPwrSecurities;
        this.mrgnBuyPwrNonMrgnSecurities = mrgnBuyPwrNonMrgnSecurities;
        this.mrgnBuyPwrFixedInc = mrgnBuyPwrFixedInc;
        this.mrgnBuyPwrOptions = mrgnBuyPwrOptions;
        this.iraContribs = iraContribs;
    }


    /**
     * Gets the updateTs value for this GetBrkrBalancesReply.
     *
     * @return updateTs
     */
    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }


    /**
     * Sets the updateTs value for this GetBrkrBalancesReply.
     *
     * @param updateTs
     */
    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }


    /**
     * Gets the acctNickNm value for this GetBrkrBalancesReply.
     *
     * @return acctNickNm
     */
    public java.lang.String getAcctNickNm() {
        return acctNickNm;
    }


    /**
     * Sets the acctNickNm value for this GetBrkrBalancesReply.
     *
     * @param acctNickNm
     */
    public void setAcctNickNm(java.lang.String acctNickNm) {
        this.acctNickNm = acctNickNm;
    }


    /**
     * Gets the acctTotVal value for this GetBrkrBalancesReply.
     *
     * @return acctTotVal
     */
    public java.math.BigDecimal getAcctTotVal() {
        return acctTotVal;
    }


    /**
     * Sets the acctTotVal value for this GetBrkrBalancesReply.
     *
     * @param acctTotVal
     */
    public void setAcctTotVal(java.math.BigDecimal acctTotVal) {
        this.acctTotVal = acctTotVal;
    }


    /**
     * Gets the totDayChg value for this GetBrkrBalancesReply.
     *
     * @return totDayChg
     */
    public java.math.BigDecimal getTotDayChg() {
        return totDayChg;
    }


    /**
     * Sets the totDayChg value for this GetBrkrBalancesReply.
     *
     * @param totDayChg
     */
    public void setTotDayChg(java.math.BigDecimal totDayChg) {
        this.totDayChg = totDayChg;
    }


    /**
     * Gets the totDayChgPct value for this GetBrkrBalancesReply.
     *
     * @return totDayChgPct
     */
    public java.math.BigDecimal getTotDayChgPct() {
        return totDayChgPct;
    }


    /**
     * Sets the totDayChgPct value for this GetBrkrBalancesReply.
     *
     * @param totDayChgPct
     */
    public void setTotDayChgPct(java.math.BigDecimal totDayChgPct) {
        this.totDayChgPct = totDayChgPct;
    }


    /**
     * Gets the mnyDue value for this GetBrkrBalancesReply.
     *
     * @return mnyDue
     */
    public MoneyDue getMnyDue() {
        return mnyDue;
    }


    /**
     * Sets the mnyDue value for this GetBrkrBalancesReply.
     *
     * @param mnyDue
     */
    public void setMnyDue(MoneyDue mnyDue) {
        this.mnyDue = mnyDue;
    }


    /**
     * Gets the cashMnyMkt value for this GetBrkrBalancesReply.
     *
     * @return cashMnyMkt
     */
    public CashMnyMkt getCashMnyMkt() {
        return cashMnyMkt;
    }


    /**
     * Sets the cashMnyMkt value for this GetBrkrBalancesReply.
     *
     * @param cashMnyMkt
     */
    public void setCashMnyMkt(CashMnyMkt cashMnyMkt) {
        this.cashMnyMkt = cashMnyMkt;
    }


    /**
     * Gets the other value for this GetBrkrBalancesReply.
     *
     * @return other
     */
    public Other getOther() {
        return other;
    }


    /**
     * Sets the other value for this GetBrkrBalancesReply.
     *
     * @param other
     */
    public void setOther(Other other) {
        this.other = other;
    }


    /**
     * Gets the paa value for this GetBrkrBalancesReply.
     *
     * @return paa
     */
    public Paa getPaa() {
        return paa;
    }


    /**
     * Sets the paa value for this GetBrkrBalancesReply.
     *
     * @param paa
     */
    public void setPaa(Paa paa) {
        this.paa = paa;
    }


    /**
     * Gets the showInvstDtl value for this GetBrkrBalancesReply.
     *
     * @return showInvstDtl
     */
    public boolean isShowInvstDtl() {
        return showInvstDtl;
    }


    /**
     * Sets the showInvstDtl value for this GetBrkrBalancesReply.
     *
     * @param showInvstDtl
     */
    public void setShowInvstDtl(boolean showInvstDtl) {
        this.showInvstDtl = showInvstDtl;
    }


    /**
     * Gets the investmentsTot value for this GetBrkrBalancesReply.
     *
     * @return investmentsTot
     */
    public java.math.BigDecimal getInvestmentsTot() {
        return investmentsTot;
    }


    /**
     * Sets the investmentsTot value for this GetBrkrBalancesReply.
     *
     * @param investmentsTot
     */
    public void setInvestmentsTot(java.math.BigDecimal investmentsTot) {
        this.investmentsTot = investmentsTot;
    }


    /**
     * Gets the invstSecurities value for this GetBrkrBalancesReply.
     *
     * @return invstSecurities
     */
    public InvestmentBal getInvstSecurities() {
        return invstSecurities;
    }


    /**
     * Sets the invstSecurities value for this GetBrkrBalancesReply.
     *
     * @param invstSecurities
     */
    public void setInvstSecurities(InvestmentBal invstSecurities) {
        this.invstSecurities = invstSecurities;
    }


    /**
     * Gets the invstOptions value for this GetBrkrBalancesReply.
     *
     * @return invstOptions
     */
    public InvestmentBal getInvstOptions() {
        return invstOptions;
    }


    /**
     * Sets the invstOptions value for this GetBrkrBalancesReply.
     *
     * @param invstOptions
     */
    public void setInvstOptions(InvestmentBal invstOptions) {
        this.invstOptions = invstOptions;
    }


    /**
     * Gets the fundsAvailToTrd value for this GetBrkrBalancesReply.
     *
     * @return fundsAvailToTrd
     */
    public AvailToTrade getFundsAvailToTrd() {
        return fundsAvailToTrd;
    }


    /**
     * Sets the fundsAvailToTrd value for this GetBrkrBalancesReply.
     *
     * @param fundsAvailToTrd
     */
    public void setFundsAvailToTrd(AvailToTrade fundsAvailToTrd) {
        this.fundsAvailToTrd = fundsAvailToTrd;
    }


    /**
     * Gets the fundsAvailToWithdraw value for this GetBrkrBalancesReply.
     *
     * @return fundsAvailToWithdraw
     */
    public AvailToWithdraw getFundsAvailToWithdraw() {
        return fundsAvailToWithdraw;
    }


    /**
     * Sets the fundsAvailToWithdraw value for this GetBrkrBalancesReply.
     *
     * @param fundsAvailToWithdraw
     */
    public void setFundsAvailToWithdraw(AvailToWithdraw fundsAvailToWithdraw) {
        this.fundsAvailToWithdraw = fundsAvailToWithdraw;
    }


    /**
     * Gets the mrgnDetails value for this GetBrkrBalancesReply.
     *
     * @return mrgnDetails
     */
    public MarginDetails getMrgnDetails() {
        return mrgnDetails;
    }


    /**
     * Sets the mrgnDetails value for this GetBrkrBalancesReply.
     *
     * @param mrgnDetails
     */
    public void setMrgnDetails(MarginDetails mrgnDetails) {
        this.mrgnDetails = mrgnDetails;
    }


    /**
     * Gets the mrgnBuyPwrSecurities value for this GetBrkrBalancesReply.
     *
     * @return mrgnBuyPwrSecurities
     */
    public MarginSecurities getMrgnBuyPwrSecurities() {
        return mrgnBuyPwrSecurities;
    }


    /**
     * Sets the mrgnBuyPwrSecurities value for this GetBrkrBalancesReply.
     *
     * @param mrgnBuyPwrSecurities
     */
    public void setMrgnBuyPwrSecurities(MarginSecurities mrgnBuyPwrSecurities) {
        this.mrgnBuyPwrSecurities = mrgnBuyPwrSecurities;
    }


    /**
     * Gets the mrgnBuyPwrNonMrgnSecurities value for this GetBrkrBalancesReply.
     *
     * @return mrgnBuyPwrNonMrgnSecurities
     */
    public NonMrgnSecurities getMrgnBuyPwrNonMrgnSecurities() {
        return mrgnBuyPwrNonMrgnSecurities;
    }


    /**
     * Sets the mrgnBuyPwrNonMrgnSecurities value for this GetBrkrBalancesReply.
     *
     * @param mrgnBuyPwrNonMrgnSecurities
     */
    public void setMrgnBuyPwrNonMrgnSecurities(NonMrgnSecurities mrgnBuyPwrNonMrgnSecurities) {
        this.mrgnBuyPwrNonMrgnSecurities = mrgnBuyPwrNonMrgnSecurities;
    }


    /**
     * Gets the mrgnBuyPwrFixedInc value for this GetBrkrBalancesReply.
     *
     * @return mrgnBuyPwrFixedInc
     */
    public FixedInc getMrgnBuyPwrFixedInc() {
        return mrgnBuyPwrFixedInc;
    }


    /**
     * Sets the mrgnBuyPwrFixedInc value for this GetBrkrBalancesReply.
     *
     * @param mrgnBuyPwrFixedInc
     */
    public void setMrgnBuyPwrFixedInc(FixedInc mrgnBuyPwrFixedInc) {
        this.mrgnBuyPwrFixedInc = mrgnBuyPwrFixedInc;
    }


    /**
     * Gets the mrgnBuyPwrOptions value for this GetBrkrBalancesReply.
     *
     * @return mrgnBuyPwrOptions
     */
    public MarginOptions getMrgnBuyPwrOptions() {
        return mrgnBuyPwrOptions;
    }


    /**
     * Sets the mrgnBuyPwrOptions value for this GetBrkrBalancesReply.
     *
     * @param mrgnBuyPwrOptions
     */
    public void setMrgnBuyPwrOptions(MarginOptions mrgnBuyPwrOptions) {
        this.mrgnBuyPwrOptions = mrgnBuyPwrOptions;
    }


    /**
     * Gets the iraContribs value for this GetBrkrBalancesReply.
     *
     * @return iraContribs
     */
    public IraContributions getIraContribs() {
        return iraContribs;
    }


    /**
     * Sets the iraContribs value for this GetBrkrBalancesReply.
     *
     * @param iraContribs
     */
    public void setIraContribs(IraContributions iraContribs) {
        this.iraContribs = iraContribs;
    }

    /**
     * Holds the object being compared while equals runs. If a nested equals reaches this instance
     * again through a cycle in the object graph, it gets an identity check instead of recursing
     * without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the re-entry marker is per instance; two threads comparing the same
     * instance at once would otherwise overwrite each other's marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrBalancesReply)) return false;
        GetBrkrBalancesReply other = (GetBrkrBalancesReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A marker here means this call is nested inside a comparison already under way, so only
        // identity with that object counts.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass part must match first, then every field below. Two nulls count as equal,
        // while null against non-null does not. BigDecimal equals also compares scale, so 1.0 and
        // 1.00 are unequal here. Calendar equals compares the time zone and other settings as well
        // as the instant.
        _equals = super.equals(obj) && 
            ((this.updateTs==null && other.getUpdateTs()==null) || 
             (this.updateTs!=null &&
              this.updateTs.equals(other.getUpdateTs()))) &&
            ((this.acctNickNm==null && other.getAcctNickNm()==null) || 
             (this.acctNickNm!=null &&
              this.acctNickNm.equals(other.getAcctNickNm()))) &&
            ((this.acctTotVal==null && other.getAcctTotVal()==null) || 
             (this.acctTotVal!=null &&
              this.acctTotVal.equals(other.getAcctTotVal()))) &&
            ((this.totDayChg==null && other.getTotDayChg()==null) || 
             (this.totDayChg!=null &&
              this.totDayChg.equals(other.getTotDayChg()))) &&
            ((this.totDayChgPct==null && other.getTotDayChgPct()==null) || 
             (this.totDayChgPct!=null &&
              this.totDayChgPct.equals(other.getTotDayChgPct()))) &&
            ((this.mnyDue==null && other.getMnyDue()==null) || 
             (this.mnyDue!=null &&
              this.mnyDue.equals(other.getMnyDue()))) &&
            ((this.cashMnyMkt==null && other.getCashMnyMkt()==null) || 
             (this.cashMnyMkt!=null &&
              this.cashMnyMkt.equals(other.getCashMnyMkt()))) &&
            ((this.other==null && other.getOther()==null) || 
             (this.other!=null &&
              this.other.equals(other.getOther()))) &&
            ((this.paa==null && other.getPaa()==null) || 
             (this.paa!=null &&
              this.paa.equals(other.getPaa()))) &&
            this.showInvstDtl == other.isShowInvstDtl() &&
            ((this.investmentsTot==null && other.getInvestmentsTot()==null) || 
             (this.investmentsTot!=null &&
              this.investmentsTot.equals(other.getInvestmentsTot()))) &&
            ((this.invstSecurities==null && other.getInvstSecurities()==null) || 
             (this.invstSecurities!=null &&
              this.invstSecurities.equals(other.getInvstSecurities()))) &&
            ((this.invstOptions==null && other.getInvstOptions()==null) || 
             (this.invstOptions!=null &&
              this.invstOptions.equals(other.getInvstOptions()))) &&
            ((this.fundsAvailToTrd==null && other.getFundsAvailToTrd()==null) || 
             (this.fundsAvailToTrd!=null &&
              this.fundsAvailToTrd.equals(other.getFundsAvailToTrd()))) &&
            ((this.fundsAvailToWithdraw==null && other.getFundsAvailToWithdraw()==null) || 
             (this.fundsAvailToWithdraw!=null &&
              this.fundsAvailToWithdraw.equals(other.getFundsAvailToWithdraw()))) &&
            ((this.mrgnDetails==null && other.getMrgnDetails()==null) || 
             (this.mrgnDetails!=null &&
              this.mrgnDetails.equals(other.getMrgnDetails()))) &&
            ((this.mrgnBuyPwrSecurities==null && other.getMrgnBuyPwrSecurities()==null) || 
             (this.mrgnBuyPwrSecurities!=null &&
              this.mrgnBuyPwrSecurities.equals(other.getMrgnBuyPwrSecurities()))) &&
            ((this.mrgnBuyPwrNonMrgnSecurities==null && other.getMrgnBuyPwrNonMrgnSecurities()==null) || 
             (this.mrgnBuyPwrNonMrgnSecurities!=null &&
              this.mrgnBuyPwrNonMrgnSecurities.equals(other.getMrgnBuyPwrNonMrgnSecurities()))) &&
            ((this.mrgnBuyPwrFixedInc==null && other.getMrgnBuyPwrFixedInc()==null) || 
             (this.mrgnBuyPwrFixedInc!=null &&
              this.mrgnBuyPwrFixedInc.equals(other.getMrgnBuyPwrFixedInc()))) &&
            ((this.mrgnBuyPwrOptions==null && other.getMrgnBuyPwrOptions()==null) || 
             (this.mrgnBuyPwrOptions!=null &&
              this.mrgnBuyPwrOptions.equals(other.getMrgnBuyPwrOptions()))) &&
            ((this.iraContribs==null && other.getIraContribs()==null) || 
             (this.iraContribs!=null &&
              this.iraContribs.equals(other.getIraContribs())));
        // Clearing the marker lets the next top-level call compare fully. If a field's equals
        // throws, this line is skipped and the marker stays set. Later calls on this instance then
        // only test identity with that object.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entry guard for hashCode, in the same way as the equals marker. A nested call that
     * reaches this instance again adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starting from the superclass hash brings the error part in, matching equals, which
        // checks super.equals first.
        int _hashCode = super.hashCode();
        // Terms are summed, so their order does not matter and overflow wraps silently. A null
        // field adds nothing, which keeps equal objects at equal hashes.
        if (getUpdateTs() != null) {
            _hashCode += getUpdateTs().hashCode();
        }
        if (getAcctNickNm() != null) {
            _hashCode += getAcctNickNm().hashCode();
        }
        if (getAcctTotVal() != null) {
            _hashCode += getAcctTotVal().hashCode();
        }
        if (getTotDayChg() != null) {
            _hashCode += getTotDayChg().hashCode();
        }
        if (getTotDayChgPct() != null) {
            _hashCode += getTotDayChgPct().hashCode();
        }
        if (getMnyDue() != null) {
            _hashCode += getMnyDue().hashCode();
        }
        if (getCashMnyMkt() != null) {
            _hashCode += getCashMnyMkt().hashCode();
        }
        if (getOther() != null) {
            _hashCode += getOther().hashCode();
        }
        if (getPaa() != null) {
            _hashCode += getPaa().hashCode();
        }
        // Boolean hashes are 1231 for true and 1237 for false, so this term always adds one of
        // those two numbers.
        _hashCode += (isShowInvstDtl() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getInvestmentsTot() != null) {
            _hashCode += getInvestmentsTot().hashCode();
        }
        if (getInvstSecurities() != null) {
            _hashCode += getInvstSecurities().hashCode();
        }
        if (getInvstOptions() != null) {
            _hashCode += getInvstOptions().hashCode();
        }
        if (getFundsAvailToTrd() != null) {
            _hashCode += getFundsAvailToTrd().hashCode();
        }
        if (getFundsAvailToWithdraw() != null) {
            _hashCode += getFundsAvailToWithdraw().hashCode();
        }
        if (getMrgnDetails() != null) {
            _hashCode += getMrgnDetails().hashCode();
        }
        if (getMrgnBuyPwrSecurities() != null) {
            _hashCode += getMrgnBuyPwrSecurities().hashCode();
        }
        if (getMrgnBuyPwrNonMrgnSecurities() != null) {
            _hashCode += getMrgnBuyPwrNonMrgnSecurities().hashCode();
        }
        if (getMrgnBuyPwrFixedInc() != null) {
            _hashCode += getMrgnBuyPwrFixedInc().hashCode();
        }
        if (getMrgnBuyPwrOptions() != null) {
            _hashCode += getMrgnBuyPwrOptions().hashCode();
        }
        if (getIraContribs() != null) {
            _hashCode += getIraContribs().hashCode();
        }
        // Skipped if a field's hashCode throws. Every later call on this instance then returns 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    private java.util.Calendar updateTs;
    private java.lang.String acctNickNm;
    private java.math.BigDecimal acctTotVal;
    private java.math.BigDecimal totDayChg;
    private java.math.BigDecimal totDayChgPct;
    private MoneyDue mnyDue;
    private CashMnyMkt cashMnyMkt;
    private Other other;
    private Paa paa;
    private boolean showInvstDtl;
    private java.math.BigDecimal investmentsTot;
    private InvestmentBal invstSecurities;
    private InvestmentBal invstOptions;
    private AvailToTrade fundsAvailToTrd;
    private AvailToWithdraw fundsAvailToWithdraw;
    private MarginDetails mrgnDetails;
    private MarginSecurities mrgnBuyPwrSecurities;
    private NonMrgnSecurities mrgnBuyPwrNonMrgnSecurities;
    private FixedInc mrgnBuyPwrFixedInc;
    private MarginOptions mrgnBuyPwrOptions;
    private IraContributions iraContribs;

}
