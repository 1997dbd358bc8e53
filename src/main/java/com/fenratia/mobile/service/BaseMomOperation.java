/*
 * Base for MOM operations that stores the request owner and, through serializeBody returning true,
 * asks for the request body to be serialized.
 */
package com.fenratia.mobile.service;

import com.google.gson.annotations.Expose;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Reply;

/** 
 * Base MOM operation class
 */
public abstract class BaseMomOperation<R extends Reply> implements IMomOperation<R>
{
	@Expose( serialize = false, deserialize = false)
	private final IMomTransport.RequestOwner requestOwner;
	
	public BaseMomOperation(final IMomTransport.RequestOwner aRequestOwner)
	{
		requestOwner = aRequestOwner;
	}
	
	/**
	 * Subclasses whose request carries no body to serialize override this to return false.
	 */
	@Override
	public boolean serializeBody()
	{
		return true;
	}

	@Override
	public IMomTransport.RequestOwner getRequestOwner() 
	{
		return requestOwner;
	}
}
