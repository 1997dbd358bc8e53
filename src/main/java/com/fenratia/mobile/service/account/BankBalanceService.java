package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.operation.GetBankBalancesOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;
import schwab.mobile.account.bankbalancesservice.GetBankBalancesRequest;

/**
 * Proxy class for serviceing calls to balances servicing.
 */
public class BankBalanceService implements IBankBalanceService
{
    private final IMomTransport transport;
    
    /**
     * Constructs a bank balances service with the underlying transport.
     * @param transport The transport.
     */
    public BankBalanceService(IMomTransport transport)
    {
        this.transport = transport;
    }
    
    /**
     * forceRefresh is not used here, because this service keeps no cache; the caching decorator
     * acts on it.
     */
    @Override
    public GetBankBalancesReply performGetBankBalances(String acctId, boolean forceRefresh, IMomTransport.RequestOwner owner)
    {
        GetBankBalancesRequest request = new GetBankBalancesRequest();
        request.setBankAcctId(acctId);

        GetBankBalancesOperation operation = new GetBankBalancesOperation(request, owner);
        // Returns whatever the transport returns for this operation.
        return transport.sendRequest(operation);
    }
    
    @Override
    public void clearCache() {
        // no cache to clear for this service.
    }
}
