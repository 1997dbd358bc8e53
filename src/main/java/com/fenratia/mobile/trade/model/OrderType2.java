/*
 * Order type choice among the order items, read from JSON with two entered values and hints and
 * flags for their labels. setValue1 and setValue2 drop commas, and the positive checks reject
 * null, empty, leading-dot and non-positive values. copyOf keeps the identifier and any non-empty
 * values. Several fields carry both @SerializedName and @ExcludeFromJson. The OrderItem accessors
 * are shifted: getLongName returns shortName, and getDescription returns longName.
 */
package com.fenratia.mobile.trade.model;

import com.fenratia.mobile.trade.model.ComponentUpdateFactory.ComponentUpdateType;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class OrderType2 extends OrderItem {

	private static final long serialVersionUID = -8906623245989435547L;

	@SerializedName("identifier")
	private String identifier;
	
	@SerializedName("shortName")
	@ExcludeFromJson
	private String shortName;

	@SerializedName("longName")
	@ExcludeFromJson
	private String longName;

	@SerializedName("value1")
	private String value1;

	@SerializedName("value2")
	private String value2;

	/**
	 * Boolean wrappers let absent keys stay null, and isShowLabel1 and isShowLabel2 read null as
	 * false.
	 */
	@SerializedName("showLabel1")
	@ExcludeFromJson
	private Boolean showLabel1;

	@SerializedName("showLabel2")
	@ExcludeFromJson
	private Boolean showLabel2;

	@SerializedName("label1Hint")
	@ExcludeFromJson
	private String label1Hint;

	@SerializedName("label2Hint")
	@ExcludeFromJson
	private String label2Hint;

	@SerializedName("orderTimings")
	@ExcludeFromJson
	private OrderTiming[] orderTimings;

	@Override
	public ComponentUpdateType getComponentType() {
		return ComponentUpdateType.UpdatedComponentOrderType;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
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

	@Override
	public String getShortName() {
		return shortName;
	}

	public String getValue1() {
		return value1;
	}
	// Removes commas (thousands separators) from the value
	public void setValue1(String value1) {
		if (value1 != null) {
			// For "1,250.75" the split gives "1" and "250.75", which are joined to "1250.75",
			// while text with no comma is a single part and is stored unchanged.
			String[] parts = value1.split(",");
			if (parts.length > 1) {
				StringBuilder fixed = new StringBuilder();
				for (String part : parts) {
					fixed.append(part);
				}
				value1 = fixed.toString();
			}
		}
		this.value1 = value1;
	}

	public boolean isValue1Positive() {
		// Null, empty and values starting with '.', such as ".5", are false before any parsing.
		boolean back = value1 != null && value1.length() > 0 && value1.charAt(0) != '.';
		if (back) {
			// Parsed through Double; non-numeric text, "-3" and "0" give false.
			back = isPositive(value1);
		}
		return back;
	}

	public String getValue2() {
		return value2;
	}
	// Removes commas (thousands separators) from the value
	public void setValue2(String value2) {
		if (value2 != null) {
			// Same comma removal as setValue1, so "10,000" is stored as "10000".
			String[] parts = value2.split(",");
			if (parts.length > 1) {
				StringBuilder fixed = new StringBuilder();
				for (String part : parts) {
					fixed.append(part);
				}
				value2 = fixed.toString();
			}
		}
		this.value2 = value2;
	}

	public boolean isValue2Positive() {
		// Same rules as isValue1Positive, so ".5" and "" give false without parsing.
		boolean back = value2 != null && value2.length() > 0 && value2.charAt(0) != '.';
		if (back) {
			back = isPositive(value2);
		}
		return back;
	}

	private static boolean isPositive(String value) {
		try {
			// Double.valueOf accepts forms such as "1e3", which give true, while "Infinity" and
			// "NaN" parse as doubles but the BigDecimal constructor rejects them with
			// NumberFormatException, so they give false.
			return new BigDecimal(Double.valueOf(value)).compareTo(BigDecimal.ZERO) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean isShowLabel1() {
		return showLabel1 != null && showLabel1;
	}
	public void setShowLabel1(boolean showLabel1) {
		this.showLabel1 = showLabel1;
	}
	public boolean isShowLabel2() {
		return showLabel2 != null && showLabel2;
	}
	public void setShowLabel2(boolean showLabel2) {
		this.showLabel2 = showLabel2;
	}
	public String getLabel1Hint() {
		return label1Hint;
	}
	public void setLabel1Hint(String label1Hint) {
		this.label1Hint = label1Hint;
	}
	public String getLabel2Hint() {
		return label2Hint;
	}
	public void setLabel2Hint(String label2Hint) {
		this.label2Hint = label2Hint;
	}
	public OrderTiming[] getOrderTimings() {
		return orderTimings;
	}
	public void setOrderTimings(OrderTiming[] orderTimings) {
		this.orderTimings = orderTimings;
	}
	
	// Copies the identifier and the non-empty values only
	public static OrderType2 copyOf(OrderType2 source) {
		OrderType2 copy = null;
		if (source != null) {
			copy = new OrderType2();
			copy.setIdentifier(source.identifier);
			// The fields are assigned directly, so setValue1's comma removal is not run again on
			// the copy.
			copy.value1 = StringUtils.isNotEmpty(source.value1) ? source.value1 : null;
			copy.value2 = StringUtils.isNotEmpty(source.value2) ? source.value2 : null;
			
		}
		return copy;
	}

	/**
	 * Returns shortName, and the long name is reached through getDescription or getLongName2.
	 */
	@Override
	public String getLongName() {
		return shortName;
	}

	@Override
	public String getDescription() {
		return longName;
	}

	@Override
	public int getActionKind() {
		return 0;
	}

}
