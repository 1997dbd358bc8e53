package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.ideahub.IdeaHubRedirectService;
import com.fenratia.mobile.trade.model.OrderLink;

/**
 * Fetches the Idea Hub link. On success the web view loads the link's URL; on error it hands
 * both the error and the link to the owner.
 */
class NavigationTradeCallback extends ServiceRequest<OrderLink> {
    final TradeToolsActivity2 owner;

    NavigationTradeCallback(TradeToolsActivity2 owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void onResult(OrderLink link, Error error) {
        if(error == null) {
            this.owner.loadUrl(link.getUrl());
        } else {
            this.owner.handleError(error, link);
        }

        // The timestamp is refreshed on success and on error alike.
        this.owner.updateTimestamp();
    }

    @Override
    public void execute() {
        this.owner.setProgressVisible(true);
        (new IdeaHubRedirectService()).fetchRedirectUrl(this.getTag(), "0");
    }
}
