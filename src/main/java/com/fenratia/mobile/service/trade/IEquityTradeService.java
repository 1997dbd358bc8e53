package com.fenratia.mobile.service.trade;

import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.CancelEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionReply;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderReply;

/**
 * Equity Service all the calls
 */
public interface IEquityTradeService {
	
	/** The service name. */
	String SERVICE_NAME = "Trade/EquityTrade/Service.svc/";
	/**
	 * Perform get avail to trade bal.
	 * 
	 * @param brokerageAccountId the brokerage account Id
	 * @param owner the owner
	 */
	GetAvailToTradeBalReply performGetAvailToTradeBal(String brokerageAccountId,IMomTransport.RequestOwner owner);

	/** 
	 * Perform Get Account Symbol position
	 * 
	 * @param brokerageAccountId the brokerage account id
	 * @param symbol the symbol for which information is requested
	 * @param owner the owner
	 */
	GetAcctSymbolPositionReply performGetAcctSymbolPosition(String brokerageAccountId, String symbol, IMomTransport.RequestOwner owner);

	/**
	 * Perform Place Equity Order.
	 *
	 * @param orderEntry the order entry object
	 * @param owner the owner
	 */
	PlaceEqtyOrderReply performPlaceEqtyOrder(OrderEntry orderEntry,IMomTransport.RequestOwner owner);
	
	/**
	 * Confirms an order already reviewed, using the account and order id held in the review.
	 */
	ConfirmEqtyOrderReply performConfirmEqtyOrder(OrderReview orderReview, IMomTransport.RequestOwner owner);

	/**
	 * quantity is a String; the implementation hands it to the request without parsing.
	 */
	CancelEqtyOrderReply performCancelEqtyOrder(String brokerageAccountId, String orderId, String quantity, IMomTransport.RequestOwner owner);

	/**
	 * Confirming a cancel yields the same reply type as confirming a new order.
	 */
	ConfirmEqtyOrderReply performConfirmEqtyOrderCancel(String brokerageAccountId, String orderId, String cancelOrderId, IMomTransport.RequestOwner owner);

	/**
	 * Takes the same inputs as placing an order, but the OrderEntry must also carry the original
	 * order id and leaves quantity.
	 */
	ChangeEqtyOrderReply performChangeEqtyOrder(OrderEntry orderEntry, IMomTransport.RequestOwner owner);
	
	/**
	 * Returns ConfirmEqtyOrderReply, the type shared with the place and cancel confirmations.
	 */
	ConfirmEqtyOrderReply performConfirmEqtyOrderChange(OrderReview orderReview, IMomTransport.RequestOwner owner);
}
