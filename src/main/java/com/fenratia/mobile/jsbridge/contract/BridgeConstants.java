package com.fenratia.mobile.jsbridge.contract;

/**
 * Defines a range of useful general constants for use with the JsBridge.
 *
 */
public class BridgeConstants {
    /**
     * Context name that signifies no particular context.
     */
    public static final String GLOBAL_CONTEXT = "GLOBAL";

    /**
     * Standard broadcast status to indicate no error state.
     */
    public static final String STATUS_OK = "OK";

    /**
     * Standard broadcast status to indicate error state.
     */
    public static final String STATUS_ERROR = "ERROR";

    /**
     * Event indicating that the JavaScript bridge is ready for communication.
     */
    public static final String BRIDGE_READY_EVENT = "BridgeReadyEvent";

    /**
     * Event indicating that a context has been loaded.
     */
    public static final String CONTEXT_LOADED_EVENT = "ContextLoadedEvent";

    /**
     * Event indicating that network processing has begun.
     */
    public static final String NETWORK_REQUEST_BEGIN_EVENT = "NetworkRequestBeginEvent";

    /**
     * Event indicating that network processing has completed.
     */
    public static final String NETWORK_REQUEST_END_EVENT = "NetworkRequestEndEvent";

    /**
     * Command to request the loading of a particular context within the JavaScript bridge.
     */
    public static final String LOAD_CONTEXT_COMMAND = "LoadContextCommand";

    /**
     * Command to request the unloading of a particular context within the JavaScript bridge.
     */
    public static final String DISPOSE_CONTEXT_COMMAND = "DisposeContextCommand";

    /**
     * Command to request that JavaScript processing be paused.
     */
    public static final String PAUSE_COMMAND = "PauseCommand";

    /**
     * Command to request that JavaScript processing be resumed.
     */
    public static final String RESUME_COMMAND = "ResumeCommand";
}
