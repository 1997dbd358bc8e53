package com.fenratia.mobile.service;

import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.serialization.IStreamingDeserializer;

import schwab.mobile.common.Reply;

/**
 * Interface that should be implemented by any MOM streaming operation
 */
public interface IMomStreamingOperation<R extends Reply> extends IMomOperation<R> 
{
	/**
	 * @return steaming deserializer to use for this operation
	 */
	public IStreamingDeserializer<R> getSteamingDeserializer(Object context, IAsyncProgressUpdate requestProgressUpdate);
}
