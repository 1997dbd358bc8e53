/*
 * Forwards the global context-loaded event from the bridge to the service's listener, and does
 * nothing while none is attached; the event arguments are not used.
 */
package com.fenratia.mobile.trade.multileg;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

class ContextLoadedHandler implements BridgeCallback {

    
        final JsMultilegTicketService service;
        ContextLoadedHandler(JsMultilegTicketService service ){
            this.service = service;
            
        }
    
        @Override
        public void onEvent(String callback , String jsContext, String correlationId, String status, String data, String error) {
                // Reads the service field at event time, so attach and detach take effect without
                // resubscribing.
                if( this.service.callback != null ){
                    this.service.callback.onContextLoaded();
                }
        }
    }
