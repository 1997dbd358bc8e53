package com.fenratia.mobile.service;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Reply;
import schwab.mobile.common.Request;

/** 
 * IMom Operation interface
 * 
 * 
 * @param <R> The type of reply
 */
public interface IMomOperation <R extends Reply>
{
	/**
	 * @return service name
	 */
	public String getServiceName();
	
	/**
	 * @return operation name
	 */
	public String getOperationName();
	
	/**
	 * @return Gets the request object
	 */
	public Request getRequest();
	
	/** 
	 * @return true to set for serialization of body
	 */
	public boolean serializeBody();
	
	/**
	 * @return the reply class
	 */
	public Class<R> getReplyClass();
	
	/**
	 * @return the request owner
	 */
	public IMomTransport.RequestOwner getRequestOwner();
}
