package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderType extends TradeBase implements Serializable {

	private static final long serialVersionUID = 1583354013850937661L;

	@SerializedName("orderTypeId")
	private String orderTypeId;

	/**
	 * The show accessors have no "is" or "get" prefix; Gson maps the fields, so this does not
	 * change the JSON keys.
	 */
	@SerializedName("showTextField1")
	private boolean showTextField1;

	@SerializedName("textField1Hint")
	private String textField1Hint;

	@SerializedName("textField1Value")
	private String textField1Value;

	@SerializedName("showTextField2")
	private boolean showTextField2;

	@SerializedName("textField2Hint")
	private String textField2Hint;

	@SerializedName("textField2Value")
	private String textField2Value;

	/**
	 * The field is named timings, but the JSON key and the accessors use orderTimings.
	 */
	@SerializedName("orderTimings")
	private Timing[] timings;

	/**
	 * @return the orderTypeId
	 */
	public String getOrderTypeId() {
		return orderTypeId;
	}

	/**
	 * @param orderTypeId
	 *            the orderTypeId to set
	 */
	public void setOrderTypeId(String orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	/**
	 * @return the showTextField1
	 */
	public boolean showTextField1() {
		return showTextField1;
	}

	/**
	 * @param showTextField1
	 *            the showTextField1 to set
	 */
	public void setShowTextField1(boolean showTextField1) {
		this.showTextField1 = showTextField1;
	}

	/**
	 * @return the textField1Hint
	 */
	public String getTextField1Hint() {
		return textField1Hint;
	}

	/**
	 * @param textField1Hint
	 *            the textField1Hint
	 */
	public void setTextField1Hint(String textField1Hint) {
		this.textField1Hint = textField1Hint;
	}

	/**
	 * @return the textField1Value
	 */
	public String getTextField1Value() {
		return textField1Value;
	}

	/**
	 * @param textField1Value
	 *            the textField1Value to set
	 */
	public void setTextField1Value(String textField1Value) {
		this.textField1Value = textField1Value;
	}

	/**
	 * @return the showTextField2
	 */
	public boolean showTextField2() {
		return showTextField2;
	}

	/**
	 * @param showTextField2
	 *            the showTextField2 to set
	 */
	public void setShowTextField2(boolean showTextField2) {
		this.showTextField2 = showTextField2;
	}

	/**
	 * @return the textField2Hint
	 */
	public String getTextField2Hint() {
		return textField2Hint;
	}

	/**
	 * @param textField2Hint
	 *            the textField2Hint
	 */
	public void setTextField2Hint(String textField2Hint) {
		this.textField2Hint = textField2Hint;
	}

	/**
	 * @return the textField2Value
	 */
	public String getTextField2Value() {
		return textField2Value;
	}

	/**
	 * @param textField2Value
	 *            the textField2Value to set
	 */
	public void setTextField2Value(String textField2Value) {
		this.textField2Value = textField2Value;
	}

	/**
	 * @return the orderTimings
	 */
	public Timing[] getOrderTimings() {
		return timings;
	}

	/**
	 * @param timings
	 *            the orderTimings to set
	 */
	public void setOrderTimings(Timing[] timings) {
		this.timings = timings;
	} 

	/**
	 * Constant for every instance, whatever its fields hold.
	 */
	@Override
	public ChangeTypeEnum getChangeType() {
		return ChangeTypeEnum.OrderType;
	}

	/**
	 * False for null, empty or a leading '.', so ".5" fails while "0.5" passes; otherwise true
	 * only above zero, so "0" and "-2" fail. Text that is not a finite number, such as "abc",
	 * "NaN" or "Infinity", also returns false.
	 */
	public boolean isValue1Valid() {
		return (textField1Value != null && textField1Value.length() > 0 && textField1Value.charAt(0) != '.' && isPositive(textField1Value));
	}

	/**
	 * Same rule as isValue1Valid, applied to textField2Value.
	 */
	public boolean isValue2Valid() {
		return (textField2Value != null && textField2Value.length() > 0 && textField2Value.charAt(0) != '.' && isPositive(textField2Value));
	}

	private static boolean isPositive(String value) {
		try {
			return new BigDecimal(Double.valueOf(value)).compareTo(BigDecimal.ZERO) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
