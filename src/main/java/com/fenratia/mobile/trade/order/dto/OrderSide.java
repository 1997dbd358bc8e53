package com.fenratia.mobile.trade.order.dto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p>
 * The class <code>OrderSide</code> is a data type-safe enum representing the order side, buy, sell, sell short, etc.
 * </p>
 *
 */
public class OrderSide implements Serializable {

    /**
     * The constant order side buy name.
     */
    public static final String BUY_NAME = "Buy";

    /**
     * The constant order side sell name.
     */
    public static final String SELL_NAME = "Sell";

    /**
     * The constant order side sell short name.
     */
    public static final String SELL_SHORT_NAME = "SellShort";

    /**
     * The constant order side sell short exempt name.
     */
    public static final String SELL_SHORT_EXEMPT_NAME = "SellShortExempt";

    /**
     * The constant order side values by name.
     */
    private static HashMap VALUES_BY_NAME = new HashMap();

    /**
     * The constant order side BUY.
     */
    public static final OrderSide BUY = new OrderSide(BUY_NAME);

    /**
     * The constant order side SELL.
     */
    public static final OrderSide SELL = new OrderSide(SELL_NAME);

    /**
     * The constant order side SELL SHORT.
     */
    public static final OrderSide SELL_SHORT = new OrderSide(SELL_SHORT_NAME);

    /**
     * The constant order side SELL SHORT EXEMPT.
     */
    public static final OrderSide SELL_SHORT_EXEMPT = new OrderSide(SELL_SHORT_EXEMPT_NAME);

    /**
     * The property value.
     */
    private String value;

    /**
     * Instantiates a new order side.
     *
     * @param value
     *            the value
     */
    protected OrderSide(String value) {
        // Runs once per constant while the class initializes. VALUES_BY_NAME is declared above the
        // constants, so the map already exists when this put happens.
        this.value = value;
        OrderSide.VALUES_BY_NAME.put(this.value, this);
    }

    /**
     * getValue the order side string.
     *
     * @return the order side.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Get an Order Side instance from a name.
     *
     * @param name
     *            the order side name
     *
     * @return an OrderSide
     */
    public static OrderSide fromValue(String name) {
        // An exact, case-sensitive lookup: "SellShort" resolves, while "sellshort" or null throws
        // IllegalArgumentException with no message.
        OrderSide orderSide = (OrderSide) OrderSide.VALUES_BY_NAME.get(name);
        if (orderSide == null) {
            throw new IllegalArgumentException();
        }
        return orderSide;
    }

    /**
     * Get an Order Side instance from a string value.
     *
     * @param aValue
     *            the string value of the enum
     *
     * @return the enum
     */
    public static OrderSide fromString(String aValue) {
        return fromValue(aValue);
    }

    /**
     * Returns the wire value itself; for example, SELL_SHORT_EXEMPT prints "SellShortExempt".
     */
    @Override
    public String toString() {
        return ((this.value));
    }

    /**
     * Returns the shared instance for this value.
     *
     * @return the enumerated Order Side value
     */
    public Object resolve() {
        // Returns the shared registered instance, so == against BUY or SELL holds on the result.
        return OrderSide.fromValue(this.value);
    }

    /**
     * Replaces a deserialized instance with the shared instance for its value.
     *
     * @return the enumerated Order Side value
     */
    private Object readResolve() {
        return resolve();
    }

}
