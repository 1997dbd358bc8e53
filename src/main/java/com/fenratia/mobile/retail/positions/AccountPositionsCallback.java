/*
 * Handles the reply to a single-account positions request. It stores the reply in the owning
 * client's cache under the account id given at construction, then passes the same reply on
 * unchanged as the result.
 */
package com.fenratia.mobile.retail.positions;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.positions.model.AccountPositions;

class AccountPositionsCallback extends ResponseCallback<AccountPositions> {
    final PositionsClient client;
    final String accountId;

    AccountPositionsCallback(PositionsClient client, String requestTag, String acctId) {
        super(requestTag);
        this.client = client;
        this.accountId = acctId;
    }

    @Override
    protected Object toEvent(AccountPositions response) {
        client.cache.put(accountId, response);
        return response;
    }
}
