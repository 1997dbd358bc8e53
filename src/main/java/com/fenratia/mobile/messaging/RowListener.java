package com.fenratia.mobile.messaging;

import java.util.List;

/**
 * A minimal row listener used by {@link PollScheduler} for row delivery.
 */
public interface RowListener {
    /**
     * Called with one String[] per registration under the listened parameter, in registration
     * order.
     */
    void onRowsReceived(List<String[]> rows);
}
