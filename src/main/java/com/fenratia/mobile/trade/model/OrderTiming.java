/*
 * Order timing choice among the order items, filled by Gson with an identifier, names, a
 * description and two optional-instruction flags. The OrderItem accessors differ from the raw
 * fields: getShortName and getLongName both return shortName, and getDescription returns
 * description. The raw longName is reachable only through getLongName2. copyOf builds a new
 * instance holding the identifier.
 */
package com.fenratia.mobile.trade.model;

import com.fenratia.mobile.trade.model.ComponentUpdateFactory.ComponentUpdateType;

import com.google.gson.annotations.SerializedName;

public class OrderTiming extends OrderItem {

	private static final long serialVersionUID = 8980623351398541458L;
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("shortName")
	private String shortName;
	@SerializedName("longName")
	private String longName;
	@SerializedName("description")
	private String description;
	/**
	 * These JSON keys differ from the field names, so renaming a field does not change the wire
	 * format, but changing a key does.
	 */
	@SerializedName("optionalOrderInstructionsEnabled")
	private boolean optionalInstructionsEnabled;
	@SerializedName("canShowOptionalOrderInstructions")
	private boolean canShowOptionalInstructions;

	@Override
	public ComponentUpdateType getComponentType() {
		return ComponentUpdateType.UpdatedComponentOrderTiming;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	/**
	 * getShortName2, getLongName2 and getDescription2 return the raw fields without the OrderItem
	 * mapping.
	 */
	public String getShortName2() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getLongName2() {
		return longName;
	}
	public void setLongName(String longName) {
		this.longName = longName;
	}
	public String getDescription2() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isOptionalInstructionsEnabled() {
		return optionalInstructionsEnabled;
	}
	public void setOptionalInstructionsEnabled(boolean optionalInstructionsEnabled) {
		this.optionalInstructionsEnabled = optionalInstructionsEnabled;
	}
	public boolean isCanShowOptionalInstructions() {
		return canShowOptionalInstructions;
	}
	public void setCanShowOptionalInstructions(boolean canShowOptilonalInstructions) {
		this.canShowOptionalInstructions = canShowOptilonalInstructions;
	}

	@Override
	public String getShortName() {
		return shortName;
	}
	
	// Only the identifier is copied
	public static OrderTiming copyOf(OrderTiming source) {
		OrderTiming copy = null;
		// A null source gives null, and the copy's other fields keep their defaults of null and
		// false.
		if (source != null) {
			copy = new OrderTiming();
			copy.setIdentifier(source.identifier);
		}
		return copy;
	}

	/**
	 * Returns shortName, not longName.
	 */
	@Override
	public String getLongName() {
		return shortName;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getActionKind() {
		return 0;
	}

}
