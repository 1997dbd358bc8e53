package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.events.EventBusHelper;

/**
 * Waits on the event bus for one event of stickyEventClass. It starts on the main thread once the
 * subclass is built: when fireInstantlyIfStickyExists and a sticky event of that class is kept, the
 * kept event is handed over at once and used up; otherwise any kept one is dropped, the waiter
 * registers and onEventReady starts the work whose result it waits for. The subclass receives the
 * event in its onEventMainThread method and unregisters itself.
 */
public abstract class StickyEventWaiter implements Cancellable {

    private final boolean fireInstantlyIfStickyExists;
    private final Class<?> stickyEventClass;
    private volatile boolean cancelled;

    protected StickyEventWaiter(boolean fireInstantlyIfStickyExists, Class<?> stickyEventClass) {
        this.fireInstantlyIfStickyExists = fireInstantlyIfStickyExists;
        this.stickyEventClass = stickyEventClass;
        ServiceRequest.onMainThread(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    private void start() {
        if (cancelled) {
            return;
        }
        EventBusHelper bus = EventBusHelper.getInstance();
        if (fireInstantlyIfStickyExists && bus.getStickyEvent(stickyEventClass) != null) {
            bus.registerSticky(this);
            bus.removeStickyEvent(stickyEventClass);
        } else {
            bus.removeStickyEvent(stickyEventClass);
            bus.register(this);
            onEventReady();
        }
    }

    /**
     * Called once the waiter listens: starts the work whose result it waits for.
     */
    public abstract void onEventReady();

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
