package com.fenratia.mobile.callbacks;

/**
 * Receiver of info/warning messages.
 */
public interface MessageListener {

    /**
     * Receives an info message.
     * @param message
     */
    void onInfo(final String message);

    /**
     * Receives a warning message.
     * @param message
     */
    void onWarning(String message);
}
