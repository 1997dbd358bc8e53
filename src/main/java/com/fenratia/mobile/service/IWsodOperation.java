package com.fenratia.mobile.service;

import com.fenratia.mobile.service.transport.IMomTransport;

/** 
 * IWSOD Operation interface
 * 
 * 
 * @param <R> The type of reply
 */
public interface IWsodOperation <R>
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
	 * @return Gets the request object as string
	 */
	public String getRequest();
	
	/**
	 * @return the reply class
	 */
	public Class<R> getReplyClass();
	
	/**
	 * @return the request owner
	 */
	public IMomTransport.RequestOwner getRequestOwner();
}
