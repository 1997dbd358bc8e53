/*
 * Decodes replies addressed to the service's correlation id and forwards them to the attached
 * listener. Each event is logged first, and then dropped if no listener is attached. An ERROR
 * status passes the error text to onError. An OK status picks the listener method by comparing the
 * event type with the service's event names. Any other status or unknown type is ignored.
 */
package com.fenratia.mobile.trade.multileg;

import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.jsbridge.contract.BridgeCallback;
import com.fenratia.mobile.trade.multileg.domain.AiottConfirmTicket;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

import org.apache.commons.lang.StringUtils;

class MultilegEventHandler implements BridgeCallback {
        
   final JsMultilegTicketService service;
   final Logger logger;
   MultilegEventHandler(JsMultilegTicketService service, Logger logger  ){
        this.service = service;
        this.logger = logger;
    }

    @Override
    public void onEvent(String callback, String jsContext, String correlationId, String status, String data, String error) {
        logger.warn("JSMultilegService", "Handling event- type: "+callback+", JsContext: "+jsContext+", CorrelationId: "+correlationId+", Status: "+status);
           
       if( service.callback != null ){
          
            // Status comparisons ignore case, so "ok" counts as OK; a null status matches neither
            // branch.
            if (StringUtils.equalsIgnoreCase("ERROR", status)) {
                service.callback.onError( error );
            } else if (StringUtils.equalsIgnoreCase("OK", status)) {
                
                // Refreshed tickets go through the service so TicketUpdater can prepare them; the
                // other results are deserialized from the JSON data and passed straight to the
                // listener.
                if( StringUtils.equalsIgnoreCase(JsMultilegTicketService.ticketRefreshedEvent, callback) ){
                    Ticket resultTicket = this.service.serializer.fromJson(data, Ticket.class);
                    service.onTicketRefreshed(resultTicket);
                }
                
                else if( StringUtils.equalsIgnoreCase(JsMultilegTicketService.ticketValidatedEvent, callback) ){
                    Ticket resultTicket = this.service.serializer.fromJson(data, Ticket.class);
                    this.service.callback.onTicketValidated(resultTicket);
                }
                else if( StringUtils.equalsIgnoreCase(JsMultilegTicketService.ticketReviewedEvent, callback) ){
                    Ticket resultTicket = this.service.serializer.fromJson(data, Ticket.class);
                    this.service.callback.onTicketReviewed(resultTicket);
                }
                else if( StringUtils.equalsIgnoreCase(JsMultilegTicketService.reviewTicketRefreshedEvent, callback) ){
                    Ticket resultTicket = this.service.serializer.fromJson(data, Ticket.class);
                    this.service.callback.onReviewRefreshed(resultTicket);
                }
                else if( StringUtils.equalsIgnoreCase(JsMultilegTicketService.orderConfirmedEvent, callback) ){
                    // Confirmation data is deserialized to AiottConfirmTicket rather than Ticket.
                    AiottConfirmTicket resultTicket = this.service.serializer.fromJson(data, AiottConfirmTicket.class);
                    this.service.callback.onOrderConfirmed(resultTicket);
                }
            }
       }
       
      
    }

}
