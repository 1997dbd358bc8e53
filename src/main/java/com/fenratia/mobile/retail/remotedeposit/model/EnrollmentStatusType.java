package com.fenratia.mobile.retail.remotedeposit.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Hand-written enum with seven shared instances, each looked up by its string through _table_.
 */
public class EnrollmentStatusType  implements Serializable {

    // these must correspond exactly to the list below: that is, _NOT_ENROLLED must have the value of the first
    // string in EnumValues, _PENDING the second, _DECLINED the third, _DEACTIVED the fourth, _ENROLLED the fifth,
    // _RESEARCH the sixth and _NOT_ELIGIBLE the seventh
    // CHANGES MUST BE ALSO INDICATED IN THE SERIALIZATION / DESERIALIZATION CODE
    private static final String _NOT_ENROLLED = "NOT_ENROLLED";
    private static final String _PENDING = "PENDING";
    private static final String _DECLINED = "DECLINED";
    private static final String _DEACTIVED = "DEACTIVED";
    private static final String _ENROLLED = "ENROLLED";
    private static final String _RESEARCH = "RESEARCH";
    private static final String _NOT_ELIGIBLE = "NOT_ELIGIBLE";


    /**
     * The JSON adapter sends the position in this array, so the order is the wire format:
     * reordering renumbers every status, while renaming a string only changes fromValue lookups.
     */
    public static final String[] EnumValues = new String[]{_NOT_ENROLLED, _PENDING, _DECLINED, _DEACTIVED, _ENROLLED,
                                                           _RESEARCH, _NOT_ELIGIBLE};

    // hashtable for keeping track of existing entities
    private static HashMap _table_ = new HashMap();
    // the value of the specific instance
    private String _value_;

    /**
     * _table_ must stay declared above these constants, because static fields initialise in text
     * order and each constructor call puts into it.
     */
    public static final EnrollmentStatusType NOT_ENROLLED = new EnrollmentStatusType(_NOT_ENROLLED);
    public static final EnrollmentStatusType PENDING = new EnrollmentStatusType(_PENDING);
    public static final EnrollmentStatusType DECLINED = new EnrollmentStatusType(_DECLINED);
    public static final EnrollmentStatusType DEACTIVED = new EnrollmentStatusType(_DEACTIVED);
    public static final EnrollmentStatusType ENROLLED = new EnrollmentStatusType(_ENROLLED);
    public static final EnrollmentStatusType RESEARCH = new EnrollmentStatusType(_RESEARCH);
    public static final EnrollmentStatusType NOT_ELIGIBLE = new EnrollmentStatusType(_NOT_ELIGIBLE);

    protected EnrollmentStatusType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public String getValue() {
        return (_value_);
    }

    /**
     * Throws IllegalArgumentException for null or an unknown string; lookups are case-sensitive,
     * so "enrolled" fails.
     */
    public static EnrollmentStatusType fromValue(String value) {
        EnrollmentStatusType enumeration = (EnrollmentStatusType) _table_.get(value);
        if (enumeration == null) {
            throw new IllegalArgumentException();
        }

        return (enumeration);
    }

    public static EnrollmentStatusType fromString(String value) throws IllegalArgumentException {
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
     * Returns the registered instance so identity equals keeps working after Java deserialisation.
     */
    public Object readResolve() {
        return fromValue(_value_);
    }
}
