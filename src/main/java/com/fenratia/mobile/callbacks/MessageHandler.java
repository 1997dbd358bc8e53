package com.fenratia.mobile.callbacks;

/**
 * Receives a message.
 */
public interface MessageHandler {
    /**
     * One abstract method, so a lambda can serve as the handler.
     */
    void handleMessage(String message);
}
