package schwab.mobile.trade.MFtradeservice;

/**
 * Reply from mutual fund buy and sell order web services
 */
public class PlaceMFOrderReply  extends schwab.mobile.common.Reply implements java.io.Serializable {
	/**
	 * Returns the buy/sell action
     */
	private schwab.mobile.trade.MFtradeservice.OrderAction action;
	/**
	 * Returns the symbol for the instrument
	 */ 
	private java.lang.String symbol;
	/**
	 * Returns the trade date which orders will get executed.
     */
	private java.lang.String tradeDate;
	/**
	 * Returns the invested amount (monetary value) that the customers is requested to invest for an order.
	 */
	private java.math.BigDecimal investedAm;
	/**
	 * Returns the transaction fee.
	 * Can break down into multiple fee per different broker.
	 */
	private schwab.mobile.trade.MFtradeservice.MFFee[] transactionFee;
	/**
	 * Returns the total amount which is the amount being invested for the order.
	 * If order is a full liquidation, total amount will be the liquidation value.
	 */
	private java.math.BigDecimal totalAmt;
	/**
	 * This specifies whether to reinvest dividend fund. Values are Yes and No at the time of order entry.
	 * True means Yes;	False means No.
	 */
	private java.lang.Boolean reinvestDividend;
	/**
	 * This specifies whether to redirect Capital Gains. Values are Yes and No at the time of Order  entry.
	 * True means Yes; False means No.
	 */
	private java.lang.Boolean capitalGains;
	/**
	 * For Purchase order, this represents purchase side transaction fee is on top of amount invested.
	 * True means Yes; False means No.
	 */
	private java.lang.Boolean feeOnTop;
	/**
	 * This carries all the messages for a particular order.
	 * Can be no message, single message or a list of messages.
	 * Message will be excluded from reply if no message is associated to this order.
	 */	
	private schwab.mobile.trade.MFtradeservice.MFMessage[] messages;
	/**
	 * Use to indicate if show implied consent is shown or not. 
	 */
	private java.lang.Boolean showImplConsent;
	/**
	 * Returns number of shares being ordered to buy/sell for this instrument.
	 */
	private java.lang.String orderShareQy;
	/**
	 * Returns the amount and share quantities are effective as of this time.
	 */
	private java.util.Calendar updateTs;

	/**
	 * Set while equals is comparing against an object. If that comparison reaches this reply again
	 * through a cycle of references, the nested call answers by identity instead of recursing
	 * forever.
	 */
	private java.lang.Object __equalsCalc = null;
	/**
	 * True while hashCode is running, so a call that re-enters through a reference cycle returns 0
	 * instead of overflowing the stack.
	 */
	private boolean __hashCodeCalc = false;

	public PlaceMFOrderReply() {
		super();
	}
	
	/**
	 * Every argument is stored as given and any of them may be null. The arrays are kept by
	 * reference, and the error goes to the Reply base.
	 */
	public PlaceMFOrderReply(
			schwab.mobile.common.Error error,
		schwab.mobile.trade.MFtradeservice.OrderAction action,
		java.lang.String symbol,
		java.lang.String tradeDate,
		java.math.BigDecimal investedAm,
		schwab.mobile.trade.MFtradeservice.MFFee[] transactionFee,
		java.math.BigDecimal totalAmt,
		java.lang.Boolean reinvestDividend,
		java.lang.Boolean capitalGains,
		java.lang.Boolean feeOnTop,
		schwab.mobile.trade.MFtradeservice.MFMessage[] messages,
		java.lang.Boolean showImplConsent,
		java.lang.String orderShareQy,
		java.util.Calendar updateTs) {
		super(error);
		this.action = action;
		this.symbol = symbol;
		this.tradeDate = tradeDate;
		this.investedAm = investedAm;
		this.transactionFee = transactionFee;
		this.totalAmt = totalAmt;
		this.reinvestDividend = reinvestDividend;
		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;
		this.messages = messages;
		this.showImplConsent = showImplConsent;
		this.orderShareQy = orderShareQy;
		this.updateTs = updateTs;
	}

	/**
	 * Synchronized because the recursion guard lives on the instance. Two threads comparing the
	 * same object at once would otherwise see each other's guard.
	 */
	public synchronized boolean equals(Object obj) {
		// A null argument fails instanceof, so null returns false here.
		if (!(obj instanceof PlaceMFOrderReply)) return false;
		PlaceMFOrderReply other = (PlaceMFOrderReply) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		// This is only true on a re-entrant call. The answer is then whether obj is the object
		// already being compared further up.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Two null fields match, and a null field never matches a non-null one. BigDecimal
		// equality includes scale, so an amount of 10.0 does not equal 10.00. Arrays match only
		// when they have the same length and pairwise equal elements in the same order.
		_equals = super.equals(obj) && 
		((this.action==null && other.getAction()==null) || 
		 (this.action!=null &&
		  this.action.equals(other.getAction()))) &&
		((this.symbol==null && other.getSymbol()==null) || 
		 (this.symbol!=null &&
		  this.symbol.equals(other.getSymbol()))) &&
		((this.tradeDate==null && other.getTradeDate()==null) || 
		 (this.tradeDate!=null &&
		  this.tradeDate.equals(other.getTradeDate()))) &&
		((this.investedAm==null && other.getInvestedAm()==null) || 
		 (this.investedAm!=null &&
		  this.investedAm.equals(other.getInvestedAm()))) &&
		((this.transactionFee==null && other.getTransactionFee()==null) || 
		 (this.transactionFee!=null &&
		  java.util.Arrays.equals(this.transactionFee, other.getTransactionFee()))) &&
		((this.totalAmt==null && other.getTotalAmt()==null) || 
		 (this.totalAmt!=null &&
		  this.totalAmt.equals(other.getTotalAmt()))) &&
		((this.reinvestDividend==null && other.getReinvestDividend()==null) || 
		 (this.reinvestDividend!=null &&
		  this.reinvestDividend.equals(other.getReinvestDividend()))) &&
		((this.capitalGains==null && other.getCapitalGains()==null) || 
		 (this.capitalGains!=null &&
		  this.capitalGains.equals(other.getCapitalGains()))) &&
		((this.feeOnTop==null && other.getFeeOnTop()==null) || 
		 (this.feeOnTop!=null &&
		  this.feeOnTop.equals(other.getFeeOnTop()))) &&
		((this.messages==null && other.getMessages()==null) || 
		 (this.messages!=null &&
		  java.util.Arrays.equals(this.messages, other.getMessages()))) &&
		((this.showImplConsent==null && other.getShowImplConsent()==null) || 
		 (this.showImplConsent!=null &&
		  this.showImplConsent.equals(other.getShowImplConsent()))) &&
		((this.orderShareQy==null && other.getOrderShareQy()==null) || 
		 (this.orderShareQy!=null &&
		  this.orderShareQy.equals(other.getOrderShareQy()))) &&
		((this.updateTs==null && other.getUpdateTs()==null) || 
		 (this.updateTs!=null &&
		  this.updateTs.equals(other.getUpdateTs())));
		// Cleared so the next top-level call compares in full.
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * The result is the base hash plus each non-null field's hash. A null field adds nothing,
	 * which agrees with the null rule in equals.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		if (getAction() != null) {
			_hashCode += getAction().hashCode();
		}
		if (getSymbol() != null) {
			_hashCode += getSymbol().hashCode();
		}
		if (getTradeDate() != null) {
			_hashCode += getTradeDate().hashCode();
		}
		if (getInvestedAm() != null) {
			_hashCode += getInvestedAm().hashCode();
		}
		// Each non-null element adds its hash, while null elements and nested arrays add nothing.
		// An empty fee array therefore hashes like a null one. Addition ignores order, so the same
		// fees in a different order hash alike even though equals tells them apart.
		if (getTransactionFee() != null) {
			for (int i=0;
				 i<java.lang.reflect.Array.getLength(getTransactionFee());
				 i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getTransactionFee(), i);
				if (obj != null &&
					!obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getTotalAmt() != null) {
			_hashCode += getTotalAmt().hashCode();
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
		// Messages follow the same element rule as the fee array.
		if (getMessages() != null) {
			for (int i=0;
				 i<java.lang.reflect.Array.getLength(getMessages());
				 i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getMessages(), i);
				if (obj != null &&
					!obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getShowImplConsent() != null) {
			_hashCode += getShowImplConsent().hashCode();
		}
		if (getOrderShareQy() != null) {
			_hashCode += getOrderShareQy().hashCode();
		}
		if (getUpdateTs() != null) {
			_hashCode += getUpdateTs().hashCode();
		}
		// Reset so later calls compute the full hash again.
		__hashCodeCalc = false;
		return _hashCode;
	}

	public schwab.mobile.trade.MFtradeservice.OrderAction getAction() {
		return action;
	}

	public java.lang.Boolean getCapitalGains() {
		return capitalGains;
	}

	public java.lang.Boolean getFeeOnTop() {
		return feeOnTop;
	}

	public java.math.BigDecimal getInvestedAm() {
		return investedAm;
	}

	/**
	 * Returns the stored array itself. Replacing its entries changes what equals and hashCode
	 * report for this reply.
	 */
	public schwab.mobile.trade.MFtradeservice.MFMessage[] getMessages() {
		return messages;
	}

	public java.lang.String getOrderShareQy() {
		return orderShareQy;
	}

	public java.lang.Boolean getReinvestDividend() {
		return reinvestDividend;
	}

	public java.lang.Boolean getShowImplConsent() {
		return showImplConsent;
	}

	public java.lang.String getSymbol() {
		return symbol;
	}

	public java.math.BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public java.lang.String getTradeDate() {
		return tradeDate;
	}

	public schwab.mobile.trade.MFtradeservice.MFFee[] getTransactionFee() {
		return transactionFee;
	}

	public java.util.Calendar getUpdateTs() {
		return updateTs;
	}

	public void setAction(schwab.mobile.trade.MFtradeservice.OrderAction action) {
		this.action = action;
	}

	public void setCapitalGains(java.lang.Boolean capitalGains) {
		this.capitalGains = capitalGains;
	}

	public void setFeeOnTop(java.lang.Boolean feeOnTop) {
		this.feeOnTop = feeOnTop;
	}

	public void setInvestedAm(java.math.BigDecimal investedAm) {
		this.investedAm = investedAm;
	}

	/**
	 * Keeps the caller's array by reference, so later changes to it show up here.
	 */
	public void setMessages(schwab.mobile.trade.MFtradeservice.MFMessage[] messages) {
		this.messages = messages;
	}

	public void setOrderShareQy(java.lang.String orderShareQy) {
		this.orderShareQy = orderShareQy;
	}

	public void setReinvestDividend(java.lang.Boolean reinvestDividend) {
		this.reinvestDividend = reinvestDividend;
	}

	public void setShowImplConsent(java.lang.Boolean showImplConsent) {
		this.showImplConsent = showImplConsent;
	}

	public void setSymbol(java.lang.String symbol) {
		this.symbol = symbol;
	}

	public void setTotalAmt(java.math.BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public void setTradeDate(java.lang.String tradeDate) {
		this.tradeDate = tradeDate;
	}

	public void setTransactionFee(schwab.mobile.trade.MFtradeservice.MFFee[] transactionFee) {
		this.transactionFee = transactionFee;
	}

	public void setUpdateTs(java.util.Calendar updateTs) {
		this.updateTs = updateTs;
	}

}
