package com.fenratia.mobile.domainmodel.transactions;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This class defines the transaction types.
 */
public class TransactionType implements Serializable {

    public static final String ALL_LABEL = "All";
    public static final String ATM_ACTIVITY_LABEL = "AtmActivity";
    public static final String CHECKS_LABEL = "Checks";
    public static final String TRANSFERS_LABEL = "Transfers";
    public static final String WIRE_LABEL = "Wire";
    public static final String VISA_DEBIT_CARD_LABEL = "VisaDebitCard";
    public static final String OTHER_LABEL = "Other";

    /**
     * Must be declared before the constants below. Static fields initialize in textual order, and
     * each constructor registers itself in this map.
     */
    private static HashMap typesByName = new HashMap();

    public static final TransactionType ALL = new TransactionType(ALL_LABEL);
    public static final TransactionType ATM_ACTIVITY= new TransactionType(ATM_ACTIVITY_LABEL);
    public static final TransactionType CHECKS = new TransactionType(CHECKS_LABEL);
    public static final TransactionType TRANSFERS = new TransactionType(TRANSFERS_LABEL);
    public static final TransactionType WIRE = new TransactionType(WIRE_LABEL);
    public static final TransactionType VISA_DEBIT_CARD = new TransactionType(VISA_DEBIT_CARD_LABEL);
    public static final TransactionType OTHER = new TransactionType(OTHER_LABEL);

    private String name;

    /**
     * Private, so the seven constants are the only instances. With no equals override, identity
     * comparison is enough.
     */
    private TransactionType(String name) {
        this.name = name;
        // Registering by name makes fromName return this exact instance. A repeated name would
        // replace the earlier entry.
        typesByName.put(this.name, this);
    }

    /**
     * Returns the transaction type value.
     *
     * @return The transaction type value.
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return getName();
    }

    /**
     * Lookup is exact and case-sensitive. An unknown or null name throws IllegalArgumentException
     * with no message.
     */
    public static TransactionType fromName(String name) {
        TransactionType type = (TransactionType) typesByName.get(name);
        if (type == null) {
            throw new IllegalArgumentException();
        }
        return type;
    }

    /**
     * Parses string representation of transaction type and returns corresponding transaction type.
     *
     * @param type Transaction type name.
     * @return Transaction type.
     */
    public static TransactionType parse(String type) {
        return fromName(type);
    }

    /**
     * A deserialized copy resolves to the constant of the same name, so identity comparison still
     * holds.
     */
    private Object readResolve() {
        return fromName(name);
    }

    @Override
    public String toString() {
           return this.name;
    }
}
