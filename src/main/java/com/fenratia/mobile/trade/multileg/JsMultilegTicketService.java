/*
 * Sends multileg ticket commands to a JavaScript host and routes its replies to one listener. The
 * constructor subscribes two handlers on the event bridge: one for the global context-loaded
 * event, and one keyed by this instance's correlation id that receives command results. attach
 * must run before changes are sent, because it stores the listener, creates the TicketUpdater that
 * changeTicket and refreshReviewTicket need, and dispatches the context. detach removes the bridge
 * listener and drops the listener. Every command carries the same per-instance correlation id and
 * JS context.
 */
package com.fenratia.mobile.trade.multileg;

import com.google.inject.Inject;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.annotations.JsonService;
import com.fenratia.mobile.jsbridge.contract.EventBridge;
import com.fenratia.mobile.jsbridge.js.ScriptHost;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.RefreshTicketRequest;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

import java.util.UUID;

public class JsMultilegTicketService implements MultilegTicketService {

    /**
     * Generated once per instance; together with correlationId it scopes every dispatch, and the
     * listener removal in detach, to this service.
     */
    private final String jsContext = UUID.randomUUID().toString();
    private final String correlationId = UUID.randomUUID().toString();

    /**
     * Command names sent to the JavaScript side; MultilegEventHandler compares the event names
     * below, ignoring case, against the event type of each reply.
     */
    public static final String refreshTicketCommand = "RefreshTicketCommand";
    public static final String validateTicketCommand = "ValidateTicketCommand";
    public static final String reviewTicketCommand = "ReviewTicketCommand";
    public static final String refreshReviewTicketCommand = "RefreshReviewTicketCommand";
    public static final String confirmOrderCommand = "ConfirmOrderCommand";

    public static final String ticketRefreshedEvent = "TicketRefreshedEvent";
    public static final String ticketValidatedEvent = "TicketValidatedEvent";
    public static final String ticketReviewedEvent = "TicketReviewedEvent";
    public static final String reviewTicketRefreshedEvent = "ReviewTicketRefreshedEvent";
    public static final String orderConfirmedEvent = "OrderConfirmedEvent";
    
    
    private static final String ticketStoreKey = "ALLINONETRADETICKET";

    private final ScriptHost jsBridge;
    private final EventBridge eventRegistry;

    @Inject
    private ViewState session;

    /**
     * Null until attach runs; changeTicket and refreshReviewTicket send nothing while it is null.
     */
    private TicketUpdater ticketUpdater;

    final JsonService serializer;
    
    /**
     * Set by attach and cleared by detach; both handlers read it on each event and drop the event
     * while it is null.
     */
    MultilegTicketListener callback;

    @Inject
    public JsMultilegTicketService(ScriptHost jsBridge, EventBridge eventRegistry,
            JsonService serializer, Logger logger) {
        this.jsBridge = jsBridge;
        this.eventRegistry = eventRegistry;
        this.serializer = serializer;

        // context
        this.eventRegistry.subscribe("ContextLoadedEvent", "GLOBAL", new ContextLoadedHandler(this));

        // message
        this.eventRegistry.subscribe(null, correlationId, new MultilegEventHandler(this, logger));
    }
    

    @Override
    public void attach(MultilegTicketListener listener) {
        this.callback = listener;
        // A new updater is created on each attach, so the ticket it remembers from the last change
        // starts empty after a re-attach.
        ticketUpdater = new TicketUpdater(session);
        jsBridge.dispatchContext(ticketStoreKey, correlationId, jsContext);
    }


    @Override
    public void changeTicket(ChangeTypeEnum changeType, int legId, Ticket currentTicket,
            Object... args) {
       if(ticketUpdater!=null){
            Ticket changeTicket = ticketUpdater.applyChange(changeType, legId, currentTicket, args);
       
            // The change type is sent as its enum ordinal, so reordering ChangeTypeEnum changes
            // the number the JavaScript side receives.
            RefreshTicketRequest request = new RefreshTicketRequest( changeType.ordinal() , legId, changeTicket );
            
            jsBridge.dispatchWithData(correlationId, refreshTicketCommand, request, jsContext);
       }
    }
 

    @Override
    public void validateTicket(Ticket currentTicket) {
        jsBridge.dispatchWithData(correlationId, validateTicketCommand, currentTicket, jsContext);
    }
    

    @Override
    public void reviewTicket( Ticket currentTicket) {
        // Review and confirm send the ticket unchanged, wrapped with change type 0 and leg id -1.
        jsBridge.dispatchWithData(correlationId, reviewTicketCommand, new RefreshTicketRequest( 0 , -1, currentTicket ), jsContext);
    }
    

    @Override
    public void refreshReviewTicket(ChangeTypeEnum changeType, int legId, Ticket currentTicket,
            Object... args) {
        if (ticketUpdater == null) return;
    
        Ticket changeTicket = ticketUpdater.applyChange(changeType, legId, currentTicket, args);
       
        RefreshTicketRequest request = new RefreshTicketRequest( changeType.ordinal() , legId, changeTicket );
        
        jsBridge.dispatchWithData(correlationId, refreshReviewTicketCommand, request, jsContext);
    }
    

    @Override
    public void confirmOrder( Ticket currentTicket) {
        jsBridge.dispatchWithData(correlationId, confirmOrderCommand, new RefreshTicketRequest( 0 , -1, currentTicket ), jsContext);
        
    }
    
    
    
    @Override
    public void detach() {
        jsBridge.removeListenerWithContext(ticketStoreKey, correlationId, jsContext);
        callback = null;
    }

    
    /**
     * Prepare and pass to callback.
     * 
     * @param resultTicket
     */
    final void onTicketRefreshed(Ticket resultTicket) {
        // Lets the updater set the account-selector flag and restore cached picker data before the
        // listener receives the ticket through onReviewRefreshed.
        Ticket resultReadyForClient = ticketUpdater.prepareTicket(resultTicket);
        callback.onReviewRefreshed(resultReadyForClient);
        
    }

}
