/*
 * A checked exception for quote failures that carries only a message.
 */
package com.fenratia.mobile.quote.model;

public final class QuoteException extends Exception {

	public QuoteException(String message)
	{
		super(message);
	}
}
