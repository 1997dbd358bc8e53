package com.fenratia.mobile.jsbridge.js;

/**
 * Contract points that a JavaScript host must adhere to.  For an example implementation, see {@link SchwabWebView}.
 *
 */
public interface ScriptHost {
    /**
     * Registers an event callback
     *
     * @param eventType    The event we want to listen for
     * @param eventHandler The event handler, which implements {@link BroadcastSink}
     */
    public void addListener(String eventType, BroadcastSink eventHandler);

    /**
     * Registers an event callback
     *
     * @param eventType    The event we want to listen for
     * @param eventHandler The event handler, which implements {@link BroadcastSink}
     * @param context      The context we want to listen for a callback
     */
    public void addListenerWithContext(String eventType, BroadcastSink eventHandler, String context);

    /**
     * Dispatches a message that contains a payload
     *
     * @param context       The context
     * @param eventType     The event type
     * @param eventData     The payload
     * @param correlationId The correlation ID
     */
    public void dispatchWithData(String context, String eventType, Object eventData, String correlationId);
    
    /**
     * Dispatches a valueless message which contains a <em>context</em>
     *
     * @param context       The context
     * @param eventType     The event type
     * @param correlationId The correlation ID
     */
    public void dispatchContext(String context, String eventType, String correlationId);

    /**
     * Dispatches data
     *
     * @param eventType     The event to use
     * @param eventData     The data payload
     * @param correlationId The correlation ID
     */
    public void dispatchData(String eventType, Object eventData, String correlationId);

    /**
     * Removes a current event listener
     *
     * @param contextName The context
     * @param eventName   The event name
     */
    public void removeListener(String eventName, String contextName);

    /**
     * Removes a current event listener
     *
     * @param contextName The context
     * @param eventName   The event name
     */
    public void removeListenerWithContext(String eventName, String contextName, String correlationId);

    /**
     * Calls a script
     *
     * @param scriptUrl The script name
     * @param scriptScope   The script scope
     */
    public void callScript(String scriptUrl, String scriptScope);
}
