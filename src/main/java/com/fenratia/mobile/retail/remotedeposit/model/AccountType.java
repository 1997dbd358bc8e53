package com.fenratia.mobile.retail.remotedeposit.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Hand-written enum: each constant is one shared instance, found by its string through _table_.
 */
public class AccountType implements Serializable {

    // these must correspond exactly to the list below: that is, _Brokerage must have the value of the first
    // string in EnumValues, _Bank the second, _Ira the third.
    // CHANGES MUST BE ALSO INDICATED IN THE SERIALIZATION / DESERIALIZATION CODE
    private static final String _Brokerage = "Brokerage";
    private static final String _Bank = "Bank";
    private static final String _Ira = "Ira";

    // pseudo enum:
    public static final String[] EnumValues = new String[]{_Brokerage, _Bank, _Ira};

    /**
     * Must stay declared above the constants, because static fields initialise in text order and
     * the constructor puts into this map.
     */
    private static HashMap _table_ = new HashMap();
    private String _value_;

    public static final AccountType Brokerage = new AccountType(_Brokerage);
    public static final AccountType Bank = new AccountType(_Bank);
    public static final AccountType Ira = new AccountType(_Ira);

    protected AccountType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public String getValue() {
        return (_value_);
    }

    /**
     * Throws IllegalArgumentException for null or for any unregistered string; matching is
     * case-sensitive, so "bank" fails.
     */
    public static AccountType fromValue(String value) {
        AccountType enumeration = (AccountType) _table_.get(value);
        if (enumeration == null) {
            throw new IllegalArgumentException();
        }

        return (enumeration);
    }

    public static AccountType fromString(String value) throws IllegalArgumentException {
        return (fromValue(value));
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this);
    }

    @Override
    public String toString() {
        return (_value_);
    }

    /**
     * Swaps in the registered instance, so identity equals still holds after Java deserialisation.
     */
    public Object readResolve() {
        return fromValue(_value_);
    }

}
