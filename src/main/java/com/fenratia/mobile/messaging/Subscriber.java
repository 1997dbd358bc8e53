package com.fenratia.mobile.messaging;

import com.fenratia.mobile.event.bus.Cancellable;
import com.fenratia.mobile.event.bus.Mapper;
import com.fenratia.mobile.di.InjectorProvider;

/**
 * A subscriber that exposes its row sink and whether it is active.
 */
public interface Subscriber extends Cancellable, Mapper {
    /**
     * Reports whether this subscriber is active.
     */
    boolean isActive();
    /**
     * Returns the InjectorProvider this subscriber uses as its row sink.
     */
    InjectorProvider getRowSink();
}
