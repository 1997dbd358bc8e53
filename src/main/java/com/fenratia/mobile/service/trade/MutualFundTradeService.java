package com.fenratia.mobile.service.trade;

import com.google.inject.Inject;
import com.fenratia.mobile.service.quotes.operation.GetMutualFundQuoteOperation;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.trade.operation.CancelMFOrderOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmMFOrderCancelOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmMFOrderOperation;
import com.fenratia.mobile.service.trade.operation.GetAvailToTradeMFBalOperation;
import com.fenratia.mobile.service.trade.operation.PlaceMFOrderOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.MFtradeservice.CancelMFOrderReply;
import schwab.mobile.trade.MFtradeservice.CancelMFOrderRequest;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderCancelRequest;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderReply;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderRequest;
import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalRequest;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteReply;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteRequest;
import schwab.mobile.trade.MFtradeservice.OrderAction;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderReply;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderRequest;

/**
 * Business layer methods for mutual fund trading
 */
public class MutualFundTradeService implements IMutualFundTradeService {
	
	/** MOM transport reference */
	private final IMomTransport transport;

	/**
	 * Constructor
	 * 
	 * @param transport the mom transport reference
	 */
	@Inject
	public MutualFundTradeService(final IMomTransport transport) {
		// Every method in this class builds a request, wraps it with the caller's request owner in
		// an operation, and returns whatever this transport's sendRequest returns. No reply is
		// checked or changed here.
		this.transport = transport;
	}
	
	/**
	 * Perform a get available to trade balance operation
	 * 
	 * @param brokerageAccountId the brokerage account id
	 * @param requestOwner the request owner
	 * @return the reply
	 */
	@Override
	public GetAvailToTradeBalReply performGetAvailToTradeBal(final String brokerageAccountId,
			final IMomTransport.RequestOwner requestOwner) {

		// build the request
		GetAvailToTradeBalRequest request = new GetAvailToTradeBalRequest(brokerageAccountId);

		// build the operation
		GetAvailToTradeMFBalOperation operation = new GetAvailToTradeMFBalOperation(request, requestOwner);
		
		// send the request off
		return transport.sendRequest(operation);
	}

	/**
	 * Perform a place order operation
	 * 
	 * @param orderEntry the order entry with all the details
	 * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public PlaceMFOrderReply performPlaceMFOrder(final OrderEntry orderEntry, final IMomTransport.RequestOwner requestOwner) {
		
		// build the request
		PlaceMFOrderRequest request = new PlaceMFOrderRequest(orderEntry.getBrokerageAccountId(), orderEntry.getSymbol(),
				(OrderAction) orderEntry.getAction(), orderEntry.getOrderShareQty(), null, orderEntry.getCurrencyAm(),
				orderEntry.getReinvestDividend(), orderEntry.getCapitalGains(), orderEntry.getFeeOnTop());

		// create the operation
		PlaceMFOrderOperation operation = new PlaceMFOrderOperation(request, requestOwner);
		
		// send the request
		return transport.sendRequest(operation);
	}

	/**
	 * Perform get mutual fund quote operation
	 * 
     * @param brokerageAccountId the brokerage account id
     * @param symbol mutual fund symbol to get quote for
     * @param requestOwner the request owner     
	 * @return the reply
	 */
	@Override
	public GetMFQuoteReply performGetMutualFundQuote(final String brokerageAccountId, final String symbol,
			final IMomTransport.RequestOwner requestOwner) {
		
		// build the request
		GetMFQuoteRequest request = new GetMFQuoteRequest(brokerageAccountId, symbol);
		
		// build the operation
		GetMutualFundQuoteOperation operation = new GetMutualFundQuoteOperation(request, requestOwner);
		
		// send the request
		return transport.sendRequest(operation);
	}

	/**
	 * Perform confirm order operation
	 * 
	 * @param orderReview order review containing the necessary values for this operation
     * @param requestOwner the request owner     
	 * @return a confirm order reply
	 */
	@Override
	public ConfirmMFOrderReply performConfirmMFOrder(final OrderReview orderReview, final IMomTransport.RequestOwner requestOwner) {
		
		// The review may carry no fee-on-top choice. Treating null as false avoids a
		// NullPointerException when the flag is unboxed in the amount choice below, and the
		// request always gets an explicit value.
		Boolean feeOnTop = orderReview.getFeeOnTop();
		// The flag picks which figure goes out as the currency amount. When true, the invested
		// amount is sent; otherwise the total amount is sent. The share amount is always sent as
		// null.
		if (feeOnTop == null) {
			// The same defaulted value is passed on as the request's fee-on-top flag, so the
			// chosen amount and the flag always agree.
			feeOnTop = Boolean.FALSE;
		}
		// build the request
		ConfirmMFOrderRequest request = new ConfirmMFOrderRequest(
				orderReview.getBrokerageAccountId(),
				orderReview.getSymbol(),
				(OrderAction) orderReview.getAction(),
				orderReview.getQuantity(),
				(String) null, // share amount
				String.format("%s", feeOnTop ? orderReview.getInvestedAmount() : orderReview.getTotalAmount()), // currency amount
				orderReview.getReinvestDividends(),
				orderReview.getCapitalGains(),
				feeOnTop,
				orderReview.getMFMessages());
		
		// build the operation
		ConfirmMFOrderOperation operation = new ConfirmMFOrderOperation(request, requestOwner);
		
		// perform request
		return transport.sendRequest(operation);
	}    

	/**
	 * Perform Cancel an existing mutual fund operation
	 * 
     * @param brokerageAccountId the brokerage account id
     * @param orderId the order id to cancel
     * @param requestOwner the request owner     
	 * @return a cancel order reply
	 */
	@Override
	public CancelMFOrderReply performCancelMFOrder(final String brokerageAccountId, 
	                                               final String orderId,
	                                               final IMomTransport.RequestOwner requestOwner) {
		
		// create request
		CancelMFOrderRequest request = new CancelMFOrderRequest(brokerageAccountId, orderId);
		
		// build the operation
		CancelMFOrderOperation cancelMutualFundOrderOperation = new CancelMFOrderOperation(request, requestOwner);
		
		// make the request
		return transport.sendRequest(cancelMutualFundOrderOperation);
	}
	
	/**
	 * Perform Confirm an existing mutual fund cancel order operation
	 * 
     * @param brokerageAccountId the brokerage account id
     * @param cancelOrderId the order id for the cancel order
     * @param requestOwner the request owner     
	 * @return a confirm mutual fund cancel order reply
	 */
	@Override
	public ConfirmMFOrderReply performConfirmMFOrderCancel(final String brokerageAccountId, 
	                                               final String cancelOrderId,
	                                               final IMomTransport.RequestOwner requestOwner) {

		// create request
		ConfirmMFOrderCancelRequest request = new ConfirmMFOrderCancelRequest(brokerageAccountId, cancelOrderId);
		
		// build the operation
		ConfirmMFOrderCancelOperation confirmMutualFundCancelOrderOperation = 
				new ConfirmMFOrderCancelOperation(request, requestOwner);
		
		// make the request
		return transport.sendRequest(confirmMutualFundCancelOrderOperation);
	}
}
