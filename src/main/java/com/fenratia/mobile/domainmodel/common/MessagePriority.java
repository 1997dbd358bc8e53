/*
 * Defines three message priorities as registered singleton instances, looked up by their string
 * value through fromValue or parseValue, with readResolve swapping a deserialized copy for the
 * registered one. The map must come before the constants, so that it exists when their
 * constructors add to it.
 */
package com.fenratia.mobile.domainmodel.common;

import java.io.Serializable;
import java.util.HashMap;

public class MessagePriority implements Serializable
{
    private static final String URGENT_VALUE = "Urgent";
    private static final String IMPORTANT_VALUE = "Important";
    private static final String MARKET_HOURS_VALUE = "MarketHours";
    private static HashMap INSTANCES_BY_VALUE = new HashMap();
    public static final MessagePriority URGENT = new MessagePriority("Urgent");
    public static final MessagePriority IMPORTANT = new MessagePriority("Important");
    public static final MessagePriority MARKET_HOURS = new MessagePriority("MarketHours");
    private String value;


    protected MessagePriority(String value){
        this.value = value;
        INSTANCES_BY_VALUE.put(value, this);
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact match only: fromValue("MarketHours") returns MARKET_HOURS, while "Market Hours", any
     * other string or null throws IllegalArgumentException.
     */
    public static MessagePriority fromValue(String value)
    {
        Object obj = INSTANCES_BY_VALUE.get(value);
        if(obj == null)
            throw new IllegalArgumentException();
        else
            return (MessagePriority)obj;
    }

    public static MessagePriority parseValue(String value)
    {
        return fromValue(value);
    }

    public String toString()
    {
        return value;
    }

    public Object resolveInstance()
    {
        return fromValue(value);
    }

    protected Object readResolve()
    {
        return resolveInstance();
    }

}// MessagePriority
