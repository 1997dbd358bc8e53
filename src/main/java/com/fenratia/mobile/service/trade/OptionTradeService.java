package com.fenratia.mobile.service.trade;

import com.google.inject.Inject;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.trade.operation.CancelOptionOrderOperation;
import com.fenratia.mobile.service.trade.operation.ChangeOptionOrderOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmOptionOrderCancelOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmOptionOrderChangeOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmOptionOrderOperation;
import com.fenratia.mobile.service.trade.operation.GetAcctOptionPositionOperation;
import com.fenratia.mobile.service.trade.operation.PlaceOptionOrderOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Optiontradeservice.CancelOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.CancelOptionOrderRequest;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderRequest;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderCancelRequest;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderChangeRequest;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderRequest;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionReply;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionRequest;
import schwab.mobile.trade.Optiontradeservice.OrderAction;
import schwab.mobile.trade.Optiontradeservice.OrderTiming;
import schwab.mobile.trade.Optiontradeservice.OrderType;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderRequest;

/**
 * Business layer methods for option trading
 */
public class OptionTradeService implements IOptionTradeService {
	
	/** for debugging */
	@SuppressWarnings("unused")
    private static final String TAG = OptionTradeService.class.getName();
	
	/** MOM transport reference */
	private final IMomTransport transport;

	/**
	 * Constructor
	 * 
	 * @param transport the mom transport reference
	 */
	@Inject
	public OptionTradeService(IMomTransport transport) {
		// All option calls go through this one transport. Each call returns the reply as the
		// transport gives it, without checking it.
		this.transport = transport;
	}

	/**
	 * Perform a get account position operation
	 * 
	 * @param brkrAcctId the brokerage account id
     * @param optionPositionSelectors the option symbols
     * @param requestOwner the request owner
	 * @return the reply
	 */
	@Override
	public GetAcctOptionPositionReply performGetAcctOptionPosition(String brkrAcctId,
			String[] optionPositionSelectors, IMomTransport.RequestOwner requestOwner) {
		
		// build the request
		GetAcctOptionPositionRequest request = new GetAcctOptionPositionRequest(brkrAcctId, 
				optionPositionSelectors);
	
		// build the operation
		GetAcctOptionPositionOperation operation = 
				new GetAcctOptionPositionOperation(request, requestOwner);
		
		// get the reply
		GetAcctOptionPositionReply reply = transport.sendRequest(operation);
		
		// The reply is passed back unchanged. The caller must read its status and contents.
		return reply;
	}
	
	/**
	 * Perform a place order operation
	 * 
	 * @param orderEntry the entry with the order information
     * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public PlaceOptionOrderReply performPlaceOptionOrder(final OrderEntry orderEntry,
														 IMomTransport.RequestOwner requestOwner) {
		
		// translate the domain model objects to the proto buff objects
	    OrderAction action = (OrderAction) orderEntry.getAction();
	    // These casts require the OrderEntry to hold the Optiontradeservice enum types.
	    // MutualFundTradeService casts the same getAction() to the MFtradeservice OrderAction, so
	    // an entry built for one service fails with ClassCastException in the other. A null value
	    // passes the cast and reaches the request as null.
	    OrderType orderType = (OrderType) orderEntry.getOrderType();
	    // Timing is cast the same way and carries the same type requirement as action and order
	    // type.
	    OrderTiming timing = (OrderTiming) orderEntry.getTiming();
	    
	    // build the request
	    PlaceOptionOrderRequest request = new PlaceOptionOrderRequest(orderEntry.getBrokerageAccountId(),
				orderEntry.getSymbol(), action, orderType, orderEntry.getQuantity(), 
				timing, orderEntry.getLimitPrice(), orderEntry.getStopPrice(), orderEntry.getMinQuantity(), 
				orderEntry.isAllOrNone());
	    
	    // build the operation
		PlaceOptionOrderOperation operation = new PlaceOptionOrderOperation(request, requestOwner);
		
		// make the request
		PlaceOptionOrderReply reply = transport.sendRequest(operation);
		
		// Placing the order only submits it here. Confirming it is a separate call,
		// performConfirmOptionOrder, which sends the order id from the review.
		return reply;
	}

	/**
	 * Perform confirm an existing option order operation
	 * 
	 * @param orderReview the orderReview with the order information
     * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public ConfirmOptionOrderReply performConfirmOptionOrder(final OrderReview orderReview,
															 final IMomTransport.RequestOwner requestOwner) {
	
		// build the request
		ConfirmOptionOrderRequest request = new ConfirmOptionOrderRequest(orderReview.getBrokerageAccountId(),
		                                                                  orderReview.getOrderId());
			
		// build the operation
		ConfirmOptionOrderOperation operation = new ConfirmOptionOrderOperation(request, requestOwner);
		
		// perform request
		ConfirmOptionOrderReply reply = transport.sendRequest(operation);
		
		// Only the account id and order id from the review reach the request. Any other review
		// fields are ignored by this call.
		return reply;
	}
	
	/**
	 * Perform confirm an existing option order cancel operation
	 * 
	 * @param brkrAcctId the brokerage account id
	 * @param origOrderId the original order id
	 * @param cancelOrderId the cancel order id
	 * @param secondLegCancelId the second leg cancel order id
     * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public ConfirmOptionOrderReply performConfirmOptionOrderCancel(final String brkrAcctId, 
	                                                               final String origOrderId,
	                                                               final String cancelOrderId,
	                                                               final String secondLegCancelId,
	                                                               final IMomTransport.RequestOwner requestOwner) {

		// create request
		ConfirmOptionOrderCancelRequest request = new ConfirmOptionOrderCancelRequest(brkrAcctId, 
		                                                                              cancelOrderId, 
		                                                                              origOrderId, 
		                                                                              secondLegCancelId);
		
		// build the operation
		ConfirmOptionOrderCancelOperation confirmOptionCancelOrderOperation =
				new ConfirmOptionOrderCancelOperation(request, requestOwner);
		
		// make the request
		ConfirmOptionOrderReply reply = transport.sendRequest(confirmOptionCancelOrderOperation);
		
		// The request constructor takes cancelOrderId before origOrderId, the reverse of this
		// method's parameter order. Swapping them would send each id in the other's place.
		// secondLegCancelId goes last and is passed as given, including null.
		return reply;
	}

	/**
	 * Perform cancel order operation
	 * 
	 * @param brkrAcctId the brokerage account id
	 * @param orderId the order to cancel
	 * @param quantity the quantity
     * @param requestOwner the request owner
	 * @return the reply
	 */
	@Override
	public CancelOptionOrderReply performCancelOptionOrder(final String brkrAcctId,
			final String orderId, final String quantity, final IMomTransport.RequestOwner requestOwner) {

		// build the request
		CancelOptionOrderRequest request = new CancelOptionOrderRequest(brkrAcctId, orderId, quantity);	
		
		// build the operation
		CancelOptionOrderOperation cancelOptionOrderOperation = new CancelOptionOrderOperation(request, requestOwner);
		
		// perform request
		CancelOptionOrderReply reply = transport.sendRequest(cancelOptionOrderOperation);
		
		// The quantity is passed through as the caller's string, with no parsing or range check
		// here.
		return reply;
	}
	
	/**
	 * Perform change order operation
	 * 
	 * @param orderEntry
	 *            the entry with the order information
	 * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public ChangeOptionOrderReply performChangeOptionOrder(final OrderEntry orderEntry, IMomTransport.RequestOwner requestOwner) {

		// translate the domain model objects to the proto buff objects
		OrderAction action = (OrderAction) orderEntry.getAction();
		// These casts carry the same rule as in performPlaceOptionOrder: the entry must hold the
		// Optiontradeservice enum types, or a ClassCastException is thrown.
		OrderType orderType = (OrderType) orderEntry.getOrderType();
		// Unlike a new order, a change also sends the original order id and the original leaves
		// quantity taken from the entry.
		OrderTiming timing = (OrderTiming) orderEntry.getTiming();

		// build the reuest
		ChangeOptionOrderRequest request = new ChangeOptionOrderRequest(orderEntry.getBrokerageAccountId(), orderEntry
				.getSymbol(), action, orderType, orderEntry.getQuantity(), timing, orderEntry.getLimitPrice(),
				orderEntry.getStopPrice(), orderEntry.getMinQuantity(), orderEntry.isAllOrNone(), orderEntry
						.getOriginalOrderId(), orderEntry.getOriginalLeavesQuantity());

		// build the operation
		ChangeOptionOrderOperation operation = new ChangeOptionOrderOperation(request, requestOwner);

		// make the request
		return transport.sendRequest(operation);
	}

	/**
	 * Perform confirm a change option order operation
	 * 
	 * @param orderReview order with the change applied (ie will contain the new order id)
	 * @param requestOwner the request owner
	 * @return the reply
	 *  
	 */
	@Override
	public ConfirmOptionOrderReply performConfirmOptionOrderChange(OrderReview orderReview,
			IMomTransport.RequestOwner requestOwner) {

		// Confirming a change sends the review's order id, which is the new order id per the
		// parameter doc, together with its cancel order id. Both must come from the same change
		// reply.
		ConfirmOptionOrderChangeRequest request = new ConfirmOptionOrderChangeRequest(orderReview
				.getBrokerageAccountId(), orderReview.getOrderId(), orderReview.getCancelOrderId());

		// The operation ties the request to the request owner, as in every other call in this
		// class.
		ConfirmOptionOrderChangeOperation operation = new ConfirmOptionOrderChangeOperation(request, requestOwner);

		return transport.sendRequest(operation);
	}

}
