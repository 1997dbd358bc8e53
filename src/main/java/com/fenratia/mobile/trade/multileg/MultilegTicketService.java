package com.fenratia.mobile.trade.multileg;

import com.fenratia.mobile.trade.multileg.domain.AiottConfirmTicket;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

/**
 * API to interact with the multileg trade ticket. Acts as facade over the JavaScript bridge.
 * 
 * Call attach before sending changes and detach when done- without attach, ticket changes are not sent.
 */
public interface MultilegTicketService {
    
 
    /**
     * Callbacks for the async calls below. Each result arrives through one of these methods, and
     * only while a listener is attached.
     */
    public interface MultilegTicketListener {

        public void onOrderConfirmed(AiottConfirmTicket ticket);

        /**
         * Also gets plain ticket refreshes from changeTicket, after they are prepared for display.
         */
        public void onReviewRefreshed(Ticket ticket);

        /**
         * Gets the error field of a bridge event whose status is ERROR.
         */
        public void onError(String title);

        public void onTicketValidated(Ticket ticket);

        public void onTicketReviewed(Ticket ticket);

        /**
         * Fired for the global context-loaded event, which is not tied to one ticket.
         */
        public void onContextLoaded();
    }

    /**
     * Apply change to the ticket and send it for refresh.
     * 
     * @param changeType
     * @param legId - id of the leg to change.
     * @param currentTicket
     * @param args - change specific
     */
    void changeTicket(ChangeTypeEnum changeType, int legId, Ticket currentTicket, Object... args);

    /**
     *  Attach listener and open connection to javascript proxy.
     * @param listener
     */
    void attach(MultilegTicketListener listener);
    
    
    /**
     * Async validate current ticket
     *
     * @param currentTicket
     */
    void validateTicket(Ticket currentTicket);
    
    
    /**
     * Async refresh review ticket, applying the change first
     *
     * @param changeType - type that will be applied
     * @param legId - id of the leg to change
     * @param currentTicket -
     * @param args
    */
    void refreshReviewTicket(ChangeTypeEnum changeType, int legId, Ticket currentTicket,
            Object... args);
    
    
    /**
     * Async review current ticket
     *
     * @param currentTicket
     */
    void reviewTicket(Ticket currentTicket);
    
    
    /**
     * Async confirm current ticket
     *
     * @param currentTicket
     */
    void confirmOrder(Ticket currentTicket);
    
    
     /**
      *  Close proxy API for this service and drop the listener. 
      */
     public void detach();
 }
