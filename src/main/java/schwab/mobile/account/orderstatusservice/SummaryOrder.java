package schwab.mobile.account.orderstatusservice;

/**
 * A symbol with its description, last sale price, price change and matching orders.
 */
public class SummaryOrder  implements java.io.Serializable {

    /**
     * The symbol that is represented by the matching orders
     */
    private java.lang.String symbol;

    /**
     * The short description for the symbol
     */
    private java.lang.String shortDesc;

    /**
     * This is the last price of Security/stock.
     * 
     */
    private java.math.BigDecimal lastSalePrice;

    /**
     * The change in the price
     */
    private java.math.BigDecimal priceChange;

    /**
     * the Order
     */
    private schwab.mobile.account.orderstatusservice.Order[] orders;

    /** This field is to save the value of equal object. */
    private Object __equalsCalc = null;

    /** This field is to calculate the value of hashcode. */
    private boolean __hashCodeCalc = false;

    /**
     * Constructor of class SummaryOrder.
     * 
     */
    public SummaryOrder() {
        super();
    }

    /**
     * Constructor of class SummaryOrder.
     */
    public SummaryOrder(
            java.lang.String symbol,
            java.lang.String shortDesc,
           java.math.BigDecimal lastSalePrice,
           java.math.BigDecimal priceChange,
           schwab.mobile.account.orderstatusservice.Order[] orders) {
           // The orders array is stored by reference, not copied.
           this.symbol = symbol;
           this.shortDesc = shortDesc;
           this.lastSalePrice = lastSalePrice;
           this.priceChange = priceChange;
           this.orders = orders;
    }

    /**
     * @see java.lang.Object#equals(Object).
     * 
     */
    public synchronized boolean equals(Object obj) {
        // instanceof also rejects null, and the cast below depends on this check.
        if (!(obj instanceof SummaryOrder)) {
            return false;
        }
        SummaryOrder other = (SummaryOrder) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A nested call made during this comparison returns true only for the object already being
        // compared, so cyclic references stop instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal here. The orders
        // arrays are compared element by element in order, and a null array equals only a null
        // array.
        _equals = true && ((this.symbol == null && other.getSymbol() == null)
                || (this.symbol != null && this.symbol.equals(other.getSymbol())))
                && ((this.shortDesc == null && other.getShortDesc() == null)
                || (this.shortDesc != null && this.shortDesc.equals(other.getShortDesc())))
                && ((this.lastSalePrice == null && other.getLastSalePrice() == null)
                || (this.lastSalePrice != null && this.lastSalePrice.equals(other.getLastSalePrice())))
                && ((this.priceChange == null && other.getPriceChange() == null)
                || (this.priceChange != null && this.priceChange.equals(other.getPriceChange())))
                && ((this.orders == null && other.getOrders() == null)
                || (this.orders != null && java.util.Arrays.equals(this.orders, other.getOrders())));

        __equalsCalc = null;
        return _equals;
    }

    /**
     * Get the value of lastSalePrice.
     */
    public java.math.BigDecimal getLastSalePrice() {
        return lastSalePrice;
    }

    /**
     * Get the value of orders.
     */
    public schwab.mobile.account.orderstatusservice.Order[] getOrders() {
        // Returns the stored array itself. Changing its elements changes this object's equals and
        // hashCode results.
        return orders;
    }

    /**
     * Get the value of priceChange.
     */
    public java.math.BigDecimal getPriceChange() {
        return priceChange;
    }

    /**
     * Get the value of shortDesc.
     */
    public java.lang.String getShortDesc() {
        return shortDesc;
    }

    /**
     * Get the value of symbol.
     */
    public java.lang.String getSymbol() {
        return symbol;
    }

    /**
     * @see java.lang.Object#hashCode().
     * 
     */
    public synchronized int hashCode() {
        // A nested call during this calculation returns 0, so a cycle cannot recurse endlessly.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash. With every field null the result is 1.
        // Overflow wraps silently.
        int _hashCode = 1;
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        if (getShortDesc() != null) {
            _hashCode += getShortDesc().hashCode();
        }
        if (getLastSalePrice() != null) {
            _hashCode += getLastSalePrice().hashCode();
        }
        if (getPriceChange() != null) {
            _hashCode += getPriceChange().hashCode();
        }
        if (getOrders() != null) {
            // Null elements and nested arrays are skipped, and element order does not change the
            // sum. Equal arrays still give equal sums, so this stays consistent with the
            // order-sensitive equals.
            for (int i = 0;
                 i < java.lang.reflect.Array.getLength(getOrders());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getOrders(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Set the value to lastSalePrice.
     */
    public void setLastSalePrice(java.math.BigDecimal lastSalePrice) {
        this.lastSalePrice = lastSalePrice;
    }

    /**
     * Set the value to orders.
     */
    public void setOrders(schwab.mobile.account.orderstatusservice.Order[] orders) {
        this.orders = orders;
    }

    /**
     * Set the value to priceChange.
     */
    public void setPriceChange(java.math.BigDecimal priceChange) {
        this.priceChange = priceChange;
    }

    /**
     * Set the value to shortDesc.
     */
    public void setShortDesc(java.lang.String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * Set the value to symbol.
     */
    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }

}
