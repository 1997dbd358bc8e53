package com.fenratia.mobile.activity.account;

public interface DataResultCallback {
    /**
     * Sends the request named by eventName with its payload; the reply carries correlationId.
     */
    void requestData(String eventName, Object payLoad, String correlationId);
}
