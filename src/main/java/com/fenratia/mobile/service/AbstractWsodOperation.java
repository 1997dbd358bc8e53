/*
 * Holds the request owner shared by WSOD operations, while subclasses supply the service name,
 * operation name, request string and reply class.
 */
package com.fenratia.mobile.service;

import com.google.gson.annotations.Expose;
import com.fenratia.mobile.service.transport.IMomTransport;

/** 
 * Abstract WSOD Operation class
 */
public abstract class AbstractWsodOperation <R> implements IWsodOperation<R>
{
	/**
	 * Gson's Expose with both flags false keeps the owner out of JSON from a Gson built to honour
	 * Expose.
	 */
	@Expose( serialize = false, deserialize = false)
	private final IMomTransport.RequestOwner requestOwner;
	
	public AbstractWsodOperation(final IMomTransport.RequestOwner aRequestOwner)
	{
		requestOwner = aRequestOwner;
	}

	@Override
	public IMomTransport.RequestOwner getRequestOwner() 
	{
		return requestOwner;
	}
}
