/*
 * Handles a multi-account positions reply. Each entry's account id and per-account reply are
 * written into the owning client's cache in one putAll call, and the reply itself is returned
 * unchanged.
 */
package com.fenratia.mobile.retail.positions;

import com.fenratia.mobile.format.TimedLruCache.ImmutableEntry;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.positions.model.AccountPositionEntry;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.MultiAcctPositionsReply;

import java.util.ArrayList;
import java.util.List;

class PositionsCallback extends ResponseCallback<MultiAcctPositionsReply> {
    final PositionsClient client;

    PositionsCallback(PositionsClient client, String requestTag) {
        super(requestTag);
        this.client = client;
    }

    @Override
    protected Object toEvent(MultiAcctPositionsReply response) {
        // A null reply or a null entry list skips caching, but the reply is still returned as the
        // result.
        if (response != null) {
            AccountPositionEntry[] entries = response.getPositions();
            if (entries != null) {
                // The list is sized to the entry count, and each entry becomes an immutable
                // (account id, reply) pair in the server's order.
                List<ImmutableEntry<String, AccountPositions>> list = new ArrayList<ImmutableEntry<String, AccountPositions>>(entries.length);
                for (AccountPositionEntry each: entries) {
                    list.add(new ImmutableEntry<String, AccountPositions>(each.getAcctId(), each.getReply()));
                }
                client.cache.putAll(list);
            }
        }
        return response;
    }
}
