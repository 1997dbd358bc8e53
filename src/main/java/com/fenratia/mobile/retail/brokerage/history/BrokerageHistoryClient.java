/*
 * Issues the brokerage-history calls through a Retrofit service that ApiClient builds with Gson
 * settings from BrokerageHistoryTypeAdapters. The two transaction loads wrap the caller's request
 * in a callback subclass that keeps that request, so its account and filter can be attached to the
 * decoded TransactionHistoryQuery. The trade-detail load uses a plain ResponseCallback and
 * attaches nothing. The first page takes a TransactionHistoryRequest, while later pages take a
 * PagedTransactionRequest.
 */
package com.fenratia.mobile.retail.brokerage.history;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.transactions.PagedTransactionRequest;
import com.fenratia.mobile.retail.transactions.TradeDetailResponse;
import com.fenratia.mobile.retail.transactions.TradeEntry;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.retail.transactions.TransactionHistoryRequest;

import retrofit.http.Body;
import retrofit.http.POST;

public class BrokerageHistoryClient {

    private BrokerageHistoryService client;

    public BrokerageHistoryClient() {
        this.client = ApiClient.createService(BrokerageHistoryService.class, new BrokerageHistoryTypeAdapters(this));
    }

    interface BrokerageHistoryService {
        @POST("/api/account/history/brokerage/Transactions")
        public void getBrkrTransactions(@Body TransactionHistoryRequest request, ResponseCallback<TransactionHistoryQuery> callback);

        @POST("/api/account/history/brokerage/MoreTransactions")
        public void getMoreBrkrTransactions(@Body PagedTransactionRequest request, ResponseCallback<TransactionHistoryQuery> callback);

        @POST("/api/account/history/brokerage/TradeDetail")
        public void getTradeDetail(@Body TradeEntry request, ResponseCallback<TradeDetailResponse> callback);
    }


    public void loadBrokerageTransactions(String eventTag, TransactionHistoryRequest request, boolean isChart) {
        // A fresh callback per call holds that call's own request, so two overlapping loads each
        // label their own result.
        BrokerageTransactionsCallback responseCallback = new BrokerageTransactionsCallback(this, eventTag, request);
        this.client.getBrkrTransactions(request, responseCallback);
    }

    public void loadMoreBrokerageTransactions(String eventTag, PagedTransactionRequest request) {
        BrokerageMoreTransactionsCallback responseCallback = new BrokerageMoreTransactionsCallback(this, eventTag, request);
        this.client.getMoreBrkrTransactions(request, responseCallback);
    }

    public void loadTradeDetail(String eventTag, TradeEntry request) {

        // Trade-detail results get no account or filter copied onto them.
        this.client.getTradeDetail(request, new ResponseCallback<TradeDetailResponse>(eventTag));
    }



}
