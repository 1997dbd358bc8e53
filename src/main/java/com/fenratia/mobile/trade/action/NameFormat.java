package com.fenratia.mobile.trade.action;

/**
 * <p>
 * The enum <code>NameFormat</code> represents the options for item names.
 * </p>
 */
public enum NameFormat {
    /**
     * Used for a name format that has not been defined.
     */
    Undefined,

    /**
     * Long name format.
     */
    Long,

    /**
     * Short name format.
     */
    Short
}
