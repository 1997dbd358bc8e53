package com.fenratia.mobile.jsbridge.contract;

import com.fenratia.mobile.jsbridge.js.BroadcastSink;

/**
 * API contract for handling events/commands across a bridge.  The functionality itself is implemented
 * by {@link com.fenratia.mobile.jsbridge.js.LocalBroadcastBridge}.
 *
 */
public interface EventBridge extends BroadcastSink {
    /**
     * Register a listener for a particular event type. If an _optional_ context is supplied, this signifies
     * a context-sensitive request for the event.  All context-sensitive requests will have the context appended in
     * the form <code>Ctx:&lt;contextName&gt;</code>. When supplied, this allows listeners to only receive events that
     * match a particular request context.
     *
     * @param event
     *            Event type.
     * @param context
     *            Specifies the context in which the event is being listened for.
     * @param callback
     *            The listener to be called when the event occurs.
     *
     */
    public void subscribe(String event, String context, BridgeCallback callback);

    /**
     * Unsubscribe a listener for a particular event if its currently registered. If a {@code null} context is provided,
     * this signifies that only contextless listeners should be removed.  If a context <em>is</em> provided, only
     * the matching <em>combined</em> context-sensitive listener should be removed.
     *
     * @param event
     *            Event type.
     * @param context
     *            Specifies the context in which the event is being listened for.
     *
     */
    public void unsubscribe(String event, String context);

    /**
     * Remove all subscriptions for the registered callback.
     *
     * @param callback
     *            Callback that is to be removed from all pending subscriptions.
     *
     */
    public void unregister(BridgeCallback callback);

    /**
     * Separates the event part and the context part of a composite message key.
     */
    public static final String SEPARATOR = ";";

    /**
     * The prefix for event keys.
     */
    public static final String EVT_PREFIX = "Evt:";

    /**
     * The prefix for context keys.
     */
    public static final String CTX_PREFIX = "Ctx:";
}
