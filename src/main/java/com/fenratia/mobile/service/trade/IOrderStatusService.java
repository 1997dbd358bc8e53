package com.fenratia.mobile.service.trade;

import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.trade.domainmodel.OrderStatusFilters;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.orderstatusservice.GetOrderDetailsReply;
import schwab.mobile.account.orderstatusservice.GetOrdersReply;

/**
 * Order Status Service all the calls
 */
public interface IOrderStatusService {
	
	/** The service name. */
	String SERVICE_NAME = "Trade/ViewTrade/Service.svc/";
	
	/**
	 * Perform get Orders RPC.
	 *
	 * @param brokerageAccountId the brokerage account id
	 * @param filters the filters
	 * @param progressUpdate the progress update callback
	 * @param owner the request owner
	 * @return reply object
	 */
	GetOrdersReply performGetOrders(String brokerageAccountId, OrderStatusFilters filters, IAsyncProgressUpdate progressUpdate, IMomTransport.RequestOwner owner);
	
	/**
	 * Perform get Order Detail RPC
	 * 
	 * @param brokerageAccountId brokerageAccountId
	 * @param orderIds orderIds
	 * @param owner the request owner
	 * @return reply object
	 */
	GetOrderDetailsReply performGetOrderDetails(String brokerageAccountId, String[] orderIds, IMomTransport.RequestOwner owner);
	

}
