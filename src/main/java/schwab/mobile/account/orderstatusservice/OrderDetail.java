/*
 * Holds the details of one order beyond what Order holds: a symbol, reinvestment and handling
 * flags, limit, stop and minimum amounts, two arrays of OrderEvent records and four indicator
 * flags. Values arrive either all at once through the long constructor, which hands the shared
 * fields to Order and keeps the rest, or one at a time through setters after the empty
 * constructor. Equality and hashing first defer to Order and then fold in each field declared
 * here. Per-instance guard fields make a comparison or hash that loops back to the same object
 * stop instead of recursing without end.
 */
package schwab.mobile.account.orderstatusservice;

/**
 * Every field declared below is an object type and may be null, and no setter or constructor
 * checks its input, so any combination of values can be stored.
 */
public class OrderDetail  extends schwab.mobile.account.orderstatusservice.Order  implements java.io.Serializable {
    private java.lang.String symbol;

    /**
     * Boolean wrappers rather than boolean let a flag be absent: null, TRUE and FALSE are three
     * distinct states, and equals treats null as matching only null.
     */
    private java.lang.Boolean dividendReinvest;

    private java.lang.Boolean capGainReinvest;

    private java.lang.Boolean allOrNone;

    private java.lang.Boolean doNotReduce;

    /**
     * equals compares these amounts with BigDecimal.equals, which counts scale: a limit of 10.0
     * and one of 10.00 make two orders unequal even though the prices are numerically the same.
     */
    private java.math.BigDecimal limitPrice;

    private java.math.BigDecimal stopPrice;

    private java.math.BigDecimal minQuantity;

    private java.math.BigDecimal minFaceValue;

    /**
     * Holds the very array the caller passed in, not a copy, so later writes into that array
     * change this object and its equals and hashCode results; null and an empty array are
     * different states for equals.
     */
    private schwab.mobile.account.orderstatusservice.OrderEvent[] orderEvents;

    /**
     * Same handling as orderEvents, but compared on its own in equals, so an event counts only in
     * the array it sits in.
     */
    private schwab.mobile.account.orderstatusservice.OrderEvent[] secondLegEvents;

    private java.lang.Boolean changeInd;

    private java.lang.Boolean cancelInd;

    private java.lang.Boolean resubmitInd;

    private java.lang.Boolean changeInstructionsInd;

    /**
     * Leaves every field declared here null, with the implicit super() call setting up the Order
     * part; values come later through the setters.
     */
    public OrderDetail() {
    }

    /**
     * Takes the 23 Order values first, then the 15 values for this class, assigning each as given.
     * Many neighbouring parameters share a type (String, Boolean, BigDecimal), so two swapped
     * arguments still compile and land in the wrong fields.
     */
    public OrderDetail(
           java.lang.String orderNumber,
           schwab.mobile.account.orderstatusservice.SecurityType securityType,
           java.lang.String accountNumber,
           java.util.Calendar orderDate,
           java.lang.String[] notes,
           schwab.mobile.account.orderstatusservice.OrderTypeEnum orderType,
           schwab.mobile.account.orderstatusservice.OrderStatus orderStatus,
           schwab.mobile.account.orderstatusservice.OrderAction orderAction,
           java.lang.String quantity,
           java.math.BigDecimal price,
           schwab.mobile.account.orderstatusservice.OrderTiming orderTiming,
           java.lang.String referenceNumber,
           java.lang.String orderRef,
           schwab.mobile.account.orderstatusservice.QuantityUnit quantityUnit,
           java.lang.String currency,
           java.lang.String comment,
           java.lang.Boolean isOverride,
           java.lang.Boolean isDiscretionary,
           java.lang.String routing,
           java.lang.String destination,
           schwab.mobile.account.orderstatusservice.OptionSecondLeg secondLeg,
           schwab.mobile.account.orderstatusservice.MutualFundExchDetail mutualFundExchDetail,
           java.lang.Boolean isPending,
           java.lang.String symbol,
           java.lang.Boolean dividendReinvest,
           java.lang.Boolean capGainReinvest,
           java.lang.Boolean allOrNone,
           java.lang.Boolean doNotReduce,
           java.math.BigDecimal limitPrice,
           java.math.BigDecimal stopPrice,
           java.math.BigDecimal minQuantity,
           java.math.BigDecimal minFaceValue,
           schwab.mobile.account.orderstatusservice.OrderEvent[] orderEvents,
           schwab.mobile.account.orderstatusservice.OrderEvent[] secondLegEvents,
           java.lang.Boolean changeInd,
           java.lang.Boolean cancelInd,
           java.lang.Boolean resubmitInd,
           java.lang.Boolean changeInstructionsInd) {
        // Java needs the superclass call before any field assignment; it forwards parameters by
        // position, so their order here has to match Order's constructor exactly.
        super(
            orderNumber,
            securityType,
            accountNumber,
            orderDate,
            notes,
            orderType,
            orderStatus,
            orderAction,
            quantity,
            price,
            orderTiming,
            referenceNumber,
            orderRef,
            quantityUnit,
            currency,
            comment,
            isOverride,
            isDiscretionary,
            routing,
            destination,
            secondLeg,
            mutualFundExchDetail,
            isPending);
        this.symbol = symbol;
        this.dividendReinvest = dividendReinvest;
        this.capGainReinvest = capGainReinvest;
        this.allOrNone = allOrNone;
        this.doNotReduce = doNotReduce;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
        this.minQuantity = minQuantity;
        this.minFaceValue = minFaceValue;
        this.orderEvents = orderEvents;
        this.secondLegEvents = secondLegEvents;
        this.changeInd = changeInd;
        this.cancelInd = cancelInd;
        this.resubmitInd = resubmitInd;
        this.changeInstructionsInd = changeInstructionsInd;
    }


    /**
     * Gets the symbol value for this OrderDetail.
     * 
     * @return symbol
     */
    public java.lang.String getSymbol() {
        return symbol;
    }


    /**
     * Sets the symbol value for this OrderDetail.
     * 
     * @param symbol
     */
    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }


    /**
     * Gets the dividendReinvest value for this OrderDetail.
     * 
     * @return dividendReinvest
     */
    public java.lang.Boolean getDividendReinvest() {
        return dividendReinvest;
    }


    /**
     * Sets the dividendReinvest value for this OrderDetail.
     * 
     * @param dividendReinvest
     */
    public void setDividendReinvest(java.lang.Boolean dividendReinvest) {
        this.dividendReinvest = dividendReinvest;
    }


    /**
     * Gets the capGainReinvest value for this OrderDetail.
     * 
     * @return capGainReinvest
     */
    public java.lang.Boolean getCapGainReinvest() {
        return capGainReinvest;
    }


    /**
     * Sets the capGainReinvest value for this OrderDetail.
     * 
     * @param capGainReinvest
     */
    public void setCapGainReinvest(java.lang.Boolean capGainReinvest) {
        this.capGainReinvest = capGainReinvest;
    }


    /**
     * Gets the allOrNone value for this OrderDetail.
     * 
     * @return allOrNone
     */
    public java.lang.Boolean getAllOrNone() {
        return allOrNone;
    }


    /**
     * Sets the allOrNone value for this OrderDetail.
     * 
     * @param allOrNone
     */
    public void setAllOrNone(java.lang.Boolean allOrNone) {
        this.allOrNone = allOrNone;
    }


    /**
     * Gets the doNotReduce value for this OrderDetail.
     * 
     * @return doNotReduce
     */
    public java.lang.Boolean getDoNotReduce() {
        return doNotReduce;
    }


    /**
     * Sets the doNotReduce value for this OrderDetail.
     * 
     * @param doNotReduce
     */
    public void setDoNotReduce(java.lang.Boolean doNotReduce) {
        this.doNotReduce = doNotReduce;
    }


    /**
     * Gets the limitPrice value for this OrderDetail.
     * 
     * @return limitPrice
     */
    public java.math.BigDecimal getLimitPrice() {
        return limitPrice;
    }


    /**
     * Sets the limitPrice value for this OrderDetail.
     * 
     * @param limitPrice
     */
    public void setLimitPrice(java.math.BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }


    /**
     * Gets the stopPrice value for this OrderDetail.
     * 
     * @return stopPrice
     */
    public java.math.BigDecimal getStopPrice() {
        return stopPrice;
    }


    /**
     * Sets the stopPrice value for this OrderDetail.
     * 
     * @param stopPrice
     */
    public void setStopPrice(java.math.BigDecimal stopPrice) {
        this.stopPrice = stopPrice;
    }


    /**
     * Gets the minQuantity value for this OrderDetail.
     * 
     * @return minQuantity
     */
    public java.math.BigDecimal getMinQuantity() {
        return minQuantity;
    }


    /**
     * Sets the minQuantity value for this OrderDetail.
     * 
     * @param minQuantity
     */
    public void setMinQuantity(java.math.BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
    }


    /**
     * Gets the minFaceValue value for this OrderDetail.
     * 
     * @return minFaceValue
     */
    public java.math.BigDecimal getMinFaceValue() {
        return minFaceValue;
    }


    /**
     * Sets the minFaceValue value for this OrderDetail.
     * 
     * @param minFaceValue
     */
    public void setMinFaceValue(java.math.BigDecimal minFaceValue) {
        this.minFaceValue = minFaceValue;
    }


    /**
     * Gets the orderEvents value for this OrderDetail.
     * 
     * @return orderEvents
     */
    public schwab.mobile.account.orderstatusservice.OrderEvent[] getOrderEvents() {
        // Returns the stored array itself, so writing into the result changes this OrderDetail; a
        // caller that needs an independent list must copy it.
        return orderEvents;
    }


    /**
     * Sets the orderEvents value for this OrderDetail.
     * 
     * @param orderEvents
     */
    public void setOrderEvents(schwab.mobile.account.orderstatusservice.OrderEvent[] orderEvents) {
        this.orderEvents = orderEvents;
    }


    /**
     * Gets the secondLegEvents value for this OrderDetail.
     * 
     * @return secondLegEvents
     */
    public schwab.mobile.account.orderstatusservice.OrderEvent[] getSecondLegEvents() {
        return secondLegEvents;
    }


    /**
     * Sets the secondLegEvents value for this OrderDetail.
     * 
     * @param secondLegEvents
     */
    public void setSecondLegEvents(schwab.mobile.account.orderstatusservice.OrderEvent[] secondLegEvents) {
        this.secondLegEvents = secondLegEvents;
    }


    /**
     * Gets the changeInd value for this OrderDetail.
     * 
     * @return changeInd
     */
    public java.lang.Boolean getChangeInd() {
        return changeInd;
    }


    /**
     * Sets the changeInd value for this OrderDetail.
     * 
     * @param changeInd
     */
    public void setChangeInd(java.lang.Boolean changeInd) {
        this.changeInd = changeInd;
    }


    /**
     * Gets the cancelInd value for this OrderDetail.
     * 
     * @return cancelInd
     */
    public java.lang.Boolean getCancelInd() {
        return cancelInd;
    }


    /**
     * Sets the cancelInd value for this OrderDetail.
     * 
     * @param cancelInd
     */
    public void setCancelInd(java.lang.Boolean cancelInd) {
        this.cancelInd = cancelInd;
    }


    /**
     * Gets the resubmitInd value for this OrderDetail.
     * 
     * @return resubmitInd
     */
    public java.lang.Boolean getResubmitInd() {
        return resubmitInd;
    }


    /**
     * Sets the resubmitInd value for this OrderDetail.
     * 
     * @param resubmitInd
     */
    public void setResubmitInd(java.lang.Boolean resubmitInd) {
        this.resubmitInd = resubmitInd;
    }


    /**
     * Gets the changeInstructionsInd value for this OrderDetail.
     * 
     * @return changeInstructionsInd
     */
    public java.lang.Boolean getChangeInstructionsInd() {
        return changeInstructionsInd;
    }


    /**
     * Sets the changeInstructionsInd value for this OrderDetail.
     * 
     * @param changeInstructionsInd
     */
    public void setChangeInstructionsInd(java.lang.Boolean changeInstructionsInd) {
        this.changeInstructionsInd = changeInstructionsInd;
    }

    /**
     * Holds the object being compared while equals runs on this instance and null otherwise, which
     * lets a nested comparison that reaches this instance again stop.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized on this instance so two threads comparing it at once cannot overwrite each
     * other's __equalsCalc value mid-comparison.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof accepts subclasses of OrderDetail and rejects null, so the cast on the next
        // line cannot fail.
        if (!(obj instanceof OrderDetail)) return false;
        OrderDetail other = (OrderDetail) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A set guard means this instance is already partway through an equals call further up the
        // stack; answering by identity with the object held there ends the recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Order's fields are checked first, and && stops at the first mismatch. Each pair matches
        // when both sides are null, or this side is non-null and equals the other. Arrays go
        // through Arrays.equals, which needs equal length and pairwise equal OrderEvent elements
        // in the same order. Example: a null symbol here and "X" on the other side fail both
        // tests, so the result is false.
        _equals = super.equals(obj) && 
            ((this.symbol==null && other.getSymbol()==null) || 
             (this.symbol!=null &&
              this.symbol.equals(other.getSymbol()))) &&
            ((this.dividendReinvest==null && other.getDividendReinvest()==null) || 
             (this.dividendReinvest!=null &&
              this.dividendReinvest.equals(other.getDividendReinvest()))) &&
            ((this.capGainReinvest==null && other.getCapGainReinvest()==null) || 
             (this.capGainReinvest!=null &&
              this.capGainReinvest.equals(other.getCapGainReinvest()))) &&
            ((this.allOrNone==null && other.getAllOrNone()==null) || 
             (this.allOrNone!=null &&
              this.allOrNone.equals(other.getAllOrNone()))) &&
            ((this.doNotReduce==null && other.getDoNotReduce()==null) || 
             (this.doNotReduce!=null &&
              this.doNotReduce.equals(other.getDoNotReduce()))) &&
            ((this.limitPrice==null && other.getLimitPrice()==null) || 
             (this.limitPrice!=null &&
              this.limitPrice.equals(other.getLimitPrice()))) &&
            ((this.stopPrice==null && other.getStopPrice()==null) || 
             (this.stopPrice!=null &&
              this.stopPrice.equals(other.getStopPrice()))) &&
            ((this.minQuantity==null && other.getMinQuantity()==null) || 
             (this.minQuantity!=null &&
              this.minQuantity.equals(other.getMinQuantity()))) &&
            ((this.minFaceValue==null && other.getMinFaceValue()==null) || 
             (this.minFaceValue!=null &&
              this.minFaceValue.equals(other.getMinFaceValue()))) &&
            ((this.orderEvents==null && other.getOrderEvents()==null) || 
             (this.orderEvents!=null &&
              java.util.Arrays.equals(this.orderEvents, other.getOrderEvents()))) &&
            ((this.secondLegEvents==null && other.getSecondLegEvents()==null) || 
             (this.secondLegEvents!=null &&
              java.util.Arrays.equals(this.secondLegEvents, other.getSecondLegEvents()))) &&
            ((this.changeInd==null && other.getChangeInd()==null) || 
             (this.changeInd!=null &&
              this.changeInd.equals(other.getChangeInd()))) &&
            ((this.cancelInd==null && other.getCancelInd()==null) || 
             (this.cancelInd!=null &&
              this.cancelInd.equals(other.getCancelInd()))) &&
            ((this.resubmitInd==null && other.getResubmitInd()==null) || 
             (this.resubmitInd!=null &&
              this.resubmitInd.equals(other.getResubmitInd()))) &&
            ((this.changeInstructionsInd==null && other.getChangeInstructionsInd()==null) || 
             (this.changeInstructionsInd!=null &&
              this.changeInstructionsInd.equals(other.getChangeInstructionsInd())));
        // Clearing the guard before returning matters: left set, every later equals on this
        // instance would just compare identity with the stored object.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance, so a re-entrant call can be detected.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call returns 0 instead of recursing, which keeps hashing finite if the
        // object graph reaches this instance again; that inner call then adds nothing to the outer
        // sum.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from Order's hash and adds each non-null field's hash. Addition ignores order and
        // wraps silently on int overflow, and a null field adds nothing. Example: allOrNone = TRUE
        // adds 1231 and doNotReduce = FALSE adds 1237, while leaving both null adds 0.
        int _hashCode = super.hashCode();
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        if (getDividendReinvest() != null) {
            _hashCode += getDividendReinvest().hashCode();
        }
        if (getCapGainReinvest() != null) {
            _hashCode += getCapGainReinvest().hashCode();
        }
        if (getAllOrNone() != null) {
            _hashCode += getAllOrNone().hashCode();
        }
        if (getDoNotReduce() != null) {
            _hashCode += getDoNotReduce().hashCode();
        }
        if (getLimitPrice() != null) {
            _hashCode += getLimitPrice().hashCode();
        }
        if (getStopPrice() != null) {
            _hashCode += getStopPrice().hashCode();
        }
        if (getMinQuantity() != null) {
            _hashCode += getMinQuantity().hashCode();
        }
        if (getMinFaceValue() != null) {
            _hashCode += getMinFaceValue().hashCode();
        }
        // Element hashes are summed and null elements skipped, so events [a, b] and [b, a] hash
        // alike even though equals finds them unequal; that is allowed, since equal arrays still
        // give equal sums.
        if (getOrderEvents() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getOrderEvents());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOrderEvents(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Both event arrays add into one sum, so moving an event from one array to the other
        // leaves the hash unchanged while equals would then report a difference.
        if (getSecondLegEvents() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSecondLegEvents());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSecondLegEvents(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getChangeInd() != null) {
            _hashCode += getChangeInd().hashCode();
        }
        if (getCancelInd() != null) {
            _hashCode += getCancelInd().hashCode();
        }
        if (getResubmitInd() != null) {
            _hashCode += getResubmitInd().hashCode();
        }
        if (getChangeInstructionsInd() != null) {
            _hashCode += getChangeInstructionsInd().hashCode();
        }
        // Resetting the flag lets the next top-level call compute a real hash rather than 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
