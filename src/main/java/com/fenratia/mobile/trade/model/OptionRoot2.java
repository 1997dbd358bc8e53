/*
 * Holds one option root as read by Gson and turns its cash, deliverable and multiplier into
 * display text, using "--" when a value is missing or zero. isAdjustedRoot treats an absent flag
 * as false. deepCopy writes the object, with its expirations array, to an in-memory stream and
 * reads it back as a new instance.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.lang.StringUtils;

public class OptionRoot2 implements Serializable{

	private static final long serialVersionUID = -488623196176509016L;
	private static final String WHOLE_NUMBER_PATTERN = "####";
	/**
	 * '$' is literal and '#' drops digits that are not needed, so 12.50 prints as "$12.5" and
	 * 12.00 as "$12".
	 */
	private static final String PRICE_PATTERN = "$####.##";
	private static final DecimalFormat wholeNumberFormat = new DecimalFormat(WHOLE_NUMBER_PATTERN);
	/**
	 * The static formatters are shared by every instance and are not part of the serialized state.
	 */
	private static final DecimalFormat priceFormat = new DecimalFormat(PRICE_PATTERN);
	public static final String EMPTY_VALUE = "--";
	
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("name")
	private String name;
	@SerializedName("isAdjustedRoot")
	private Boolean isAdjustedRoot;
	@SerializedName("expirations")
	private OptionExpiration2[] expirations;
	@SerializedName("cash")
	private BigDecimal cash;
	@SerializedName("deliverable")
	private String deliverable;
	@SerializedName("multiplier")
	private BigDecimal multiplier;
	
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public boolean isAdjustedRoot() {
		return isAdjustedRoot != null && isAdjustedRoot;
	}
	
	public void setAdjustedRoot(boolean isAdjustedRoot) {
		this.isAdjustedRoot = isAdjustedRoot;
	}
	
	public OptionExpiration2[] getExpirations() {
		return expirations;
	}
	
	public void setExpirations(OptionExpiration2[] expirations) {
		this.expirations = expirations;
	}
	
	public String getCashText() {
		// intValue drops the fraction, so any cash whose whole part is zero, such as 0.75, also
		// shows "--", while 25.5 shows "$25.5".
		return (cash != null && cash.intValue() != 0) ? priceFormat.format(cash) : EMPTY_VALUE;
	}
	
	public void setCash(BigDecimal cash) {
		this.cash = cash;
	}
	
	public String getDeliverableText() {
		// A null or empty deliverable shows "--".
		return StringUtils.isNotEmpty(deliverable) ? deliverable : EMPTY_VALUE;
	}
	
	public void setDeliverable(String deliverable) {
		this.deliverable = deliverable;
	}

	
	public String getMultiplierText() {
		// "####" prints no decimals, so 100 shows "100", and a multiplier whose whole part is
		// zero, such as 0.5, shows "--".
		return (multiplier != null && multiplier.intValue() != 0) ? wholeNumberFormat.format(multiplier) : EMPTY_VALUE;
	}
	
	public void setMultiplier(BigDecimal multiplier) {
		this.multiplier = multiplier;
	}
	
	// Copies through Java serialization; returns null on failure
	public OptionRoot2 deepCopy(){
		OptionRoot2 copy = null;

		try{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			// writeObject walks the whole graph, so every OptionExpiration2 in expirations must be
			// Serializable, or the NotSerializableException, an IOException, is caught and null is
			// returned.
			out.writeObject(this);
			ByteArrayInputStream bis= new ByteArrayInputStream(bos.toByteArray());
			ObjectInputStream in = new ObjectInputStream(bis);
			copy = (OptionRoot2)in.readObject();
		}
		catch(IOException ioe){
			//failed to return a copy
		}
		catch(ClassNotFoundException cnf){
			//something wrong with class type
		}

		return(copy);
	}

}
