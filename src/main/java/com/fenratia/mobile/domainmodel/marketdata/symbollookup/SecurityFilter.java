package com.fenratia.mobile.domainmodel.marketdata.symbollookup;

import java.util.HashMap;

/**
 * Typesafe enumeration of search filters. Each instance registers itself by name, so forName
 * returns the same object for equal names.
 */
public class SecurityFilter {
    private String name;
    /**
     * Must stay declared before the instance constants. Static fields initialize in source order,
     * and each constructor puts into this map.
     */
    private static HashMap BY_NAME = new HashMap();
    private static final String ALL_LABEL = "All";
    private static final String BONDS_LABEL = "Bonds";
    private static final String EQUITIES_ETFS_LABEL = "EquitiesEtfs";
    private static final String OPTIONS_LABEL = "Options";
    private static final String MUTUAL_FUNDS_LABEL = "MutualFunds";
    private static final String EQUITIES_LABEL = "Equities";
    /**
     * Holds the same labels as the constants below. forName accepts exactly these strings.
     */
    public static final String[] VALUES = new String[] { ALL_LABEL, BONDS_LABEL, EQUITIES_ETFS_LABEL, OPTIONS_LABEL, MUTUAL_FUNDS_LABEL, EQUITIES_LABEL };
    public static final SecurityFilter ALL = new SecurityFilter(ALL_LABEL);
    public static final SecurityFilter BONDS = new SecurityFilter(BONDS_LABEL);
    public static final SecurityFilter EQUITIES_ETFS = new SecurityFilter(EQUITIES_ETFS_LABEL);
    public static final SecurityFilter OPTIONS = new SecurityFilter(OPTIONS_LABEL);
    public static final SecurityFilter MUTUAL_FUNDS = new SecurityFilter(MUTUAL_FUNDS_LABEL);
    public static final SecurityFilter EQUITIES = new SecurityFilter(EQUITIES_LABEL);

    /**
     * Initializes an instance of this class.
     * 
     * @param name
     *            The name of the enumerated type.
     */
    @SuppressWarnings("unchecked")
    protected SecurityFilter(String name) {
        this.name = name;
        // A later instance built with the same name replaces the earlier entry, so forName then
        // returns the newer object.
        BY_NAME.put(this.name, this);
    }

    /**
     * Gets the name of the type.
     * 
     * @return the name of this value.
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the named value. An IllegalArgumentException is thrown
     * if the value does not exist.
     * 
     * @param  name The name of the value to retrieve.
     * @return the named value.
     */
    public static SecurityFilter forName(String name) {
        // HashMap accepts a null key, so a null name gets no match here and falls through to the
        // exception.
        SecurityFilter result = (SecurityFilter) BY_NAME.get(name);
        if (result == null) {
            // No message is attached. Callers only learn that the name matched no registered
            // filter.
            throw new IllegalArgumentException();
        }
        return result;
    }

    /**
     * Parses an input value and outputs the corresponding filter.
     * 
     * @param value
     *            The input value for the filter.
     * @return the filter corresponding to the input.
     */
    public static SecurityFilter parseName(String value) {
        return forName(value);
    }

    /**
     * Converts this instance to a String instance.
     * 
     * @return the name of this value,
     *         to conform with the definition of an enumerated type.
     */
    public String toString() {
        return name;
    }

    /**
     * Looks up the registered instance that has this value's name.
     * 
     * @return the existing instance of a named value of this type.
     */
    public Object resolve() {
        // Returns whatever instance is currently registered under this name, not necessarily this
        // object.
        return forName(name);
    }
}
