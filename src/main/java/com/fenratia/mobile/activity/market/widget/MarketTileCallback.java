/*
 * Callback with one method to clear and one to take a MarketSnapshot.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.activity.market.model.MarketSnapshot;

public interface MarketTileCallback {
    void clear();

    void setData(MarketSnapshot marketSnapshot);
}
