package com.fenratia.mobile.callback;

public interface Callback2 {
    /**
     * Called when an event is available
     * @param event - Wrapper object for the callbacks payload
     */
    void accept(Object event);

    /**
     * Pairs a type constant with its payload, so one accept method can carry either kind of event.
     */
    class Event {
        public static final int TYPE_FIRST  = 0;
        public static final int TYPE_SECOND = 1;

        public final int type;
        public final Object payload;

        public Event(final int type, final Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }
}
