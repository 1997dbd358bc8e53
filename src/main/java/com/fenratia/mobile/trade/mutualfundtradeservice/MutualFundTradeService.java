/*
 * Wraps the mutual fund trade endpoints behind plain Java calls. Each public method turns caller
 * data into a request object and posts it through a Retrofit interface built once in the
 * constructor. Calls are asynchronous and return nothing: the reply goes to a ResponseCallback
 * made with the caller's cancellation key. Complex orders pack a buy leg and a sell leg into one
 * request under a single account id. Place and cancel calls each have a matching confirm endpoint,
 * but this class does not enforce any order between them.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice;

import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.AvailToTradeBalReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.AvailToTradeBalRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.CancelMFOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.CancelMFOrderRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFComplexOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFComplexOrderRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderCancelRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundTradeDetail;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.PlaceMFComplexOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.PlaceMFComplexOrderRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.PlaceMFOrderRequest;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.trade.order.TradeOrder;

import retrofit.http.Body;
import retrofit.http.POST;

public class MutualFundTradeService {

	/**
	 * Retrofit proxy shared by every method; it is the only state the service holds.
	 */
	private MutualFundTradeApi api;

	/**
	 * The registrar gives the proxy's Gson the date, calendar and OrderAction adapters, so request
	 * and reply bodies use them.
	 */
	public MutualFundTradeService() {
		api = ApiClient.createService(MutualFundTradeApi.class,
				new GsonTypeAdapterRegistrar(this));
	}

	public interface MutualFundTradeApi {
		/**
		 * The single-order placement reply is parsed as MutualFundTradeDetail.
		 */
		@POST("/api/trade/MFTrade/PlaceMFOrder")
		public void placeMFOrder(@Body PlaceMFOrderRequest request,
				ResponseCallback<MutualFundTradeDetail> callback);

		@POST("/api/trade/MFTrade/CancelMFOrder")
		public void performCancelMFOrder(@Body CancelMFOrderRequest request,
				ResponseCallback<CancelMFOrderReply> callback);

		/**
		 * The reply to confirming a cancel is parsed with the same type as an order confirmation.
		 */
		@POST("/api/trade/MFTrade/ConfirmMFOrderCancel")
		public void performConfirmMFOrderCancel(
				@Body ConfirmMFOrderCancelRequest request,
				ResponseCallback<ConfirmMFOrderReply> callback);

		@POST("/api/trade/MFTrade/GetAvailToTradeBal")
		public void retrieveAvailToTradeBal(
				@Body AvailToTradeBalRequest request,
				ResponseCallback<AvailToTradeBalReply> callback);

		@POST("/api/trade/MFTrade/ConfirmMFOrder")
		public void performConfirmMFOrder(@Body ConfirmMFOrderRequest request,
				ResponseCallback<ConfirmMFOrderReply> callback);

		@POST("/api/trade/MFTrade/ConfirmMFComplexOrder")
		public void performConfirmMFComplexOrder(
				@Body ConfirmMFComplexOrderRequest request,
				ResponseCallback<ConfirmMFComplexOrderReply> callback);

		@POST("/api/trade/MFTrade/GetMFQuote")
		public void getMutualFundQuote(@Body MFQuoteRequest request,
				ResponseCallback<MFQuoteReply> callback);
		
		@POST("/api/trade/MFTrade/PlaceMFComplexOrder")
		public void performPlaceMFComplexOrder(
				@Body PlaceMFComplexOrderRequest request,
				ResponseCallback<PlaceMFComplexOrderReply> callback);
	}

	/**
	 * Only the account id goes in the body; the cancellation key just tags the callback.
	 */
	public void getAvailToTradeBal(String cancelationKey, String brkrAcctId) {
		AvailToTradeBalRequest req = new AvailToTradeBalRequest(brkrAcctId);
		api.retrieveAvailToTradeBal(req,
				new ResponseCallback<AvailToTradeBalReply>(cancelationKey));
	}
	
	/**
	 * Builds a single-fund order from a TradeOrder. The percentage slot is passed null, so the
	 * order is given by share quantity or invested amount. The action cast throws
	 * ClassCastException if the TradeOrder holds an action of another type.
	 */
	public void placeMFOrder2(String cancelationKey, TradeOrder tradeOrder) {

		PlaceMFOrderRequest req = new PlaceMFOrderRequest(tradeOrder.getAccountId(),
				tradeOrder.getSymbol(), (OrderAction) tradeOrder.getAction(),
				tradeOrder.getShareQuantity(), null,
				tradeOrder.getInvestedAmount(), tradeOrder.getReinvestDividend(), tradeOrder.getCapitalGains(),
				tradeOrder.isFeeOnTop());
		api.placeMFOrder(req, new ResponseCallback<MutualFundTradeDetail>(
				cancelationKey));

	}

	/**
	 * Builds both legs with their percentage included, unlike the single order, and sends them as
	 * one request.
	 */
	public void placeMFComplexOrder(String cancelationKey, TradeOrder buyOrder, TradeOrder sellOrder) {

		PlaceMFOrderRequest req2 = new PlaceMFOrderRequest(sellOrder.getAccountId(),
				sellOrder.getSymbol(), (OrderAction) sellOrder.getAction(),
				sellOrder.getShareQuantity(), sellOrder.getPercentage(),
				sellOrder.getInvestedAmount(), sellOrder.getReinvestDividend(), sellOrder.getCapitalGains(),
				sellOrder.isFeeOnTop());
		
		PlaceMFOrderRequest req1 = new PlaceMFOrderRequest(buyOrder.getAccountId(),
				buyOrder.getSymbol(), (OrderAction) buyOrder.getAction(),
				buyOrder.getShareQuantity(), buyOrder.getPercentage(),
				buyOrder.getInvestedAmount(), buyOrder.getReinvestDividend(), buyOrder.getCapitalGains(),
				buyOrder.isFeeOnTop());
		
		// The sell order's account is used for the whole request.
		PlaceMFComplexOrderRequest req = new PlaceMFComplexOrderRequest(req2.getBrkrAcctId(), req1,req2);
		
		// The callback gets one PlaceMFComplexOrderReply that holds the details of both legs.
		api.performPlaceMFComplexOrder(req, new ResponseCallback<PlaceMFComplexOrderReply>(
				cancelationKey));
	}

	/**
	 * Quote lookup needs just the account id and the fund symbol.
	 */
	public void getMutualFundQuote2(String cancelationKey, String brkrAcctId,
			String symbol) {
		MFQuoteRequest req = new MFQuoteRequest(brkrAcctId, symbol);
		api.getMutualFundQuote(req, new ResponseCallback<MFQuoteReply>(
				cancelationKey));
	}

	/**
	 * The fee-on-top flag, held here in afterHours, picks which amount is sent. A null flag counts
	 * as false. Example: a null flag becomes false, so getAmount is sent. A true flag sends
	 * getTotalAmount. String.format turns a null amount into the text "null".
	 */
	public void confirmMFOrder(String cancelationKey, OrderDetail orderDetail) {
		Boolean afterHours = orderDetail.getFeeOnTop();
		if (afterHours == null)
			afterHours = false;

		ConfirmMFOrderRequest req = new ConfirmMFOrderRequest(
				orderDetail.getAccountId(), orderDetail.getSymbol(),
				(OrderAction) orderDetail.getAction(), orderDetail.getShareQuantity(), null,
				String.format("%s", afterHours.booleanValue() ? orderDetail.getTotalAmount() : orderDetail.getAmount()),
				orderDetail.getReinvestDividend(), orderDetail.getCapitalGains(), afterHours,
				orderDetail.getMessages());
		api.performConfirmMFOrder(req,
				new ResponseCallback<ConfirmMFOrderReply>(cancelationKey));
	}
	
	/**
	 * Unlike the single confirm, each leg sends its total amount and its percentage, and passes
	 * its fee-on-top value straight through.
	 */
	public void confirmMFComplexOrder(String cancelationKey, OrderDetail buyOrderDetail, OrderDetail sellOrderDetail, FundOrderInput[] messages) {
		ConfirmMFOrderRequest req1 = new ConfirmMFOrderRequest(
				buyOrderDetail.getAccountId(), buyOrderDetail.getSymbol(),
				(OrderAction) buyOrderDetail.getAction(), buyOrderDetail.getShareQuantity(), buyOrderDetail.getPercentage(),
				buyOrderDetail.getTotalAmount().toString(),
				buyOrderDetail.getReinvestDividend(), buyOrderDetail.getCapitalGains(), buyOrderDetail.getFeeOnTop(),
				buyOrderDetail.getMessages());
		ConfirmMFOrderRequest req2 = new ConfirmMFOrderRequest(
				sellOrderDetail.getAccountId(), sellOrderDetail.getSymbol(),
				(OrderAction) sellOrderDetail.getAction(), sellOrderDetail.getShareQuantity(), sellOrderDetail.getPercentage(),
				sellOrderDetail.getTotalAmount()+"",
				sellOrderDetail.getReinvestDividend(), sellOrderDetail.getCapitalGains(), sellOrderDetail.getFeeOnTop(),
				sellOrderDetail.getMessages());
		
	
		// The account id comes from the sell leg. The caller's messages go at the top level,
		// separate from each leg's own messages.
		ConfirmMFComplexOrderRequest req3 = new ConfirmMFComplexOrderRequest(req2.getBrkrAcctId(), req1,req2, messages);
		api.performConfirmMFComplexOrder(req3,
				new ResponseCallback<ConfirmMFComplexOrderReply>(cancelationKey));
	}

	/**
	 * First step of a cancel: sends the account and order id, and the reply comes back as
	 * CancelMFOrderReply.
	 */
	public void cancelMFOrder(String cancelationKey, String brkrAcctId,
			String orderId) {
		CancelMFOrderRequest req = new CancelMFOrderRequest(brkrAcctId, orderId);
		api.performCancelMFOrder(req,
				new ResponseCallback<CancelMFOrderReply>(cancelationKey));
	}
	
	/**
	 * Sends the same account and order id pair to the confirm-cancel endpoint.
	 */
	public void confirmMFOrderCancel(String cancelationKey, String brkrAcctId, String orderId) {
		ConfirmMFOrderCancelRequest req = new ConfirmMFOrderCancelRequest(brkrAcctId, orderId);
		api.performConfirmMFOrderCancel(req,
				new ResponseCallback<ConfirmMFOrderReply>(cancelationKey));

	}
}
