/*
 * Builds order-status requests, wraps each in an operation tagged with the caller's request owner,
 * and sends it through the single injected transport, returning the typed reply. Order lists can
 * carry optional status and security-type filters and report progress, while order details are
 * fetched for a set of internal order ids. A static helper turns a JSON string into a reply object
 * without using the transport.
 */
package com.fenratia.mobile.service.trade;

import com.google.inject.Inject;
import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.trade.domainmodel.OrderStatusFilters;
import com.fenratia.mobile.service.trade.operation.GetOrderDetailsOperation;
import com.fenratia.mobile.service.trade.operation.GetOrderOperation;
import com.fenratia.mobile.service.translator.MomJSONTranslator;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.orderstatusservice.GetOrderDetailsReply;
import schwab.mobile.account.orderstatusservice.GetOrderDetailsRequest;
import schwab.mobile.account.orderstatusservice.GetOrdersReply;
import schwab.mobile.account.orderstatusservice.GetOrdersRequest;
import schwab.mobile.account.orderstatusservice.OrderStatusFilter;
import schwab.mobile.account.orderstatusservice.SecurityTypeFilter;
import schwab.mobile.common.Reply;

public class OrderStatusService implements IOrderStatusService {
	
	/**
	 * The only state this service holds, shared by both request methods.
	 */
	private final IMomTransport transport;
	
	@Inject
	public OrderStatusService(final IMomTransport transport) {
		this.transport = transport;
	}

	@Override
	public GetOrdersReply performGetOrders(final String brokerageAccountId, 
										   final OrderStatusFilters filters,
										   final IAsyncProgressUpdate progressUpdate,
										   final IMomTransport.RequestOwner requestOwner) {
		
		// create domain model objects
	    OrderStatusFilter orderStatusFilter = null;
	    SecurityTypeFilter securityTypeFilter = null;
	    // With no filters object, both filters stay null and the request is built without them.
	    if (filters != null) {
	    	orderStatusFilter = filters.getOrderStatusFilter();
	    	securityTypeFilter = filters.getSecurityTypeFilter();
	    }
	    
		// create request object
	    GetOrdersRequest request = new GetOrdersRequest(brokerageAccountId, orderStatusFilter, securityTypeFilter);
	    
	    // create operation
	    GetOrderOperation operation = new GetOrderOperation(request, requestOwner);

	    // A null progress listener selects the plain overload, so callers need not supply one.
	    return (progressUpdate == null) ? transport.sendRequest(operation) : 
	    	transport.sendRequest(operation, progressUpdate);
	}

	/**
	 * Builds a new translator on each call and deserializes the given JSON into the requested
	 * reply class.
	 */
	public static <R extends Reply> R test(final Class<R> replyClass, final String data) {
		MomJSONTranslator translator = new MomJSONTranslator();
		
		return translator.deserialize(data, replyClass);
	}

	/**
	 * The id array goes into the request as given.
	 */
	@Override
	public GetOrderDetailsReply performGetOrderDetails(final String brokerageAccountId, 
												 	   final String[] internalOrderIds,
												 	   final IMomTransport.RequestOwner requestOwner) {
		
		// create the request object
		GetOrderDetailsRequest request = new GetOrderDetailsRequest(brokerageAccountId, internalOrderIds);
		
		// create the operation
		GetOrderDetailsOperation operation = new GetOrderDetailsOperation(request, requestOwner);

		// perform the request
	    return transport.sendRequest(operation);
	}
}
