/*
 * Turns each equity-trade call into a request object, wraps it in its matching operation with the
 * caller's request owner, and hands it to the injected transport, returning the transport's reply
 * directly. Placing and changing an order read their fields from an OrderEntry, the two
 * order-confirm paths read from an OrderReview, and the rest take plain strings. No state is held
 * besides the transport, so each method is a self-contained build-and-send step and any order
 * between placing or changing and confirming is left to the caller.
 */
package com.fenratia.mobile.service.trade;

import com.google.inject.Inject;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.service.trade.operation.CancelEqtyOrderOperation;
import com.fenratia.mobile.service.trade.operation.ChangeEqtyOrderOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmEqtyOrderCancelOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmEqtyOrderChangeOperation;
import com.fenratia.mobile.service.trade.operation.ConfirmEqtyOrderOperation;
import com.fenratia.mobile.service.trade.operation.GetAcctSymbolPositionOperation;
import com.fenratia.mobile.service.trade.operation.GetAvailToTradeBalOperation;
import com.fenratia.mobile.service.trade.operation.PlaceEqtyOrderOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.CancelEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.CancelEqtyOrderRequest;
import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderRequest;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderCancelRequest;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderChangeRequest;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderRequest;
import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionReply;
import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionRequest;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalRequest;
import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.OrderType;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderRequest;

public class EquityTradeService implements IEquityTradeService {

	@SuppressWarnings("unused")
	private static final String TAG = EquityTradeService.class.getName();
	/**
	 * Set once by the constructor and shared by every call; no retry, caching or error handling is
	 * added around it.
	 */
	private final IMomTransport transport;
	
	/**
	 * Guice supplies the transport when it builds this service.
	 */
	@Inject
	public EquityTradeService(IMomTransport transport) {
		this.transport = transport;
	}
	@Override
	public GetAvailToTradeBalReply performGetAvailToTradeBal(
			String brokerageAccountId,
			IMomTransport.RequestOwner owner) {
		// The account id goes into the request unchanged; nothing here checks it for null or
		// empty.
		final GetAvailToTradeBalRequest request = new GetAvailToTradeBalRequest(brokerageAccountId);
		final GetAvailToTradeBalOperation operation = new GetAvailToTradeBalOperation(request, owner);
		// Whatever the transport returns, null included, comes back unchanged, and any exception
		// it throws is not caught here.
		return transport.sendRequest(operation);
	}
	
	@Override
	public GetAcctSymbolPositionReply performGetAcctSymbolPosition(
			String brokerageAccountId, String symbol, IMomTransport.RequestOwner owner) {
		final GetAcctSymbolPositionRequest request = new GetAcctSymbolPositionRequest(brokerageAccountId, symbol);
		final GetAcctSymbolPositionOperation operation = new GetAcctSymbolPositionOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public PlaceEqtyOrderReply performPlaceEqtyOrder(OrderEntry orderEntry,
			IMomTransport.RequestOwner owner) {
		// The entry's values are cast to this service's OrderAction, OrderType and OrderTiming; a
		// value of any other class fails with ClassCastException, while null passes the cast as
		// null.
		final OrderAction action = (OrderAction) orderEntry.getAction();
		final OrderType type = (OrderType) orderEntry.getOrderType();
		final OrderTiming timing = (OrderTiming) orderEntry.getTiming();
		
		// Arguments follow the request constructor's positional order: account, symbol, action,
		// type, quantity, reinvest-dividend value, timing, limit and stop prices, minimum
		// quantity, then the all-or-none and do-not-reduce flags.
		final PlaceEqtyOrderRequest request = new PlaceEqtyOrderRequest(orderEntry.getBrokerageAccountId(), orderEntry.getSymbol(), 
				action, type, orderEntry.getQuantity(), orderEntry.getReinvestDividend(), timing, 
				orderEntry.getLimitPrice(), orderEntry.getStopPrice(), orderEntry.getMinQuantity(), orderEntry.isAllOrNone(), orderEntry.isDoNotReduce());
		final PlaceEqtyOrderOperation operation = new PlaceEqtyOrderOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public ConfirmEqtyOrderReply performConfirmEqtyOrder(
			OrderReview orderReview, IMomTransport.RequestOwner owner) {
		
		// The review's show-consent value is forwarded as a Boolean, so null is passed on as is
		// rather than turned into false.
		final Boolean isETFOrder = orderReview.getShowImplConsent();
		
		final ConfirmEqtyOrderRequest request = new ConfirmEqtyOrderRequest(orderReview.getBrokerageAccountId(), orderReview.getOrderId(), 
				orderReview.getDeliveryMethod(), isETFOrder,
				orderReview.getSymbol());
		final ConfirmEqtyOrderOperation operation = new ConfirmEqtyOrderOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public CancelEqtyOrderReply performCancelEqtyOrder(
			String brokerageAccountId, String orderId, String quantity,
			IMomTransport.RequestOwner owner) {
		// Quantity is a String here and is forwarded without parsing, so its format is whatever
		// the caller supplies.
		final CancelEqtyOrderRequest request = new CancelEqtyOrderRequest(brokerageAccountId, orderId, quantity);
		final CancelEqtyOrderOperation operation = new CancelEqtyOrderOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public ConfirmEqtyOrderReply performConfirmEqtyOrderCancel(
			String brokerageAccountId, String orderId, String cancelOrderId,
			IMomTransport.RequestOwner owner) {
		// cancelOrderId is passed second and orderId third, the reverse of this method's parameter
		// order; the reply type is the same one used for confirming a new order.
		final ConfirmEqtyOrderCancelRequest request = new ConfirmEqtyOrderCancelRequest(brokerageAccountId, cancelOrderId, orderId);
		final ConfirmEqtyOrderCancelOperation operation = new ConfirmEqtyOrderCancelOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public ChangeEqtyOrderReply performChangeEqtyOrder(OrderEntry orderEntry,
			IMomTransport.RequestOwner owner) {
		// Same casts as order placement, so the same ClassCastException and null rules apply.
		final OrderAction action = (OrderAction) orderEntry.getAction();
		final OrderType type = (OrderType) orderEntry.getOrderType();
		final OrderTiming timing = (OrderTiming) orderEntry.getTiming();
		// The same arguments as placement, in the same order, followed by the entry's original
		// order id and original leaves quantity.
		final ChangeEqtyOrderRequest request = new ChangeEqtyOrderRequest(orderEntry.getBrokerageAccountId(), 
				orderEntry.getSymbol(), 
				action, 
				type, 
				orderEntry.getQuantity(), 
				orderEntry.getReinvestDividend(), 
				timing, 
				orderEntry.getLimitPrice(), 
				orderEntry.getStopPrice(), 
				orderEntry.getMinQuantity(), 
				orderEntry.isAllOrNone(), 
				orderEntry.isDoNotReduce(), 
				orderEntry.getOriginalOrderId(), 
				orderEntry.getOriginalLeavesQuantity());
		final ChangeEqtyOrderOperation operation = new ChangeEqtyOrderOperation(request, owner);
		return transport.sendRequest(operation);
	}
	@Override
	public ConfirmEqtyOrderReply performConfirmEqtyOrderChange(
			OrderReview orderReview, IMomTransport.RequestOwner owner) {
		
		// Unlike the new-order confirm, this request carries the cancel order id and omits the
		// consent value and the symbol.
		final ConfirmEqtyOrderChangeRequest request= new ConfirmEqtyOrderChangeRequest(orderReview.getBrokerageAccountId(), 
				orderReview.getOrderId(), 
				orderReview.getCancelOrderId(), 
				orderReview.getDeliveryMethod());
		final ConfirmEqtyOrderChangeOperation operation = new ConfirmEqtyOrderChangeOperation(request, owner);
		return transport.sendRequest(operation);
	}	
}
