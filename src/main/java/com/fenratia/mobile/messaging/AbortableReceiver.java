/*
 * IntentReceiver with an abort flag; ordered delivery checks it after onReceive and stops there
 * until clearAbort resets it.
 */
package com.fenratia.mobile.messaging;

public abstract class AbortableReceiver extends IntentReceiver {

    protected boolean aborted;

    public final boolean isAborted() {

        return this.aborted;
    }

    public final void abortBroadcast() {

        this.aborted = true;
    }

    public final void clearAbort() {

        this.aborted = false;
    }
}
