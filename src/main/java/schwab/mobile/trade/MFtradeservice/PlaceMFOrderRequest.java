package schwab.mobile.trade.MFtradeservice;

/**
 * A mutual fund order as sent by the client. Values are stored as given with no checks. A request
 * that sets none of investedAm, orderShareQy and buyOrSellPct, or several of them, can still be
 * built and compared.
 */
public class PlaceMFOrderRequest  extends schwab.mobile.common.Request implements java.io.Serializable {

	//Broker Account Id
	private java.lang.String brkrAcctId;

	//Required
	//The symbol of the instrument
    private java.lang.String symbol;

	//Buy or Sell action
    private schwab.mobile.trade.MFtradeservice.OrderAction action;

	// Either one of investedAm or orderShareQy or BuyOrSellPct must be provided.
	// The number of shares that customer wants to buy.
    private java.lang.String orderShareQy;
	// Either one of investedAm or orderShareQy or BuyOrSellPct must be provided.
 	// The percentage of shares that customer wants to buy.
    private java.lang.String buyOrSellPct;

	/*The amount that the customer intends to buy. A minimum Invested Amount has to be met before an order 
	can be executed. The amount passed as an input is without any Transaction Fee. */
    private java.lang.String investedAm;

    /*This specifies whether to reinvest dividend return.  If no value is entered by the customer, it would 
    be defaulted by the application to what customer has set up the account. Values are Yes, No and Blank.*/
    private java.lang.Boolean reinvestDividend;

	/*This specifies whether to redirect Capital Gains. If no value is entered by the customer, it would be 
	defaulted by the application to what customer has set up the account. Values are Yes, No and Blank.*/
    private java.lang.Boolean capitalGains;

	/*Indicate whether transaction fee is deducted from or added on top to the invested amount.*/
    private java.lang.Boolean feeOnTop;

    /**
     * Recursion guard for equals. While it is set, a re-entrant call compares by identity only.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Recursion guard for hashCode. While it is set, a re-entrant call returns 0.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Every field is left null.
     */
    public PlaceMFOrderRequest() {
    }

    /**
     * Arguments are kept as given. Quantities, percentages and amounts stay strings and are not
     * parsed or validated here.
     */
    public PlaceMFOrderRequest(
           java.lang.String brkrAcctId,
           java.lang.String symbol,
           schwab.mobile.trade.MFtradeservice.OrderAction action,
           java.lang.String orderShareQy,
           java.lang.String buyOrSellPct,
           java.lang.String investedAm,
           java.lang.Boolean reinvestDividend,
           java.lang.Boolean capitalGains,
           java.lang.Boolean feeOnTop) {
           this.brkrAcctId = brkrAcctId;
           this.symbol = symbol;
           this.action = action;
           this.orderShareQy = orderShareQy;
           this.buyOrSellPct = buyOrSellPct;
           this.investedAm = investedAm;
           this.reinvestDividend = reinvestDividend;
           this.capitalGains = capitalGains;
           this.feeOnTop = feeOnTop;
    }


    /**
     * Gets the brkrAcctId value for this PlaceMFOrderRequest.
     * 
     * @return brkrAcctId
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }


    /**
     * Sets the brkrAcctId value for this PlaceMFOrderRequest.
     * 
     * @param brkrAcctId
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }


    /**
     * Gets the symbol value for this PlaceMFOrderRequest.
     * 
     * @return symbol
     */
    public java.lang.String getSymbol() {
        return symbol;
    }


    /**
     * Sets the symbol value for this PlaceMFOrderRequest.
     * 
     * @param symbol
     */
    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }


    /**
     * Gets the action value for this PlaceMFOrderRequest.
     * 
     * @return action
     */
    public schwab.mobile.trade.MFtradeservice.OrderAction getAction() {
        return action;
    }


    /**
     * Sets the action value for this PlaceMFOrderRequest.
     * 
     * @param action
     */
    public void setAction(schwab.mobile.trade.MFtradeservice.OrderAction action) {
        this.action = action;
    }


    /**
     * Gets the orderShareQy value for this PlaceMFOrderRequest.
     * 
     * @return orderShareQy
     */
    public java.lang.String getOrderShareQy() {
        return orderShareQy;
    }


    /**
     * Sets the orderShareQy value for this PlaceMFOrderRequest.
     * 
     * @param orderShareQy
     */
    public void setOrderShareQy(java.lang.String orderShareQy) {
        this.orderShareQy = orderShareQy;
    }


    /**
     * Gets the buyOrSellPct value for this PlaceMFOrderRequest.
     * 
     * @return buyOrSellPct
     */
    public java.lang.String getBuyOrSellPct() {
        return buyOrSellPct;
    }


    /**
     * Sets the buyOrSellPct value for this PlaceMFOrderRequest.
     * 
     * @param buyOrSellPct
     */
    public void setBuyOrSellPct(java.lang.String buyOrSellPct) {
        this.buyOrSellPct = buyOrSellPct;
    }


    /**
     * Gets the investedAm value for this PlaceMFOrderRequest.
     * 
     * @return investedAm
     */
    public java.lang.String getInvestedAm() {
        return investedAm;
    }


    /**
     * Sets the investedAm value for this PlaceMFOrderRequest.
     * 
     * @param investedAm
     */
    public void setInvestedAm(java.lang.String investedAm) {
        this.investedAm = investedAm;
    }


    /**
     * Gets the reinvestDividend value for this PlaceMFOrderRequest.
     * 
     * @return reinvestDividend
     */
    public java.lang.Boolean getReinvestDividend() {
        return reinvestDividend;
    }


    /**
     * Sets the reinvestDividend value for this PlaceMFOrderRequest.
     * 
     * @param reinvestDividend
     */
    public void setReinvestDividend(java.lang.Boolean reinvestDividend) {
        this.reinvestDividend = reinvestDividend;
    }


    /**
     * Gets the capitalGains value for this PlaceMFOrderRequest.
     * 
     * @return capitalGains
     */
    public java.lang.Boolean getCapitalGains() {
        return capitalGains;
    }


    /**
     * Sets the capitalGains value for this PlaceMFOrderRequest.
     * 
     * @param capitalGains
     */
    public void setCapitalGains(java.lang.Boolean capitalGains) {
        this.capitalGains = capitalGains;
    }


    /**
     * Gets the feeOnTop value for this PlaceMFOrderRequest.
     * 
     * @return feeOnTop
     */
    public java.lang.Boolean getFeeOnTop() {
        return feeOnTop;
    }


    /**
     * Sets the feeOnTop value for this PlaceMFOrderRequest.
     * 
     * @param feeOnTop
     */
    public void setFeeOnTop(java.lang.Boolean feeOnTop) {
        this.feeOnTop = feeOnTop;
    }

    /**
     * Synchronized because the guard fields are per-instance state shared by concurrent callers.
     */
    public synchronized boolean equals(Object obj) {
        // This also rejects null, since null is never an instance.
        if (!(obj instanceof PlaceMFOrderRequest)) return false;
        PlaceMFOrderRequest other = (PlaceMFOrderRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only through a re-entrant call while an outer comparison of this object is still
        // running.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields compare as text, so an investedAm of "100" does not equal "100.00". A symbol that
        // differs only in case makes a different request. Two null fields count as equal.
        _equals = super.equals(obj) && 
            ((this.brkrAcctId==null && other.getBrkrAcctId()==null) || 
             (this.brkrAcctId!=null &&
              this.brkrAcctId.equals(other.getBrkrAcctId()))) &&
            ((this.symbol==null && other.getSymbol()==null) || 
             (this.symbol!=null &&
              this.symbol.equals(other.getSymbol()))) &&
            ((this.action==null && other.getAction()==null) || 
             (this.action!=null &&
              this.action.equals(other.getAction()))) &&
            ((this.orderShareQy==null && other.getOrderShareQy()==null) || 
             (this.orderShareQy!=null &&
              this.orderShareQy.equals(other.getOrderShareQy()))) &&
            ((this.buyOrSellPct==null && other.getBuyOrSellPct()==null) || 
             (this.buyOrSellPct!=null &&
              this.buyOrSellPct.equals(other.getBuyOrSellPct()))) &&
            ((this.investedAm==null && other.getInvestedAm()==null) || 
             (this.investedAm!=null &&
              this.investedAm.equals(other.getInvestedAm()))) &&
            ((this.reinvestDividend==null && other.getReinvestDividend()==null) || 
             (this.reinvestDividend!=null &&
              this.reinvestDividend.equals(other.getReinvestDividend()))) &&
            ((this.capitalGains==null && other.getCapitalGains()==null) || 
             (this.capitalGains!=null &&
              this.capitalGains.equals(other.getCapitalGains()))) &&
            ((this.feeOnTop==null && other.getFeeOnTop()==null) || 
             (this.feeOnTop!=null &&
              this.feeOnTop.equals(other.getFeeOnTop())));
        // Clear the guard so the next top-level comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * The result is the base hash plus each non-null field's hash. A null field adds nothing,
     * matching the null handling in equals.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        if (getAction() != null) {
            _hashCode += getAction().hashCode();
        }
        if (getOrderShareQy() != null) {
            _hashCode += getOrderShareQy().hashCode();
        }
        if (getBuyOrSellPct() != null) {
            _hashCode += getBuyOrSellPct().hashCode();
        }
        if (getInvestedAm() != null) {
            _hashCode += getInvestedAm().hashCode();
        }
        if (getReinvestDividend() != null) {
            _hashCode += getReinvestDividend().hashCode();
        }
        if (getCapitalGains() != null) {
            _hashCode += getCapitalGains().hashCode();
        }
        if (getFeeOnTop() != null) {
            _hashCode += getFeeOnTop().hashCode();
        }
        // Reset so later calls compute the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
