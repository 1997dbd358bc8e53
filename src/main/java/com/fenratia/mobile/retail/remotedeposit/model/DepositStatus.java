/*
 * Builds a fixed set of three deposit statuses as a pseudo enum: each constant registers itself in
 * table under its label, and fromValue looks labels up there. DepositStatusAdapter sends a status
 * as its index in EnumValues, so that array's order is the wire format: 0 Success, 1 Pending, 2
 * Failed.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import java.io.Serializable;
import java.util.HashMap;

public class DepositStatus implements Serializable {
    private static final String SUCCESS_LABEL = "Success";
    private static final String PENDING_LABEL = "Pending";
    private static final String FAILED_LABEL = "Failed";

    // pseudo enum:
    public static final String[] EnumValues = new String[]{SUCCESS_LABEL, PENDING_LABEL, FAILED_LABEL};

    // hashtable for keeping track of existing entities
    private static HashMap table = new HashMap();
    // the value of the specific instance
    private String value;

    /**
     * The table must be initialized before these constants run their constructors, as its earlier
     * declaration ensures; if it were declared after them, put would hit a null table.
     */
    public static final DepositStatus SUCCESS = new DepositStatus(SUCCESS_LABEL);
    public static final DepositStatus PENDING = new DepositStatus(PENDING_LABEL);
    public static final DepositStatus FAILED = new DepositStatus(FAILED_LABEL);

    protected DepositStatus(String value) {
        this.value = value;
        table.put(this.value, this);
    }

    public String getValue() {
        return (value);
    }

    /**
     * The lookup is an exact, case-sensitive match on the label, so "success" or null finds
     * nothing and throws IllegalArgumentException.
     */
    public static DepositStatus fromValue(String value) {
        DepositStatus enumeration = (DepositStatus) table.get(value);
        if (enumeration == null) {
            throw new IllegalArgumentException();
        }

        return (enumeration);
    }

    public static DepositStatus fromString(String value) throws IllegalArgumentException {
        return (fromValue(value));
    }

    @Override
    public boolean equals(Object obj) {
        // Identity comparison works because only these three instances exist, and readResolve
        // swaps any Java-deserialized copy for the registered one.
        return (obj == this);
    }

    @Override
    public String toString() {
        return (value);
    }

    public Object readResolve() {
        return fromValue(value);
    }
}
