/*
 * Declares the option trade calls, pairing place, cancel and change each with a confirm step and
 * adding a position lookup; every method takes the caller's request owner, and the three confirm
 * methods share ConfirmOptionOrderReply.
 */
package com.fenratia.mobile.service.trade;

import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Optiontradeservice.CancelOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionReply;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderReply;

/**
 * Option Service all the calls
 */
public interface IOptionTradeService {
	
	/** The service name. */
	String SERVICE_NAME = "Trade/OptionTrade/Service.svc/";
 
	/**
	 * The position lookup accepts an array of symbols rather than the single symbol of the equity
	 * position call.
	 */
	GetAcctOptionPositionReply performGetAcctOptionPosition(String brokerageAccountId, String[] symbols, IMomTransport.RequestOwner owner);
	
	PlaceOptionOrderReply performPlaceOptionOrder(OrderEntry orderEntry, IMomTransport.RequestOwner owner);
	
	ConfirmOptionOrderReply performConfirmOptionOrder(OrderReview orderReview, IMomTransport.RequestOwner owner);
	
	CancelOptionOrderReply performCancelOptionOrder(String brokerageAccountId, String orderId, String quantity, IMomTransport.RequestOwner owner);
	
	/**
	 * Cancel confirmation takes an openCloseCode besides the order and cancel order ids, which the
	 * equity version does not.
	 */
	ConfirmOptionOrderReply performConfirmOptionOrderCancel(String brokerageAccountId, String orderId, String cancelOrderId, String openCloseCode, IMomTransport.RequestOwner owner);

	/**
	 * Like placement, a change reads everything from an OrderEntry rather than separate arguments.
	 */
	ChangeOptionOrderReply performChangeOptionOrder(OrderEntry orderEntry, IMomTransport.RequestOwner owner);

	ConfirmOptionOrderReply performConfirmOptionOrderChange(OrderReview orderReview, IMomTransport.RequestOwner owner);

}
