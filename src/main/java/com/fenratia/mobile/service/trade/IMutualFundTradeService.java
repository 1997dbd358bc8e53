/*
 * Declares the mutual-fund trade calls, one method per call, each taking the caller's request
 * owner and returning its own reply type; SERVICE_NAME holds the service path, ending in a slash
 * like the session operations' paths.
 */
package com.fenratia.mobile.service.trade;

import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.MFtradeservice.CancelMFOrderReply;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderReply;
import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteReply;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderReply;

/**
 * Mutual Fund Service all the calls
 */
public interface IMutualFundTradeService {
	
	/** The service name. */
	String SERVICE_NAME = "Trade/MFTrade/Service.svc/";
	/**
	 * Perform get avail to trade bal.
	 * 
	 * @param brokerageAccountId the brokerage account Id
	 * @param owner the owner
	 */
	GetAvailToTradeBalReply performGetAvailToTradeBal(String brokerageAccountId,IMomTransport.RequestOwner owner);
	
	/**
	 * The quote lookup is keyed by the account id as well as the fund symbol.
	 */
	GetMFQuoteReply performGetMutualFundQuote(String brokerageAccountId,String symbol,IMomTransport.RequestOwner owner);
	
	PlaceMFOrderReply performPlaceMFOrder(OrderEntry orderEntry, IMomTransport.RequestOwner owner);
	
	/**
	 * Cancel takes no quantity, unlike the equity cancel call.
	 */
	CancelMFOrderReply performCancelMFOrder(String brokerAccountId, String orderId, IMomTransport.RequestOwner owner);

	ConfirmMFOrderReply performConfirmMFOrder(OrderReview orderReview,IMomTransport.RequestOwner owner);

	/**
	 * Confirming a cancel returns the same ConfirmMFOrderReply type as confirming a new order and
	 * is keyed only by account and order id.
	 */
	ConfirmMFOrderReply performConfirmMFOrderCancel(String brokerAccountId,String orderId,IMomTransport.RequestOwner owner);
}
