package com.fenratia.mobile.trade.order.dto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p>
 * The class <code>TimeInForce</code> is a data transfer object type-safe enum representing the order duration or time in
 * force, day only, good until canceled, etc.
 * </p>
 *
 */
public class TimeInForce implements Serializable {
    /**
     * The constant time in force DAY ONLY name.
     */
    public static final String DAY_ONLY_NAME = "DayOnly";

    /**
     * The constant time in force GOOD TILL CANCELLED name.
     */
    public static final String GOOD_TILL_CANCELLED_NAME = "GoodTillCancelled";

    /**
     * The constant time in force IMMEDIATE OR CANCEL name.
     */
    public static final String IMMEDIATE_OR_CANCEL_NAME = "ImmediateOrCancel";

    /**
     * The constant time in force FILL OR KILL name.
     */
    public static final String FILL_OR_KILL_NAME = "FillOrKill";

    /**
     * The constant time in force EXTENDED HOURS name.
     */
    public static final String EXTENDED_HOURS_NAME = "ExtendedHours";

    /**
     * The constant time in force values by name.
     */
    private static HashMap VALUES_BY_NAME = new HashMap();

    /**
     * The constant time in force DAY ONLY.
     */
    public static final TimeInForce DAY_ONLY = new TimeInForce(DAY_ONLY_NAME);

    /**
     * The constant time in force GOOD TILL CANCELLED.
     */
    public static final TimeInForce GOOD_TILL_CANCELLED = new TimeInForce(GOOD_TILL_CANCELLED_NAME);

    /**
     * The constant time in force IMMEDIATE OR CANCEL.
     */
    public static final TimeInForce IMMEDIATE_OR_CANCEL = new TimeInForce(IMMEDIATE_OR_CANCEL_NAME);

    /**
     * The constant time in force FILL OR KILL.
     */
    public static final TimeInForce FILL_OR_KILL = new TimeInForce(FILL_OR_KILL_NAME);

    /**
     * The constant time in force EXTENDED HOURS.
     */
    public static final TimeInForce EXTENDED_HOURS = new TimeInForce(EXTENDED_HOURS_NAME);

    /**
     * The property value.
     */
    private String value;

    /**
     * Instantiates a new time in force.
     *
     * @param value
     *            the value
     */
    protected TimeInForce(String value) {
        // Each constant registers itself here during class initialization. This depends on
        // VALUES_BY_NAME being declared before DAY_ONLY, because static fields initialize top to
        // bottom.
        this.value = value;
        // A second instance with an existing value would replace the map entry, and fromValue
        // would then return it instead of the constant.
        TimeInForce.VALUES_BY_NAME.put(this.value, this);
    }

    /**
     * getValue the time in force string.
     *
     * @return the time in force.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Get a Time in Force instance from a name.
     *
     * @param name
     *            the Time in Force name
     *
     * @return a Time in Force
     */
    public static TimeInForce fromValue(String name) {
        // Matches exactly against the five registered names. "DayOnly" succeeds, while "DAYONLY"
        // and null throw IllegalArgumentException.
        TimeInForce timeInForce = (TimeInForce) TimeInForce.VALUES_BY_NAME.get(name);
        if (timeInForce == null) {
            throw new IllegalArgumentException();
        }
        return timeInForce;
    }

    /**
     * Get a Time in Force instance from a string value.
     *
     * @param aValue
     *            the string value of the enum
     *
     * @return the enum
     */
    public static TimeInForce fromString(String aValue) {
        return fromValue(aValue);
    }

    @Override
    public String toString() {
        // Returns the wire value; for example, GOOD_TILL_CANCELLED gives "GoodTillCancelled".
        return ((this.value));
    }

    /**
     * Returns the shared instance for this value.
     *
     * @return the enumerated Time in Force value
     */
    public Object resolve() {
        // Looks the value up again to return the registered instance. Throws if the value was
        // never registered.
        return TimeInForce.fromValue(this.value);
    }

    /**
     * Replaces a deserialized copy with the shared instance for its value.
     *
     * @return the enumerated Time in Force value
     */
    private Object readResolve() {
        return resolve();
    }

}
