/*
 * Defines four order actions as a self-registering enumeration. Creating each constant stores it
 * in the static map under its string. lookup and parse return that same instance for an exact
 * match and throw otherwise.
 */
package com.fenratia.mobile.trade.order.model;

import java.util.HashMap;

/**
 * Order Sides determine the action to be taken
 *
 */
public class OrderAction2 {
    public static final String BUY_TO_OPEN_VALUE = "BuyToOpen";
    public static final String SELL_TO_OPEN_VALUE = "SellToOpen";
    public static final String SELL_TO_CLOSE_VALUE = "SellToClose";
    public static final String BUY_TO_CLOSE_VALUE = "BuyToClose";
    
    /**
     * Must be declared before the constants, or it is still null when their constructors call put.
     */
    private static HashMap registry = new HashMap();
    
    public static final OrderAction2    BUY_TO_OPEN = new OrderAction2(BUY_TO_OPEN_VALUE);
    public static final OrderAction2    SELL_TO_OPEN = new OrderAction2(SELL_TO_OPEN_VALUE);
    public static final OrderAction2    SELL_TO_CLOSE = new OrderAction2(SELL_TO_CLOSE_VALUE);
    public static final OrderAction2    BUY_TO_CLOSE = new OrderAction2(BUY_TO_CLOSE_VALUE);

    private String value = null;
    
    protected OrderAction2(String value) {
        this.value = value;
        registry.put(this.value, this);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * lookup("SellToClose") returns SELL_TO_CLOSE. lookup("sellToClose"), any unknown string, or
     * null throws IllegalArgumentException.
     */
    public static OrderAction2 lookup(String value) {
        OrderAction2 ret = (OrderAction2) registry.get(value);
        if (ret == null) {
            throw new IllegalArgumentException();
        }
        return ret;
    }
    
    public static OrderAction2 parse(String value) {
        return lookup(value);
    }
    
    @Override
    public String toString() {
        return value;
    }
    
    public Object resolve() {
        return lookup(value);
    }
}
