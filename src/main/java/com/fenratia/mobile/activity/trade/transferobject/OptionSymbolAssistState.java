/*
 * Holds, as a Serializable bean, the state of an option symbol form. That state covers the chosen
 * symbol and security name, and the underlying symbol, option type and expiration, each with a
 * flag saying whether it was set. It also keeps the loaded expiration and strike price lists, the
 * text typed into edit fields and the selected spinner positions. Callers fill it through the full
 * constructor or the setters and read it back through the getters, and no method holds any logic
 * beyond storing and returning fields.
 */
package com.fenratia.mobile.activity.trade.transferobject;

import java.io.Serializable;
import java.util.ArrayList;

import schwab.mobile.marketdata.optionsymbolassistservice.Expiration;

public class OptionSymbolAssistState implements Serializable
{
	/**
	 * Serialized copies carry this value, so changing it makes instances written with the old
	 * value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -594105392327327512L;
	private String optnSymbol;
	private String securityName;
	private boolean showParameterSection;
	private String underlyingSymbol;
	/**
	 * Each Set flag is kept apart from its value, and the value setters never touch the flag, so
	 * callers must update both.
	 */
	private boolean isUnderlyingSymbolSet;
	private String optionType;
	private boolean isOptionTypeSet;
	/**
	 * Serializing this object succeeds only if Expiration is itself serializable, because this
	 * array is a non-transient field.
	 */
	private Expiration[] expirationList;
	private String expirationDate;
	/**
	 * Assigned only by the full constructor, since no setter exists, and read back through
	 * getExpirationDateEditTxt.
	 */
	private String editTxtExpirationDate;
	/**
	 * Declared as ArrayList rather than List, so the field's type is itself serializable, as are
	 * its String elements.
	 */
	private ArrayList<String> strikePriceList;
	private boolean isExpirationDateSet;
	private String editTxtStrikePrice;
	/**
	 * Both spinner positions are 0 after the empty constructor, which is also the first spinner
	 * entry, so an unset position looks the same as a chosen first item.
	 */
	private int spinnerStrikePricePosition;
	private int spinnerExpirationDatePosition;

	/**
	 * @return the isExpirationDateSet
	 */
	public boolean isExpirationDateSet( )
	{
		return isExpirationDateSet;
	}

	/**
	 * @param isExpirationDateSet
	 *            the isExpirationDateSet to set
	 */
	public void setExpirationDateSet( boolean isExpirationDateSet )
	{
		this.isExpirationDateSet = isExpirationDateSet;
	}

	/**
	 * This constructor creates an empty instance of OptionSymbolAssistState.
	 */
	public OptionSymbolAssistState( )
	{
	}

	/**
	 * This constructor creates a fully populated instance of OptionSymbolAssistState.
	 * 
	 * @param optnSymbol
	 * @param securityName
	 * @param showParameterSection
	 * @param underlyingSymbol
	 * @param isUnderlyingSymbolSet
	 * @param optionType
	 * @param isOptionTypeSet
	 * @param expirationList
	 * @param expirationDate
	 * @param editTxtExpirationDate
	 * @param isExpirationDateSet
	 * @param strikePriceList
	 * @param editTxtStrikePrice
	 * @param spinnerStrikePricePosition
	 * @param spinnerExpirationDatePosition
	 */
	public OptionSymbolAssistState( String optnSymbol
			, String securityName
			, boolean showParameterSection
			, String underlyingSymbol
			, boolean isUnderlyingSymbolSet
			, String optionType
			, boolean isOptionTypeSet
			, Expiration[] expirationList
			, String expirationDate
			, String editTxtExpirationDate
			, boolean isExpirationDateSet
			, ArrayList<String> strikePriceList
			, String editTxtStrikePrice
			, int spinnerStrikePricePosition
			, int spinnerExpirationDatePosition
	)
	{
		// Positional callers must follow the parameter order, where isExpirationDateSet is the
		// eleventh argument, before strikePriceList, unlike the field order.
		this.optnSymbol = optnSymbol;
		this.securityName = securityName;
		this.showParameterSection = showParameterSection;
		this.underlyingSymbol = underlyingSymbol;
		this.isUnderlyingSymbolSet = isUnderlyingSymbolSet;
		this.optionType = optionType;
		this.isOptionTypeSet = isOptionTypeSet;
		// The array and list are stored by reference, so later changes the caller makes to them
		// show up in this state.
		this.expirationList = expirationList;
		this.expirationDate = expirationDate;
		this.editTxtExpirationDate = editTxtExpirationDate;
		this.strikePriceList = strikePriceList;
		this.isExpirationDateSet = isExpirationDateSet;
		this.editTxtStrikePrice = editTxtStrikePrice;
		this.spinnerStrikePricePosition = spinnerStrikePricePosition;
		this.spinnerExpirationDatePosition = spinnerExpirationDatePosition;
	}

	public String getOptnSymbol( )
	{
		return optnSymbol;
	}

	public void setOptnSymbol( String optnSymbol )
	{
		this.optnSymbol = optnSymbol;
	}

	public String getSecurityName( )
	{
		return securityName;
	}

	public void setSecurityName( String securityName )
	{
		this.securityName = securityName;
	}

	public boolean isShowParameterSection( )
	{
		return showParameterSection;
	}

	public void setShowParameterSection( boolean showParameterSection )
	{
		this.showParameterSection = showParameterSection;
	}

	public String getUnderlyingSymbol( )
	{
		return underlyingSymbol;
	}

	public void setUnderlyingSymbol( String underlyingSymbol )
	{
		this.underlyingSymbol = underlyingSymbol;
	}

	public boolean isUnderlyingSymbolSet( )
	{
		return isUnderlyingSymbolSet;
	}

	public void setUnderlyingSymbolSet( boolean isUnderlyingSymbolSet )
	{
		this.isUnderlyingSymbolSet = isUnderlyingSymbolSet;
	}

	public String getOptionType( )
	{
		return optionType;
	}

	public void setOptionType( String optionType )
	{
		this.optionType = optionType;
	}

	public boolean isOptionTypeSet( )
	{
		return isOptionTypeSet;
	}

	public void setOptionTypeSet( boolean isOptionTypeSet )
	{
		this.isOptionTypeSet = isOptionTypeSet;
	}

	public Expiration[] getExpirationList( )
	{
		// Returns the stored array itself, so writing into it alters this state directly.
		return expirationList;
	}

	public void setExpirationList( Expiration[] expirationList )
	{
		this.expirationList = expirationList;
	}

	public String getExpirationDate( )
	{
		return expirationDate;
	}

	public String getExpirationDateEditTxt( )
	{
		return editTxtExpirationDate;
	}

	public void setExpirationDate( String expirationDate )
	{
		this.expirationDate = expirationDate;
	}

	public ArrayList<String> getStrikePriceList( )
	{
		// Returns the stored list itself, so adding or removing entries changes this state.
		return strikePriceList;
	}

	public void setStrikePriceList( ArrayList<String> strikePriceList )
	{
		this.strikePriceList = strikePriceList;
	}

	public String getEditTxtStrikePrice( )
	{
		return editTxtStrikePrice;
	}

	public void setEditTxtStrikePrice( String editTxtStrikePrice )
	{
		this.editTxtStrikePrice = editTxtStrikePrice;
	}

	public int getSpinnerStrikePricePosition( )
	{
		return spinnerStrikePricePosition;
	}

	public void setSpinnerStrikePricePosition( int spinnerStrikePricePosition )
	{
		this.spinnerStrikePricePosition = spinnerStrikePricePosition;
	}

	public int getSpinnerExpirationDatePosition( )
	{
		return spinnerExpirationDatePosition;
	}

	public void setSpinnerExpirationDatePosition( int spinnerExpirationDatePosition )
	{
		this.spinnerExpirationDatePosition = spinnerExpirationDatePosition;
	}

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialversionuid( )
	{
		// Exposes the same constant the serialization runtime reads from the field.
		return serialVersionUID;
	}
}
