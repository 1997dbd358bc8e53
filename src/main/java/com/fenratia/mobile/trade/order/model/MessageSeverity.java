/*
 * Defines a fixed set of severity levels as a self-registering enumeration. As the class
 * initialises, each constant stores itself in a static map under its string value. lookup and
 * parse then return that same instance for an exact string, so instances can be compared with ==.
 */
package com.fenratia.mobile.trade.order.model;

import java.util.HashMap;

public class MessageSeverity {
    public static final String ERROR_ENTRY_VALUE = "ErrorEntry";
    public static final String ERROR_VERIFY_VALUE = "ErrorVerify";
    public static final String WARNING_VALUE = "Warning";
    public static final String IMPORTANT_VALUE = "Important";
    public static final String INFORMATIONAL_VALUE = "Informational";
    public static final String CUSTOMER_ACKNOWLEDGE_VALUE = "CustomerAcknowledge";
    
    /**
     * Must stay above the constants. Static fields initialise top to bottom, so if this line were
     * moved below them the map would still be null when their constructors call put.
     */
    private static HashMap registry = new HashMap();
    
    public static final MessageSeverity    ERROR_ENTRY = new MessageSeverity(ERROR_ENTRY_VALUE);
    public static final MessageSeverity    ERROR_VERIFY = new MessageSeverity(ERROR_VERIFY_VALUE);
    public static final MessageSeverity    WARNING = new MessageSeverity(WARNING_VALUE);
    public static final MessageSeverity    IMPORTANT = new MessageSeverity(IMPORTANT_VALUE);
    public static final MessageSeverity    INFORMATIONAL = new MessageSeverity(INFORMATIONAL_VALUE);
    public static final MessageSeverity    CUSTOMER_ACKNOWLEDGE = new MessageSeverity(CUSTOMER_ACKNOWLEDGE_VALUE);

    private String value = null;
    
    /**
     * Protected, so subclasses can add levels. They register the same way, and a repeated value
     * replaces the earlier map entry.
     */
    protected MessageSeverity(String value) {
        this.value = value;
        registry.put(this.value, this);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Matches the whole string exactly, including case. lookup("Warning") returns WARNING.
     * lookup("warning") or null throws an IllegalArgumentException with no message.
     */
    public static MessageSeverity lookup(String value) {
        MessageSeverity ret = (MessageSeverity) registry.get(value);
        if (ret == null) {
            throw new IllegalArgumentException();
        }
        return ret;
    }
    
    public static MessageSeverity parse(String value) {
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
