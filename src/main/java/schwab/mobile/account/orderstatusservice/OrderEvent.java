package schwab.mobile.account.orderstatusservice;

/**
 * One event recorded against an order. Every field is nullable and is set either positionally by
 * the constructor or through the setters.
 */
public class OrderEvent  implements java.io.Serializable {
    private java.lang.String action;

    /**
     * Quantity is kept as text and compared as text, so "10" and "10.0" are unequal.
     */
    private java.lang.String quantity;

    private schwab.mobile.account.orderstatusservice.QuantityUnit quantityUnit;

    private java.math.BigDecimal faceValue;

    private java.math.BigDecimal execPrice;

    /**
     * Calendar is mutable and is stored by reference. Changing it through the caller's reference
     * after construction changes this event's equality and hash.
     */
    private java.util.Calendar settleDt;

    private java.util.Calendar fillTs;

    public OrderEvent() {
    }

    public OrderEvent(
           java.lang.String action,
           java.lang.String quantity,
           schwab.mobile.account.orderstatusservice.QuantityUnit quantityUnit,
           java.math.BigDecimal faceValue,
           java.math.BigDecimal execPrice,
           java.util.Calendar settleDt,
           java.util.Calendar fillTs) {
           this.action = action;
           this.quantity = quantity;
           this.quantityUnit = quantityUnit;
           this.faceValue = faceValue;
           this.execPrice = execPrice;
           this.settleDt = settleDt;
           this.fillTs = fillTs;
    }


    /**
     * Gets the action value for this OrderEvent.
     * 
     * @return action
     */
    public java.lang.String getAction() {
        return action;
    }


    /**
     * Sets the action value for this OrderEvent.
     * 
     * @param action
     */
    public void setAction(java.lang.String action) {
        this.action = action;
    }


    /**
     * Gets the quantity value for this OrderEvent.
     * 
     * @return quantity
     */
    public java.lang.String getQuantity() {
        return quantity;
    }


    /**
     * Sets the quantity value for this OrderEvent.
     * 
     * @param quantity
     */
    public void setQuantity(java.lang.String quantity) {
        this.quantity = quantity;
    }


    /**
     * Gets the quantityUnit value for this OrderEvent.
     * 
     * @return quantityUnit
     */
    public schwab.mobile.account.orderstatusservice.QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }


    /**
     * Sets the quantityUnit value for this OrderEvent.
     * 
     * @param quantityUnit
     */
    public void setQuantityUnit(schwab.mobile.account.orderstatusservice.QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
    }


    /**
     * Gets the faceValue value for this OrderEvent.
     * 
     * @return faceValue
     */
    public java.math.BigDecimal getFaceValue() {
        return faceValue;
    }


    /**
     * Sets the faceValue value for this OrderEvent.
     * 
     * @param faceValue
     */
    public void setFaceValue(java.math.BigDecimal faceValue) {
        this.faceValue = faceValue;
    }


    /**
     * Gets the execPrice value for this OrderEvent.
     * 
     * @return execPrice
     */
    public java.math.BigDecimal getExecPrice() {
        return execPrice;
    }


    /**
     * Sets the execPrice value for this OrderEvent.
     * 
     * @param execPrice
     */
    public void setExecPrice(java.math.BigDecimal execPrice) {
        this.execPrice = execPrice;
    }


    /**
     * Gets the settleDt value for this OrderEvent.
     * 
     * @return settleDt
     */
    public java.util.Calendar getSettleDt() {
        return settleDt;
    }


    /**
     * Sets the settleDt value for this OrderEvent.
     * 
     * @param settleDt
     */
    public void setSettleDt(java.util.Calendar settleDt) {
        this.settleDt = settleDt;
    }


    /**
     * Gets the fillTs value for this OrderEvent.
     * 
     * @return fillTs
     */
    public java.util.Calendar getFillTs() {
        return fillTs;
    }


    /**
     * Sets the fillTs value for this OrderEvent.
     * 
     * @param fillTs
     */
    public void setFillTs(java.util.Calendar fillTs) {
        this.fillTs = fillTs;
    }

    /**
     * Holds the object being compared while equals runs on this instance. Re-entry through a cycle
     * answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof OrderEvent)) return false;
        OrderEvent other = (OrderEvent) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null field matches only null. Calendar.equals compares the time value and the
        // calendar's parameters, so the same instant in two time zones is unequal.
        // BigDecimal.equals counts scale.
        _equals = 
            ((this.action==null && other.getAction()==null) || 
             (this.action!=null &&
              this.action.equals(other.getAction()))) &&
            ((this.quantity==null && other.getQuantity()==null) || 
             (this.quantity!=null &&
              this.quantity.equals(other.getQuantity()))) &&
            ((this.quantityUnit==null && other.getQuantityUnit()==null) || 
             (this.quantityUnit!=null &&
              this.quantityUnit.equals(other.getQuantityUnit()))) &&
            ((this.faceValue==null && other.getFaceValue()==null) || 
             (this.faceValue!=null &&
              this.faceValue.equals(other.getFaceValue()))) &&
            ((this.execPrice==null && other.getExecPrice()==null) || 
             (this.execPrice!=null &&
              this.execPrice.equals(other.getExecPrice()))) &&
            ((this.settleDt==null && other.getSettleDt()==null) || 
             (this.settleDt!=null &&
              this.settleDt.equals(other.getSettleDt()))) &&
            ((this.fillTs==null && other.getFillTs()==null) || 
             (this.fillTs!=null &&
              this.fillTs.equals(other.getFillTs())));
        // Cleared so the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 rather than 0, so an event with all fields null hashes to 1. A re-entrant
        // call during computation returns 0.
        int _hashCode = 1;
        if (getAction() != null) {
            _hashCode += getAction().hashCode();
        }
        if (getQuantity() != null) {
            _hashCode += getQuantity().hashCode();
        }
        if (getQuantityUnit() != null) {
            _hashCode += getQuantityUnit().hashCode();
        }
        if (getFaceValue() != null) {
            _hashCode += getFaceValue().hashCode();
        }
        if (getExecPrice() != null) {
            _hashCode += getExecPrice().hashCode();
        }
        if (getSettleDt() != null) {
            // Calendar's hash also reflects its parameters, keeping it consistent with equals
            // above.
            _hashCode += getSettleDt().hashCode();
        }
        if (getFillTs() != null) {
            _hashCode += getFillTs().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
