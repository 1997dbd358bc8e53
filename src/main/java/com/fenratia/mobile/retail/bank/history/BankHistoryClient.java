/*
 * Issues the three bank-history POST calls through a Retrofit service that ApiClient builds with
 * Gson settings from BankHistoryTypeAdapters. Each load method wraps the caller's tag in a new
 * ResponseCallback and passes it, with the request, to the matching service method. Results arrive
 * through that callback, not as a return value. The pending call and the first-page call take a
 * plain request, while the more-transactions call also carries a BankBookmark.
 */
package com.fenratia.mobile.retail.bank.history;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.bank.history.model.BankMoreTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsRequest;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public class BankHistoryClient {

    /**
     * Built once in the constructor and shared by every load method.
     */
    private BankHistoryService service;

    public BankHistoryClient() {
        service = ApiClient.createService(BankHistoryService.class, new BankHistoryTypeAdapters(this));
    }

    public interface BankHistoryService {
        @POST("/api/account/history/bank/PendingTransactions")
        public void getPendingBankTransactions(@Body BankPendingTransactionsRequest request, ResponseCallback<BankPendingTransactionsResponse> callback);

        @POST("/api/account/history/bank/Transactions")
        public void getBankTransactions(@Body BankTransactionsRequest request, ResponseCallback<BankTransactionsResponse> callback);

        @POST("/api/account/history/bank/MoreTransactions")
        public void getMoreBankTransactions(@Body BankMoreTransactionsRequest request, ResponseCallback<BankTransactionsResponse> callback);
    }


    public void loadPendingTransactions(BankPendingTransactionsRequest request, String tag) {
        service.getPendingBankTransactions(request, new ResponseCallback<BankPendingTransactionsResponse>(tag));
    }

    public void loadBankTransactions(BankTransactionsRequest request, String tag, boolean isChart) {
        service.getBankTransactions(request, new ResponseCallback<BankTransactionsResponse>(tag));
    }

    /**
     * Decodes into the same BankTransactionsResponse type as loadBankTransactions, so the tag is
     * what separates the two results in their callbacks.
     */
    public void loadMoreBankTransactions(BankMoreTransactionsRequest request, String tag) {
        service.getMoreBankTransactions(request, new ResponseCallback<BankTransactionsResponse>(tag));
    }
}
