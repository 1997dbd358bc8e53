/*
 * Requests every account balance. fetchBalances posts the given request body to the summary
 * endpoint through a Retrofit proxy built once in the constructor. The reply arrives
 * asynchronously through a ResponseCallback that carries the caller's tag.
 */
package com.fenratia.mobile.retail.balance2;

import com.fenratia.mobile.f.accounts.AccountsDetail;
import com.fenratia.mobile.f.accounts.EmptyAccountsModel;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.Body;
import retrofit.http.POST;

public class BalanceService {
    interface BalanceApi {
        
        @POST("/api/account/summary/GetAllBalances")
        public void getBalances(@Body EmptyAccountsModel placeholder, ResponseCallback<AccountsDetail> brc);        
    }
    
    private BalanceApi api;
    
    public BalanceService() {
        // Handing over this configurer makes the balance reply parse with the date, calendar and
        // account type adapters registered there.
        api = ApiClient.createService(BalanceApi.class, new BalanceGsonConfigurer(this));
    }
    
    public void fetchBalances(String tag, EmptyAccountsModel request) {
        api.getBalances(request, new ResponseCallback<AccountsDetail>(tag));
    }
}
