package com.fenratia.mobile.trade.order.dto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p>
 * The class <code>DeliveryMethod</code> is a data transfer object type-safe enum representing
 * the various delivery methods.
 * </p>
 *
 */
public class DeliveryMethod implements Serializable {
    /**
     * These strings are the wire values, and fromValue matches them exactly, including case.
     */
    private static final String WILL_DEPOSIT_VALUE = "WillDeposit";
    private static final String WILL_JOURNAL_VALUE = "WillJournal";
    private static final String WILL_TRANSFER_VALUE = "WillTransfer";

    private static final String CORPORATE_ACTION_VALUE = "CorporateAction";
    private static final String EXERCISE_VALUE = "Exercise";

    /**
     * list of delivery methods
     */
    public final static String[] ALL_VALUES = {WILL_DEPOSIT_VALUE,
                                               WILL_JOURNAL_VALUE,
                                               WILL_TRANSFER_VALUE,
                                               CORPORATE_ACTION_VALUE,
                                               EXERCISE_VALUE };

    /**
     * The delivery methods by value.
     */
    private static HashMap VALUES_BY_NAME = new HashMap();

    /**
     * VALUES_BY_NAME must stay above these constants. Static fields initialize in source order,
     * and each constructor puts into the map, which would otherwise still be null and throw
     * NullPointerException.
     */
    public static final DeliveryMethod WILL_DEPOSIT = new DeliveryMethod(WILL_DEPOSIT_VALUE);
    public static final DeliveryMethod WILL_JOURNAL = new DeliveryMethod(WILL_JOURNAL_VALUE);
    public static final DeliveryMethod WILL_TRANSFER = new DeliveryMethod(WILL_TRANSFER_VALUE);
    public static final DeliveryMethod CORPORATE_ACTION = new DeliveryMethod(CORPORATE_ACTION_VALUE);
    public static final DeliveryMethod EXERCISE = new DeliveryMethod(EXERCISE_VALUE);

    /**
     * The property delivery method.
     */
    private String value;

    /**
     * Instantiates a new delivery method.
     *
     * @param value
     *            the value
     */
    protected DeliveryMethod(String value) {
        this.value = value;
        // A later instance with an existing value replaces the earlier map entry. The protected
        // constructor lets subclasses register further values the same way.
        DeliveryMethod.VALUES_BY_NAME.put(this.value, this);
    }

    /**
     * getValue the delivery method string.
     *
     * @return the delivery method.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Get a DeliveryMethod instance from a string value.
     *
     * @param value
     *            the delivery method name
     *
     * @return a delivery method
     */
    public static DeliveryMethod fromValue(String value) {
        // Null or an unregistered string finds no entry and throws IllegalArgumentException with
        // no message. For example, "willDeposit" fails on case.
        DeliveryMethod deliveryMethod = (DeliveryMethod) DeliveryMethod.VALUES_BY_NAME.get(value);
        if (deliveryMethod == null) {
            throw new IllegalArgumentException();
        }
        return deliveryMethod;
    }

    /**
     * static function method to convert from a String value.
     *
     * @param aValue
     *            the string value of the enum
     *
     * @return the enum
     */
    public static DeliveryMethod fromString(String aValue) {
        return fromValue(aValue);
    }

    @Override
    public String toString() {
        return ((this.value));
    }

    /**
     * Returns the shared instance for this value.
     *
     * @return the enumerated DeliveryMethod value
     */
    public Object resolve() {
        // Returns the registered instance for this value, so == comparisons with the constants
        // work on the result. Throws if the value was never registered.
        return DeliveryMethod.fromValue(this.value);
    }

    private Object readResolve() {
        return resolve();
    }
}
