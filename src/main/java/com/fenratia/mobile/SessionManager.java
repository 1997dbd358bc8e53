/*
 * Lazily created process-wide singleton; resetSession resets the shared PollScheduler and, when
 * its flag is true, constructs a PositionsLoader without keeping a reference.
 */
package com.fenratia.mobile;

import com.fenratia.mobile.messaging.PollScheduler;
import com.fenratia.mobile.retail.positions.PositionsLoader;

public final class SessionManager {

    private static volatile SessionManager instance;

    private static final Object LOCK = new Object();

    /**
     * Double-checked locking on the volatile field yields one instance even when first calls race.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void resetSession(boolean msg) {
        PollScheduler.getInstance().reset();
        if (msg) {
            new PositionsLoader();
        }
    }

}
