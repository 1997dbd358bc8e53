package schwab.mobile.account.orderstatusservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Serializable holder for one order's status fields. equals and hashCode cover all 23 fields, so
 * changing any field of an Order already stored in a hash set or map breaks later lookups of it.
 */
public class Order implements Serializable
{
    private String desc;
    private SecurityType securityType;
    private String orderId;
    private Calendar orderTs;
    private String [] orderTypes;
    private OrderTypeEnum origOrderType;
    private OrderStatus status;
    private OrderAction action;
    private String orderQuantity;
    private BigDecimal orderFaceVal;
    private OrderTiming origOrderTiming;
    private String timingShortDesc;
    private String timingLongDesc;
    private QuantityUnit quantityUnit;
    private String quantityStatus;
    private String remainingQuantity;
    private Boolean preMarketInd;
    private Boolean afterHoursInd;
    private String multiLegStrategy;
    private String underlyingSymbol;
    private OptionSecondLeg optionSecondLeg;
    private MutualFundExchDetail mutualFundExchDetail;
    private Boolean quoteEligibleInd;

    /**
     * Leaves every field null. Two such instances are equal, and each hashes to 1.
     */
    public Order ()
    {
    }

    /**
     * Arguments are positional and follow the field order. Many neighbouring parameters are String
     * or Boolean, so swapping two of them still compiles and silently stores the values in the
     * wrong fields.
     */
    public Order (
           String desc,
           SecurityType securityType,
           String orderId,
           Calendar orderTs,
           String [] orderTypes,
           OrderTypeEnum origOrderType,
           OrderStatus status,
           OrderAction action,
           String orderQuantity,
           BigDecimal orderFaceVal,
           OrderTiming origOrderTiming,
           String timingShortDesc,
           String timingLongDesc,
           QuantityUnit quantityUnit,
           String quantityStatus,
           String remainingQuantity,
           Boolean preMarketInd,
           Boolean afterHoursInd,
           String multiLegStrategy,
           String underlyingSymbol,
           OptionSecondLeg optionSecondLeg,
           MutualFundExchDetail mutualFundExchDetail,
           Boolean quoteEligibleInd)
    {
        this.desc = desc;
        this.securityType = securityType;
        this.orderId = orderId;
        // The Calendar and the orderTypes array are stored by reference, not copied. Later changes
        // the caller makes to them show up in this Order and in its hashCode.
        this.orderTs = orderTs;
        this.orderTypes = orderTypes;
        this.origOrderType = origOrderType;
        this.status = status;
        this.action = action;
        this.orderQuantity = orderQuantity;
        this.orderFaceVal = orderFaceVal;
        this.origOrderTiming = origOrderTiming;
        this.timingShortDesc = timingShortDesc;
        this.timingLongDesc = timingLongDesc;
        this.quantityUnit = quantityUnit;
        this.quantityStatus = quantityStatus;
        this.remainingQuantity = remainingQuantity;
        this.preMarketInd = preMarketInd;
        this.afterHoursInd = afterHoursInd;
        this.multiLegStrategy = multiLegStrategy;
        this.underlyingSymbol = underlyingSymbol;
        this.optionSecondLeg = optionSecondLeg;
        this.mutualFundExchDetail = mutualFundExchDetail;
        this.quoteEligibleInd = quoteEligibleInd;
    }


    /**
     * Gets the desc value for this Order.
     * 
     * @return desc
     */
    public String getDesc() {
        return desc;
    }


    /**
     * Sets the desc value for this Order.
     * 
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * Gets the securityType value for this Order.
     * 
     * @return securityType
     */
    public SecurityType getSecurityType() {
        return securityType;
    }


    /**
     * Sets the securityType value for this Order.
     * 
     * @param securityType
     */
    public void setSecurityType(SecurityType securityType) {
        this.securityType = securityType;
    }


    /**
     * Gets the orderId value for this Order.
     * 
     * @return orderId
     */
    public String getOrderId() {
        return orderId;
    }


    /**
     * Sets the orderId value for this Order.
     * 
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * Gets the orderTs value for this Order.
     * 
     * @return orderTs
     */
    public Calendar getOrderTs() {
        return orderTs;
    }


    /**
     * Sets the orderTs value for this Order.
     * 
     * @param orderTs
     */
    public void setOrderTs(Calendar orderTs) {
        // Stores the caller's Calendar itself. Mutating it afterwards changes equals and hashCode
        // results for this Order.
        this.orderTs = orderTs;
    }


    /**
     * Gets the orderTypes value for this Order.
     * 
     * @return orderTypes
     */
    public String [] getOrderTypes() {
        // Returns the stored array itself, so writing to an element changes this Order.
        return orderTypes;
    }


    /**
     * Sets the orderTypes value for this Order.
     * 
     * @param orderTypes
     */
    public void setOrderTypes(String [] orderTypes) {
        this.orderTypes = orderTypes;
    }


    /**
     * Gets the origOrderType value for this Order.
     * 
     * @return origOrderType
     */
    public OrderTypeEnum getOrigOrderType() {
        return origOrderType;
    }


    /**
     * Sets the origOrderType value for this Order.
     * 
     * @param origOrderType
     */
    public void setOrigOrderType(OrderTypeEnum origOrderType) {
        this.origOrderType = origOrderType;
    }


    /**
     * Gets the status value for this Order.
     * 
     * @return status
     */
    public OrderStatus getStatus() {
        return status;
    }


    /**
     * Sets the status value for this Order.
     * 
     * @param status
     */
    public void setStatus(OrderStatus status) {
        this.status = status;
    }


    /**
     * Gets the action value for this Order.
     * 
     * @return action
     */
    public OrderAction getAction() {
        return action;
    }


    /**
     * Sets the action value for this Order.
     * 
     * @param action
     */
    public void setAction(OrderAction action) {
        this.action = action;
    }


    /**
     * Gets the orderQuantity value for this Order.
     * 
     * @return orderQuantity
     */
    public String getOrderQuantity() {
        return orderQuantity;
    }


    /**
     * Sets the orderQuantity value for this Order.
     * 
     * @param orderQuantity
     */
    public void setOrderQuantity(String orderQuantity) {
        // Quantities are text and are compared as text, so "10" and "10.0" make two Orders
        // unequal.
        this.orderQuantity = orderQuantity;
    }


    /**
     * Gets the orderFaceVal value for this Order.
     * 
     * @return orderFaceVal
     */
    public BigDecimal getOrderFaceVal() {
        return orderFaceVal;
    }


    /**
     * Sets the orderFaceVal value for this Order.
     * 
     * @param orderFaceVal
     */
    public void setOrderFaceVal(BigDecimal orderFaceVal) {
        // BigDecimal.equals and hashCode depend on scale, so a face value of 1.0 does not match
        // 1.00.
        this.orderFaceVal = orderFaceVal;
    }


    /**
     * Gets the origOrderTiming value for this Order.
     * 
     * @return origOrderTiming
     */
    public OrderTiming getOrigOrderTiming() {
        return origOrderTiming;
    }


    /**
     * Sets the origOrderTiming value for this Order.
     * 
     * @param origOrderTiming
     */
    public void setOrigOrderTiming(OrderTiming origOrderTiming) {
        this.origOrderTiming = origOrderTiming;
    }


    /**
     * Gets the timingShortDesc value for this Order.
     * 
     * @return timingShortDesc
     */
    public String getTimingShortDesc() {
        return timingShortDesc;
    }


    /**
     * Sets the timingShortDesc value for this Order.
     * 
     * @param timingShortDesc
     */
    public void setTimingShortDesc(String timingShortDesc) {
        this.timingShortDesc = timingShortDesc;
    }


    /**
     * Gets the timingLongDesc value for this Order.
     * 
     * @return timingLongDesc
     */
    public String getTimingLongDesc() {
        return timingLongDesc;
    }


    /**
     * Sets the timingLongDesc value for this Order.
     * 
     * @param timingLongDesc
     */
    public void setTimingLongDesc(String timingLongDesc) {
        this.timingLongDesc = timingLongDesc;
    }


    /**
     * Gets the quantityUnit value for this Order.
     * 
     * @return quantityUnit
     */
    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }


    /**
     * Sets the quantityUnit value for this Order.
     * 
     * @param quantityUnit
     */
    public void setQuantityUnit(QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
    }


    /**
     * Gets the quantityStatus value for this Order.
     * 
     * @return quantityStatus
     */
    public String getQuantityStatus() {
        return quantityStatus;
    }


    /**
     * Sets the quantityStatus value for this Order.
     * 
     * @param quantityStatus
     */
    public void setQuantityStatus(String quantityStatus) {
        this.quantityStatus = quantityStatus;
    }


    /**
     * Gets the remainingQuantity value for this Order.
     * 
     * @return remainingQuantity
     */
    public String getRemainingQuantity() {
        return remainingQuantity;
    }


    /**
     * Sets the remainingQuantity value for this Order.
     * 
     * @param remainingQuantity
     */
    public void setRemainingQuantity(String remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }


    /**
     * Gets the preMarketInd value for this Order.
     * 
     * @return preMarketInd
     */
    public Boolean getPreMarketInd() {
        return preMarketInd;
    }


    /**
     * Sets the preMarketInd value for this Order.
     * 
     * @param preMarketInd
     */
    public void setPreMarketInd(Boolean preMarketInd) {
        this.preMarketInd = preMarketInd;
    }


    /**
     * Gets the afterHoursInd value for this Order.
     * 
     * @return afterHoursInd
     */
    public Boolean getAfterHoursInd() {
        return afterHoursInd;
    }


    /**
     * Sets the afterHoursInd value for this Order.
     * 
     * @param afterHoursInd
     */
    public void setAfterHoursInd(Boolean afterHoursInd) {
        this.afterHoursInd = afterHoursInd;
    }


    /**
     * Gets the multiLegStrategy value for this Order.
     * 
     * @return multiLegStrategy
     */
    public String getMultiLegStrategy() {
        return multiLegStrategy;
    }


    /**
     * Sets the multiLegStrategy value for this Order.
     * 
     * @param multiLegStrategy
     */
    public void setMultiLegStrategy(String multiLegStrategy) {
        this.multiLegStrategy = multiLegStrategy;
    }


    /**
     * Gets the underlyingSymbol value for this Order.
     * 
     * @return underlyingSymbol
     */
    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }


    /**
     * Sets the underlyingSymbol value for this Order.
     * 
     * @param underlyingSymbol
     */
    public void setUnderlyingSymbol(String underlyingSymbol) {
        this.underlyingSymbol = underlyingSymbol;
    }


    /**
     * Gets the optionSecondLeg value for this Order.
     * 
     * @return optionSecondLeg
     */
    public OptionSecondLeg getOptionSecondLeg() {
        return optionSecondLeg;
    }


    /**
     * Sets the optionSecondLeg value for this Order.
     * 
     * @param optionSecondLeg
     */
    public void setOptionSecondLeg(OptionSecondLeg optionSecondLeg) {
        this.optionSecondLeg = optionSecondLeg;
    }


    /**
     * Gets the mutualFundExchDetail value for this Order.
     * 
     * @return mutualFundExchDetail
     */
    public MutualFundExchDetail getMutualFundExchDetail() {
        return mutualFundExchDetail;
    }


    /**
     * Sets the mutualFundExchDetail value for this Order.
     * 
     * @param mutualFundExchDetail
     */
    public void setMutualFundExchDetail(MutualFundExchDetail mutualFundExchDetail) {
        this.mutualFundExchDetail = mutualFundExchDetail;
    }


    /**
     * Gets the quoteEligibleInd value for this Order.
     * 
     * @return quoteEligibleInd
     */
    public Boolean getQuoteEligibleInd() {
        return quoteEligibleInd;
    }


    /**
     * Sets the quoteEligibleInd value for this Order.
     * 
     * @param quoteEligibleInd
     */
    public void setQuoteEligibleInd(Boolean quoteEligibleInd) {
        this.quoteEligibleInd = quoteEligibleInd;
    }

    /**
     * Holds the object being compared while equals runs on this instance. It is null when no
     * comparison is in progress.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same Order do not see each other's
     * in-progress marker. A nested call from the same thread re-enters the lock and reaches the
     * marker check.
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so null and non-Order arguments return false here.
        if (!(obj instanceof Order)) return false;
        Order other = (Order) obj;
        if (obj == null) return false;
        // Identity short cut, which also lets an object equal itself while a comparison is in
        // progress.
        if (this == obj) return true;
        // Re-entry during a comparison, for example through a nested field that refers back to
        // this Order. It answers true only for the object already under comparison, which stops
        // unbounded recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared, so nested calls see the marker.
        __equalsCalc = obj;
        boolean _equals;
        // A null field matches only a null field, so a null Boolean differs from FALSE. Fields of
        // this object are read directly, while the other object's fields are read through its
        // getters.
        _equals = true && 
            ((this.desc==null && other.getDesc()==null) || 
             (this.desc!=null &&
              this.desc.equals(other.getDesc()))) &&
            ((this.securityType==null && other.getSecurityType()==null) || 
             (this.securityType!=null &&
              this.securityType.equals(other.getSecurityType()))) &&
            ((this.orderId==null && other.getOrderId()==null) || 
             (this.orderId!=null &&
              this.orderId.equals(other.getOrderId()))) &&
            ((this.orderTs==null && other.getOrderTs()==null) || 
             (this.orderTs!=null &&
              this.orderTs.equals(other.getOrderTs()))) &&
            ((this.orderTypes==null && other.getOrderTypes()==null) || 
             (this.orderTypes!=null &&
              Arrays.equals(this.orderTypes, other.getOrderTypes()))) &&
            ((this.origOrderType==null && other.getOrigOrderType()==null) || 
             (this.origOrderType!=null &&
              this.origOrderType.equals(other.getOrigOrderType()))) &&
            ((this.status==null && other.getStatus()==null) || 
             (this.status!=null &&
              this.status.equals(other.getStatus()))) &&
            ((this.action==null && other.getAction()==null) || 
             (this.action!=null &&
              this.action.equals(other.getAction()))) &&
            ((this.orderQuantity==null && other.getOrderQuantity()==null) || 
             (this.orderQuantity!=null &&
              this.orderQuantity.equals(other.getOrderQuantity()))) &&
            ((this.orderFaceVal==null && other.getOrderFaceVal()==null) || 
             (this.orderFaceVal!=null &&
              this.orderFaceVal.equals(other.getOrderFaceVal()))) &&
            ((this.origOrderTiming==null && other.getOrigOrderTiming()==null) || 
             (this.origOrderTiming!=null &&
              this.origOrderTiming.equals(other.getOrigOrderTiming()))) &&
            ((this.timingShortDesc==null && other.getTimingShortDesc()==null) || 
             (this.timingShortDesc!=null &&
              this.timingShortDesc.equals(other.getTimingShortDesc()))) &&
            ((this.timingLongDesc==null && other.getTimingLongDesc()==null) || 
             (this.timingLongDesc!=null &&
              this.timingLongDesc.equals(other.getTimingLongDesc()))) &&
            ((this.quantityUnit==null && other.getQuantityUnit()==null) || 
             (this.quantityUnit!=null &&
              this.quantityUnit.equals(other.getQuantityUnit()))) &&
            ((this.quantityStatus==null && other.getQuantityStatus()==null) || 
             (this.quantityStatus!=null &&
              this.quantityStatus.equals(other.getQuantityStatus()))) &&
            ((this.remainingQuantity==null && other.getRemainingQuantity()==null) || 
             (this.remainingQuantity!=null &&
              this.remainingQuantity.equals(other.getRemainingQuantity()))) &&
            ((this.preMarketInd==null && other.getPreMarketInd()==null) || 
             (this.preMarketInd!=null &&
              this.preMarketInd.equals(other.getPreMarketInd()))) &&
            ((this.afterHoursInd==null && other.getAfterHoursInd()==null) || 
             (this.afterHoursInd!=null &&
              this.afterHoursInd.equals(other.getAfterHoursInd()))) &&
            ((this.multiLegStrategy==null && other.getMultiLegStrategy()==null) || 
             (this.multiLegStrategy!=null &&
              this.multiLegStrategy.equals(other.getMultiLegStrategy()))) &&
            ((this.underlyingSymbol==null && other.getUnderlyingSymbol()==null) || 
             (this.underlyingSymbol!=null &&
              this.underlyingSymbol.equals(other.getUnderlyingSymbol()))) &&
            ((this.optionSecondLeg==null && other.getOptionSecondLeg()==null) || 
             (this.optionSecondLeg!=null &&
              this.optionSecondLeg.equals(other.getOptionSecondLeg()))) &&
            ((this.mutualFundExchDetail==null && other.getMutualFundExchDetail()==null) || 
             (this.mutualFundExchDetail!=null &&
              this.mutualFundExchDetail.equals(other.getMutualFundExchDetail()))) &&
            ((this.quoteEligibleInd==null && other.getQuoteEligibleInd()==null) || 
             (this.quoteEligibleInd!=null &&
              this.quoteEligibleInd.equals(other.getQuoteEligibleInd())));
        // Cleared so the next comparison does a full field check instead of returning the identity
        // answer.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs on this instance. A nested call during that time gets 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Sums the hash of every non-null field, starting from 1. With only desc set to "a", the
     * result is 1 + 97 = 98. The sum ignores field order and wraps on int overflow. Objects that
     * are equal under equals get the same sum.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getDesc() != null) {
            _hashCode += getDesc().hashCode();
        }
        if (getSecurityType() != null) {
            _hashCode += getSecurityType().hashCode();
        }
        if (getOrderId() != null) {
            _hashCode += getOrderId().hashCode();
        }
        if (getOrderTs() != null) {
            _hashCode += getOrderTs().hashCode();
        }
        // A null array, an empty array and {null} all add nothing here. Those three cases hash
        // alike even though equals may tell them apart.
        if (getOrderTypes() != null) {
            for (int i=0;
                 i<Array.getLength(getOrderTypes());
                 i++) {
                Object obj = Array.get(getOrderTypes(), i);
                // Null elements are skipped. Element hashes are added, so reordering the array
                // leaves the sum unchanged, although equals is order sensitive.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOrigOrderType() != null) {
            _hashCode += getOrigOrderType().hashCode();
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        if (getAction() != null) {
            _hashCode += getAction().hashCode();
        }
        if (getOrderQuantity() != null) {
            _hashCode += getOrderQuantity().hashCode();
        }
        if (getOrderFaceVal() != null) {
            _hashCode += getOrderFaceVal().hashCode();
        }
        if (getOrigOrderTiming() != null) {
            _hashCode += getOrigOrderTiming().hashCode();
        }
        if (getTimingShortDesc() != null) {
            _hashCode += getTimingShortDesc().hashCode();
        }
        if (getTimingLongDesc() != null) {
            _hashCode += getTimingLongDesc().hashCode();
        }
        if (getQuantityUnit() != null) {
            _hashCode += getQuantityUnit().hashCode();
        }
        if (getQuantityStatus() != null) {
            _hashCode += getQuantityStatus().hashCode();
        }
        if (getRemainingQuantity() != null) {
            _hashCode += getRemainingQuantity().hashCode();
        }
        if (getPreMarketInd() != null) {
            _hashCode += getPreMarketInd().hashCode();
        }
        if (getAfterHoursInd() != null) {
            _hashCode += getAfterHoursInd().hashCode();
        }
        if (getMultiLegStrategy() != null) {
            _hashCode += getMultiLegStrategy().hashCode();
        }
        if (getUnderlyingSymbol() != null) {
            _hashCode += getUnderlyingSymbol().hashCode();
        }
        if (getOptionSecondLeg() != null) {
            _hashCode += getOptionSecondLeg().hashCode();
        }
        if (getMutualFundExchDetail() != null) {
            _hashCode += getMutualFundExchDetail().hashCode();
        }
        if (getQuoteEligibleInd() != null) {
            _hashCode += getQuoteEligibleInd().hashCode();
        }
        // Reset so the next call computes the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
