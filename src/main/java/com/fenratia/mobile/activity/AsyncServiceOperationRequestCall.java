package com.fenratia.mobile.activity;

import com.fenratia.mobile.service.transport.IMomTransport;

import org.apache.http.client.methods.AbortableHttpRequest;

import schwab.mobile.common.Reply;

// CLASS USED FOR A CALL WHERE WE NEED TO CANCEL THE REQUEST
public abstract class AsyncServiceOperationRequestCall<R extends Reply> extends AsyncServiceOperationCall<R> 
		implements IMomTransport.RequestOwner {
	// HTTP REQUEST FOR THIS SERVICE CALL
	private AbortableHttpRequest request;
	// WHETHER THIS REQUEST IS ABORTED
	private boolean canceled = false;
	
	@Override
	public synchronized void cancel() {
		super.cancel();
		
		// Abort runs before the flag is set, because abort does nothing once canceled is true.
		this.abort();
		this.canceled = true;
	}
	
	@Override
	public synchronized boolean setRequest(Object request) {
		if (!this.canceled) {
			// THIS FUNCTION ASSUMES AN OBJECT OF TYPE AbortableHttpRequest
			if (request instanceof AbortableHttpRequest) {
				this.request = (AbortableHttpRequest)request;
	        }
		}
    
    	// Returns false after cancel so the caller can stop. A request that is not an
    	// AbortableHttpRequest is not kept, but the call still returns true.
    	return !this.canceled;
	}
	
	@Override
	public synchronized void abort() {
		if (!this.canceled && this.request != null) {
			this.request.abort();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.transport.IMomTransport.RequestOwner#isAborted()
	 */
	@Override
	public synchronized boolean isAborted() {
		return this.canceled;
	}
}
