/*
 * Defines four order timings as a self-registering enumeration. Each constant adds itself to the
 * static map under its string. lookup and parse return the matching instance or throw, so
 * instances can be compared with ==.
 */
package com.fenratia.mobile.trade.order.model;

import java.util.HashMap;

/**
 *  Order Timing
 *
 */
public class OrderTiming {
    public static final String DAY_ONLY_VALUE = "DayOnly";
    public static final String GOOD_TILL_CANCELLED_VALUE = "GoodTillCancelled";
    public static final String IMMEDIATE_OR_CANCEL_VALUE = "ImmediateOrCancel";
    public static final String FILL_OR_KILL_VALUE = "FillOrKill";
    
    /**
     * Must precede the constants, because static fields initialise in order.
     */
    private static HashMap registry = new HashMap();
    
    public static final OrderTiming    DAY_ONLY = new OrderTiming(DAY_ONLY_VALUE);
    public static final OrderTiming    GOOD_TILL_CANCELLED = new OrderTiming(GOOD_TILL_CANCELLED_VALUE);
    public static final OrderTiming    IMMEDIATE_OR_CANCEL = new OrderTiming(IMMEDIATE_OR_CANCEL_VALUE);
    public static final OrderTiming    FILL_OR_KILL = new OrderTiming(FILL_OR_KILL_VALUE);

    private String value = null;
    
    /**
     * A repeated value replaces the earlier entry in the map.
     */
    protected OrderTiming(String value) {
        this.value = value;
        registry.put(this.value, this);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * lookup("DayOnly") returns DAY_ONLY. lookup("dayonly") or null throws
     * IllegalArgumentException.
     */
    public static OrderTiming lookup(String value) {
        OrderTiming ret = (OrderTiming) registry.get(value);
        if (ret == null) {
            throw new IllegalArgumentException();
        }
        return ret;
    }
    
    public static OrderTiming parse(String value) {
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
