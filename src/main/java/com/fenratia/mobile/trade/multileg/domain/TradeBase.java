/*
 * A shared base for selectable trade choices. It holds an identifier, descriptions, a text color
 * and a select action, all mapped by Gson. Each subclass supplies its own change type through
 * getChangeType.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class TradeBase implements Serializable {
	private static final long serialVersionUID = 9170725651666369013L;
		
	@SerializedName("identifier")
	protected String identifier;
	
	@SerializedName("shortDescription")
	protected String shortDescription;
	
	@SerializedName("longDescriptionLine1")
	protected String longDescriptionLine1;
	
	@SerializedName("longDescriptionLine2")
	protected String longDescriptionLine2;
	
	@SerializedName("textColor")
	protected int textColor;
	
	/**
	 * The field is named selectAction, but its JSON key is "selectedAction", which matches the
	 * getter and setter names.
	 */
	@SerializedName("selectedAction")
	protected Action selectAction;
	
	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	/**
	 * The accessors use the short name ShortDesc for the shortDescription field.
	 */
	public String getShortDesc() {
		return shortDescription;
	}
	
	public void setShortDesc(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getLongDescriptionLine1() {
		return longDescriptionLine1;
	}
	
	public void setLongDescriptionLine1(String longDescriptionLine1) {
		this.longDescriptionLine1 = longDescriptionLine1;
	}
	
	public String getLongDescriptionLine2() {
		return longDescriptionLine2;
	}
	
	public void setLongDescriptionLine2(String longDescriptionLine2) {
		this.longDescriptionLine2 = longDescriptionLine2;
	}
	
	public int getTextColor() {
		return textColor;
	}
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	
	public Action getSelectedAction() {
		return selectAction;
	}
	
	public void setSelectedAction(Action selectAction) {
		this.selectAction = selectAction;
	}
	
	/**
	 * Gives the short description as the text form, so it returns null when none was set.
	 */
	@Override
	public String toString() {
		return shortDescription;
	}

	/**
	 * Each concrete subclass returns one fixed constant here; Timing, for example, returns
	 * ChangeTypeEnum.OrderTiming.
	 */
	public abstract ChangeTypeEnum getChangeType();
	
}
