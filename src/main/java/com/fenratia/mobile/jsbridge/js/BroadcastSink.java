package com.fenratia.mobile.jsbridge.js;

/**
 * Listener that accepts the full broadcast tuple and performs some action.
 *
 */
public interface BroadcastSink {
  /**
   * This method is invoked on implementations whenever a matching broadcast is received.
   *
   * @param type
   *     Event or command type.
   * @param context
   *     Context body for event.
   * @param correlationId
   *     the id that pairs this broadcast with an outbound command.
   * @param data
   *     the data containing the broadcast body.
   * @param status
   *     state of the broadcast (e.g., {@link com.fenratia.mobile.jsbridge.contract.BridgeConstants#STATUS_OK} or
   *     {@link com.fenratia.mobile.jsbridge.contract.BridgeConstants#STATUS_ERROR}).
   * @param message
   *     the message contained in this broadcast.
   */
  void broadcast(String type, String context, String correlationId, String data, String status, String message);
}
