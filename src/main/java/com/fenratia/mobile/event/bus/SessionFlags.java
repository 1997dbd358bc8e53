package com.fenratia.mobile.event.bus;

/**
 * Process-wide debug and server flags, created on first use. Debug on picks the fixed server
 * roots; the locked (active) flag picks the pre-production host.
 */
public class SessionFlags {
    private static SessionFlags instance;

    private boolean debugOn;
    private boolean locked;

    public static synchronized SessionFlags getInstance() {
        if (instance == null) {
            instance = new SessionFlags();
        }
        return instance;
    }

    public boolean isDebugOn() {
        return debugOn;
    }

    public void setDebugOn(boolean debugOn) {
        this.debugOn = debugOn;
    }

    public boolean isActive() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
