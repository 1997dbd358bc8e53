/*
 * Typesafe-enum of message types keyed by text label. Each constructor call registers the new
 * instance in a shared static map, and fromLabel, parse and resolve look labels up there, so a
 * label always yields its one registered instance.
 */
package com.fenratia.mobile.trade.order;

import java.util.HashMap;

public class MessageType {

    public static final String ERROR_ENTRY_LABEL = "ErrorEntry";
    public static final String ERROR_VERIFY_LABEL = "ErrorVerify";
    public static final String WARNING_LABEL = "Warning";
    public static final String IMPORTANT_LABEL = "Important";
    public static final String INFORMATIONAL_LABEL = "Informational";
    public static final String CUSTOMER_ACKNOWLEDGE_LABEL = "CustomerAcknowledge";
    public static final String AFFIRM_DET_LABEL = "AffirmDet";
    public static final String ETF_PROSPECTUS_LABEL = "EtfProspectus";
    public static final String COST_BASIS_METHOD_LABEL = "CostBasisMethod";

    /**
     * Must be declared before the constants: static initializers run in text order, and each
     * constant's constructor puts itself here, so a map created later would still be null while
     * they are built.
     */
    private static HashMap BY_LABEL = new HashMap();

    public static final MessageType ERROR_ENTRY =
    	new MessageType(ERROR_ENTRY_LABEL);
    public static final MessageType ERROR_VERIFY =
    	new MessageType(ERROR_VERIFY_LABEL);
    public static final MessageType WARNING =
    	new MessageType(WARNING_LABEL);
    public static final MessageType IMPORTANT =
    	new MessageType(IMPORTANT_LABEL);
    public static final MessageType INFORMATIONAL =
    	new MessageType(INFORMATIONAL_LABEL);
    public static final MessageType CUSTOMER_ACKNOWLEDGE =
    	new MessageType(CUSTOMER_ACKNOWLEDGE_LABEL);
    public static final MessageType AFFIRM_DET =
    	new MessageType(AFFIRM_DET_LABEL);
    public static final MessageType ETF_PROSPECTUS =
    	new MessageType(ETF_PROSPECTUS_LABEL);
    public static final MessageType COST_BASIS_METHOD =
    	new MessageType(COST_BASIS_METHOD_LABEL);

    private String label;

    /**
     * Registration happens on every construction, subclasses included; a second instance with a
     * label already in use replaces the first one in the map.
     */
    protected MessageType (String label) {		
		this.label = label;
		BY_LABEL.put(this.label, this);
	}

	public String getLabel() {
		return this.label;
	}

	/**
	 * An unregistered label, such as "Alert", gets an IllegalArgumentException with no message
	 * instead of a null result.
	 */
	public static MessageType fromLabel(String label) {
    	MessageType value = (MessageType) BY_LABEL.get(label);
    	if (value == null) {
    		throw new IllegalArgumentException();
    	}
		return value;
	}

	public static MessageType parse(String label) {
    	return MessageType.fromLabel(label);
    }

    public String toString() {
		return this.label;
	}

	public Object resolve() {
    	return MessageType.fromLabel(this.label);
    }
}
