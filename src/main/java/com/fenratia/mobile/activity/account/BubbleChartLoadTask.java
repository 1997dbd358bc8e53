/*
 * Requests position data for AccountBubbleChartFragment and routes the result back to it. execute
 * reads the fragment's package-private fields to call fetchPositions under this request's tag.
 * onResult passes a response without an error to onPositionsLoaded, and otherwise passes the error
 * and data to the fragment's handleError.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.positions.model.AccountPositions;

class BubbleChartLoadTask extends ServiceRequest<AccountPositions> {
    final AccountBubbleChartFragment owner;
    final boolean singleAccount;

    BubbleChartLoadTask(AccountBubbleChartFragment owner, String tag, boolean singleAccount) {
        super(tag);
        this.owner = owner;
        this.singleAccount = singleAccount;
    }

    @Override
    public void onResult(AccountPositions data, Error error) {
        if (error == null) {
            owner.onPositionsLoaded(data);
        } else {
            owner.handleError(error, data);
        }
    }

    @Override
    public void execute() {
        String[] accountIDs = owner.positionsStore.buildAccountIds(owner.accountId, owner.accountPreferences);
        // true fetches only the fragment's own account; false fetches the ids returned by
        // buildAccountIds, which is called in both cases.
        if (singleAccount) {
            owner.accountDataService.fetchPositions(getTag(), new String[] {owner.accountId}, true);
        } else {
            owner.accountDataService.fetchPositions(getTag(), accountIDs, true);
        }
    }
}
