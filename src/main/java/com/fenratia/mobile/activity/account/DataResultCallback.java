package com.fenratia.mobile.activity.account;

public interface DataResultCallback {
    /**
     * Receives the outcome of the task named by taskId.
     */
    void onResult(String taskId, Object data, String message);
}
