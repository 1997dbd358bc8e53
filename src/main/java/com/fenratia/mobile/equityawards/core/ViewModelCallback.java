/*
 * Lets a collection signal when loading its data starts and when it finishes.
 */
package com.fenratia.mobile.equityawards.core;

public interface ViewModelCallback {
    void notifyLoadStarted();
    void notifyLoadFinished();
}
