package com.fenratia.mobile.common;

/**
 * Defines functionality to tell whether some base data is valid and to signal when
 * it becomes invalid. Instances of this interface allow the base data to be tagged and the validity to be changed
 * in a single operation.
 */
public interface IStateValidator
{
	/**
	 * Mark the data as valid, tagging it.
	 * 
	 * @param tag An object that can be used to identify what data the object represents.
	 * @return An object that can be used to query/alter the validity status of this instance. 
	 */
	public Token setValid(final Object tag);
	
	
	/**
	 * Check to see whether the data is valid.
	 * 
	 * @return True iff the data is valid.
	 */
	public boolean isValid();
	
	
	/**
	 * Mark the associated data as invalid.
	 * 
	 * @param token The object used to query the validity of the data. Required.
	 */
	public void setInvalid(final Token token);
	
	
	/**
	 * Represents an object that is used to both query the validity of the underlying data and to signal
	 * the fact that the data has become invalid. It is returned when the data is marked valid.
	 */
	public abstract class Token
	{
	}
}
