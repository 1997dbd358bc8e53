package com.fenratia.mobile.jsbridge.contract;

/**
 * Callback for receiving events from a {@link EventBridge} instance.
 *
 */
public interface BridgeCallback {
    /**
     * This method is invoked whenever a matching broadcast is received.
     *
     * @param event
     *            Event type.
     * @param context
     *            Context body for event.
     * @param correlationId
     *            the id that pairs this broadcast with an outbound command.
     * @param status
     *            state of the broadcast (e.g., {@link BridgeConstants#STATUS_OK}).
     * @param data
     *            the broadcast body.
     * @param message
     *            the message contained in this broadcast (if any).
     *
     * @see com.fenratia.mobile.jsbridge.js.LocalBroadcastBridge
     */
    public void onEvent(String event, String context, String correlationId, String status, String data, String message);
}
