/*
 * Generic base for typed replies: it holds an optional WsodError and requires each subclass to
 * store a payload of type R and report R's class at runtime.
 */
package com.fenratia.mobile.service.wsod;

import schwab.mobile.common.Reply;

public abstract class WsodReply<R> extends Reply {

	private static final long serialVersionUID = -2818242926970360582L;

	/**
	 * Null unless given to the constructor or setter; nothing here ties it to whether a payload is
	 * set.
	 */
	private WsodError wsodError;


	public WsodReply() {
	}
    
    public WsodReply(WsodError wsodError) {
        this.wsodError = wsodError;
    }
    
    public WsodError getWsodError() {
    	return wsodError;
    }
    
    public void setWsodError(WsodError theWsodError) {
    	this.wsodError = theWsodError;
    }
    
    public abstract void setWsodReply(R theReply);
    
    public abstract R getWsodReply();
    
    public abstract Class<R> getWsodReplyClass();
    
}
