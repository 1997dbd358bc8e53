/*
 * Sends equity trade requests as JSON POST bodies through a Retrofit interface and delivers each
 * reply asynchronously to a ResponseCallback built with the caller's tag. The constructor creates
 * the interface proxy once, passing a GsonConfigurator, so every call shares the same type
 * adapters. cancelEqtyOrder, confirmEqtyOrderCancel and the two balance and position lookups
 * forward a ready request object. placeEqtyOrder, confirmEqtyOrder, changeEqtyOrder and
 * confirmEqtyOrderChange instead fill a request constructor from a TradeOrder or OrderDetail.
 * Results come back through the callback rather than as a return value.
 */
package com.fenratia.mobile.trade.service;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.trade.order.PriceType;
import com.fenratia.mobile.trade.order.TradeOrder;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionRequest;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionResponse;
import com.fenratia.mobile.trade.order.dto.AvailToTradeBalResponse;
import com.fenratia.mobile.trade.order.dto.BrokerAccountRequest;
import com.fenratia.mobile.trade.order.dto.CancelEqtyOrderRequest;
import com.fenratia.mobile.trade.order.dto.CancelOrderResponse;
import com.fenratia.mobile.trade.order.dto.ChangeEqtyOrderRequest;
import com.fenratia.mobile.trade.order.dto.ChangeEqtyOrderResponse;
import com.fenratia.mobile.trade.order.dto.ConfirmEqtyOrderCancelRequest;
import com.fenratia.mobile.trade.order.dto.ConfirmEqtyOrderChangeRequest;
import com.fenratia.mobile.trade.order.dto.ConfirmEqtyOrderRequest;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod;
import com.fenratia.mobile.trade.order.dto.OrderRequest;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.PreviewOrderResponse;
import com.fenratia.mobile.trade.order.dto.TimeInForce;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * <p>
 * The type <code>EquityTradeService</code> sends equity trade requests
 * to the EquityTrade REST endpoints.
 * </p>
 *
 */
public class EquityTradeService {

    /**
     * Proxy shared by all methods of this instance; it is set in the constructor and never
     * reassigned.
     */
    private EquityTradeApi api;

    public EquityTradeService() {
        Class<EquityTradeApi> equityTradeApi = EquityTradeApi.class;
        // The configurator gets a reference to this service, and its adapters govern how request
        // bodies and replies of every endpoint below are converted.
        api = ApiClient.createService(equityTradeApi, new GsonConfigurator(this));
    }

    /**
     * getAvailToTradeBal requests the cash, margin &amp; buying power balances &amp; the default cost basis method
     * of an account.
     */
    public void getAvailToTradeBal(String callerId, BrokerAccountRequest request) {
        // Returns without waiting; the reply is parsed into AvailToTradeBalResponse and handed to
        // the callback tagged with callerId.
        api.getAvailToTradeBal(request, new ResponseCallback<AvailToTradeBalResponse>(callerId));
    }

    /**
     * getAcctSymbolPosition requests the Quantity, Dividend Reinvest Indicator, Margin Requirement,
     * Market Value, Open Orders &amp; the Can Show CBM Indicator of a symbol position.
     */
    public void getAcctSymbolPosition(AcctSymbolPositionRequest request, String callerId) {
        // Unlike getAvailToTradeBal, this method takes the request first and the caller id second.
        api.getAcctSymbolPosition(request, new ResponseCallback<AcctSymbolPositionResponse>(callerId));
    }
    /**
     * placeEqtyOrder builds an order request from the trade order and posts it to the PlaceEqtyOrder service.
     */
    public void placeEqtyOrder(String callerId, TradeOrder tradeOrder) {
        // Each TradeOrder value fills the OrderRequest constructor by position, so the arguments
        // must follow its parameter list. The four casts throw ClassCastException before anything
        // is sent if TradeOrder returns another type.
        OrderRequest request = new OrderRequest(tradeOrder.getQuantity(), tradeOrder.getTimeInForce(), (OrderSide)tradeOrder.getOrderType(),
                (PriceType)tradeOrder.getPriceType(), tradeOrder.getAmount(), tradeOrder.getAllOrNone(), (TimeInForce)tradeOrder.getDuration(),
                tradeOrder.getLimit(), tradeOrder.getStop(), tradeOrder.getShares(), tradeOrder.getAllowPartial(), tradeOrder.getIncludeFee(),
                (CostBasisMethod)tradeOrder.getExchange(), tradeOrder.getAccountId(), tradeOrder.getCusipId(), tradeOrder.getAmount(), tradeOrder.isConfirmed());
        // The reply type PreviewOrderResponse is also the base of ChangeEqtyOrderResponse.
        api.placeEqtyOrder(request, new ResponseCallback<PreviewOrderResponse>(callerId));
    }
    /**
     * confirmEqtyOrder submits the confirmation of a stock order.
     */
    public void confirmEqtyOrder(String callerId, OrderDetail orderDetail) {
        // Several of these parameters are Strings, so the compiler does not check which
        // OrderDetail value lands in which slot of ConfirmEqtyOrderRequest.
        ConfirmEqtyOrderRequest request = new ConfirmEqtyOrderRequest(orderDetail.getOrderId(), orderDetail.getCusip(), orderDetail.getOrderRoute(),
                orderDetail.getExtendedHours(), orderDetail.getSymbol(), orderDetail.getAccountInfo(), orderDetail.getSequence(), orderDetail.getConfirmation(),
                orderDetail.getAccountNumber());
        // Shares ConfirmOrderResponse with the change and cancel confirmations, so one handler can
        // read all three replies.
        api.confirmEqtyOrder(request, new ResponseCallback<ConfirmOrderResponse>(callerId));
    }

    /**
     * changeEqtyOrder requests a change to an outstanding order.
     */
    public void changeEqtyOrder(TradeOrder tradeOrder, String callerId) {
        // Same positional build and casts as placeEqtyOrder, plus the order ID and the quantity of the
        // order being changed. The response extends PreviewOrderResponse, and
        // confirmEqtyOrderChange confirms the change.
        ChangeEqtyOrderRequest request = new ChangeEqtyOrderRequest(tradeOrder.getQuantity(),
                tradeOrder.getTimeInForce(), (OrderSide)tradeOrder.getOrderType(), (PriceType)tradeOrder.getPriceType(), tradeOrder.getAmount(),
                tradeOrder.getAllOrNone(), (TimeInForce)tradeOrder.getDuration(),
                tradeOrder.getLimit(), tradeOrder.getStop(), tradeOrder.getShares(), tradeOrder.getAllowPartial(), tradeOrder.getIncludeFee(),
                (CostBasisMethod)tradeOrder.getExchange(), tradeOrder.getAccountId(), tradeOrder.getCusipId(), tradeOrder.getAmount(), tradeOrder.isConfirmed(),
                tradeOrder.getSymbol(), tradeOrder.getOrderId());
        // The parameter order is tradeOrder then callerId, the reverse of placeEqtyOrder.
        api.changeEqtyOrder(request, new ResponseCallback<ChangeEqtyOrderResponse>(callerId));
    }

    /**
     * confirmEqtyOrderChange confirms a requested order change.
     */
    public void confirmEqtyOrderChange(OrderDetail orderDetail, String callerId) {
        // OrderDetail values fill ConfirmEqtyOrderChangeRequest by position. Unlike
        // confirmEqtyOrder, this request has no ETF flag or symbol and adds a cancel order id
        // slot.
        ConfirmEqtyOrderChangeRequest request = new ConfirmEqtyOrderChangeRequest(orderDetail.getOrderId(), orderDetail.getCusip(),
                orderDetail.getDescription(), orderDetail.getOrderRoute(), orderDetail.getAccountInfo(), orderDetail.getSequence(),
                orderDetail.getConfirmation(), orderDetail.getAccountNumber());
        api.confirmEqtyOrderChange(request, new ResponseCallback<ConfirmOrderResponse>(callerId));
    }

    /**
     * cancelEqtyOrder submits an order cancel request.
     */
    public void cancelEqtyOrder(CancelEqtyOrderRequest request, String requestTag) {
        // Sends the caller's request unchanged; requestTag plays the part that callerId plays in
        // the other methods.
        api.cancelEqtyOrder(request, new ResponseCallback<CancelOrderResponse>(requestTag));
    }

    /** confirmEqtyOrderCancel confirms an order cancel request. */
    public void confirmEqtyOrderCancel(ConfirmEqtyOrderCancelRequest request, String requestTag) {
        // Follows the same pattern as cancelEqtyOrder, with the reply read as
        // ConfirmOrderResponse.
        api.confirmEqtyOrderCancel(request, new ResponseCallback<ConfirmOrderResponse>(requestTag));
    }

    //---------------------------------------------
    // EquityTradeAPI
    //
    //---------------------------------------------
    public interface EquityTradeApi {
        @POST("/api/trade/EquityTrade/CancelEqtyOrder")
        void cancelEqtyOrder(@Body CancelEqtyOrderRequest request, ResponseCallback<CancelOrderResponse> cb);

        @POST("/api/trade/EquityTrade/ChangeEqtyOrder")
        void changeEqtyOrder(@Body ChangeEqtyOrderRequest request, ResponseCallback<ChangeEqtyOrderResponse> cb);

        @POST("/api/trade/EquityTrade/ConfirmEqtyOrder")
        void confirmEqtyOrder(@Body ConfirmEqtyOrderRequest request, ResponseCallback<ConfirmOrderResponse> cb);

        @POST("/api/trade/EquityTrade/ConfirmEqtyOrderCancel")
        void confirmEqtyOrderCancel(@Body ConfirmEqtyOrderCancelRequest request, ResponseCallback<ConfirmOrderResponse> cb);

        @POST("/api/trade/EquityTrade/ConfirmEqtyOrderChange")
        void confirmEqtyOrderChange(@Body ConfirmEqtyOrderChangeRequest request, ResponseCallback<ConfirmOrderResponse> cb);

        /**
         * These declarations are in alphabetical order by path, not in the order of the public
         * methods above; Retrofit binds each one by its annotation, not by position.
         */
        @POST("/api/trade/EquityTrade/GetAcctSymbolPosition")
        void getAcctSymbolPosition(@Body AcctSymbolPositionRequest request, ResponseCallback<AcctSymbolPositionResponse> cb);

        @POST("/api/trade/EquityTrade/GetAvailToTradeBal")
        void getAvailToTradeBal(@Body BrokerAccountRequest request, ResponseCallback<AvailToTradeBalResponse> cb);

        /**
         * Takes the base OrderRequest, the type that ChangeEqtyOrderRequest extends.
         */
        @POST("/api/trade/EquityTrade/PlaceEqtyOrder")
        void placeEqtyOrder(@Body OrderRequest request, ResponseCallback<PreviewOrderResponse> cb);
    }
}
