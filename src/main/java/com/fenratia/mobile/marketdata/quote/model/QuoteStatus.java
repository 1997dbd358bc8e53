/*
 * Enum-style set of quote outcomes: three shared instances, each put into a name map as it is
 * built, which fromName and valueOf then search by name.
 */
package com.fenratia.mobile.marketdata.quote.model;

import java.util.HashMap;

public class QuoteStatus {
    private static final String SYMBOL_NOT_FOUND_NAME = "SymbolNotFound";

    private static final String OK_NAME = "Ok";

    private static final String ERROR_NAME = "Error";

    public static final String[] NAMES = new String[] {SYMBOL_NOT_FOUND_NAME, OK_NAME, ERROR_NAME};

    /**
     * Declared before the constants so the map exists when their constructors put into it; below
     * them, class initialisation would fail with a NullPointerException.
     */
    private static HashMap BY_NAME = new HashMap();

    public static final QuoteStatus SYMBOL_NOT_FOUND = new QuoteStatus(SYMBOL_NOT_FOUND_NAME);

    public static final QuoteStatus OK = new QuoteStatus(OK_NAME);

    public static final QuoteStatus ERROR = new QuoteStatus(ERROR_NAME);

    private String name;



    protected QuoteStatus(String name) {

        this.name = name;

        BY_NAME.put(this.name, this);

    }

    public String getName() {

        return this.name;

    }

    public static QuoteStatus fromName(String name) {

        // A null or unregistered name finds nothing and ends in IllegalArgumentException.
        QuoteStatus status = (QuoteStatus)BY_NAME.get(name);

        if(status != null)

            return status;

        else

            throw new IllegalArgumentException();

    }

    public static QuoteStatus valueOf(String name) {

        return fromName(name);

    }

    @Override
    public String toString() {

        return this.name;

    }

    public Object readResolve() {

        return fromName(this.name);

    }
}
