/*
 * Wraps a MOM error so it can be thrown, with the message built as the error's code, a colon and
 * space, then its message text.
 */
package com.fenratia.mobile.service;

/**
 * Mom Error Exception class
 */
public class MomErrorException extends Exception
{
	private static final long serialVersionUID = -5800913403603271455L;
	private schwab.mobile.common.Error error;
	
	public MomErrorException(schwab.mobile.common.Error fromHttpError)
	{
		super(fromHttpError.getCode() + ": " + fromHttpError.getMessage());
		this.error = fromHttpError;
	}
	
	public schwab.mobile.common.Error getMomError()
	{
		return this.error;
	}
}
