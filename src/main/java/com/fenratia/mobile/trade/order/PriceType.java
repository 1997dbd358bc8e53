/*
 * Typesafe-enum of order price types keyed by text label: each constructor call registers the
 * instance in a static map that fromLabel, parse and resolve read. It is serializable, and
 * readResolve swaps a deserialized copy for the registered instance, so identity comparison with
 * constants such as LIMIT keeps working after a round trip.
 */
package com.fenratia.mobile.trade.order;

import java.io.Serializable;
import java.util.HashMap;

public class PriceType 
implements Serializable {

	private static final String MARKET_LABEL = "Market";
    private static final String LIMIT_LABEL = "Limit";
    private static final String STOP_LABEL = "Stop";
    private static final String STOP_LIMIT_LABEL = "StopLimit";
    private static final String LIMIT_OR_BETTER_LABEL = "LimitOrBetter";
    private static final String DEBIT_LABEL = "Debit";
    private static final String CREDIT_LABEL = "Credit";
    private static final String EVEN_LABEL = "Even";
    private static final String MARKET_ON_CLOSE_LABEL = "MarketOnClose";
    /**
     * Holds only the first five labels; DEBIT, CREDIT, EVEN and MARKET_ON_CLOSE are registered and
     * parse normally but are not listed here.
     */
    public static final String[] ALL_LABELS =
    	new String[] {
    		MARKET_LABEL,
    		LIMIT_LABEL,
    		STOP_LABEL,
    		STOP_LIMIT_LABEL,
    		LIMIT_OR_BETTER_LABEL};
    /**
     * Declared ahead of the constants so the map exists when their constructors register into it.
     */
    private static HashMap BY_LABEL = new HashMap();
    public static final PriceType MARKET =
    	new PriceType(MARKET_LABEL);
    public static final PriceType LIMIT =
    	new PriceType(LIMIT_LABEL);
    public static final PriceType STOP =
    	new PriceType(STOP_LABEL);
    public static final PriceType STOP_LIMIT =
    	new PriceType(STOP_LIMIT_LABEL);
    public static final PriceType LIMIT_OR_BETTER =
    	new PriceType(LIMIT_OR_BETTER_LABEL);
    public static final PriceType DEBIT =
    	new PriceType(DEBIT_LABEL);
    public static final PriceType CREDIT =
    	new PriceType(CREDIT_LABEL);
    public static final PriceType EVEN =
    	new PriceType(EVEN_LABEL);
    public static final PriceType MARKET_ON_CLOSE =
    	new PriceType(MARKET_ON_CLOSE_LABEL);

    private String label;

    protected PriceType (String label) {		
		this.label = label;
		BY_LABEL.put(this.label, this);
	}

	public String getLabel() {
		return this.label;
	}

	public static PriceType fromLabel(String label) {
    	PriceType value = (PriceType) BY_LABEL.get(label);
    	if (value == null) {
    		throw new IllegalArgumentException();
    	}
		return value;
	}

	public static PriceType parse(String label) {
    	return PriceType.fromLabel(label);
    }

    public String toString() {
		return this.label;
	}

	public Object resolve() {
    	return PriceType.fromLabel(this.label);
    }

	/**
	 * Called by Java serialization after reading; only the label is restored, and an unregistered
	 * label makes deserialization fail with IllegalArgumentException.
	 */
	private Object readResolve() {
		return resolve();
	}

}
