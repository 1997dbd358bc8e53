/*
 * Wraps a symbol-lookup result for the WsodReply contract, storing the payload in one field and
 * passing any WsodError to the base class.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.symbollookup.SymbolLookupView;

public class SymbolLookupReply extends WsodReply<SymbolLookupView>{
	
    private static final long serialVersionUID = 1L;
    /**
     * Null after either constructor until setWsodReply runs.
     */
    private SymbolLookupView symLookupData;
    
    public SymbolLookupReply() {
    }
    
    public SymbolLookupReply( WsodError wsodError){
        super( wsodError );
    }
 
    @Override
    public Class<SymbolLookupView> getWsodReplyClass() {
        return SymbolLookupView.class;
    }

    @Override
    public void setWsodReply(SymbolLookupView theReply) {
        symLookupData = theReply;
    }
    
    @Override
    public SymbolLookupView getWsodReply() {
        return symLookupData;
    }

}
