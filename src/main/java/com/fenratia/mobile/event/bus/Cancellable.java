/*
 * Contract for work that can be stopped and asked whether it was.
 */
package com.fenratia.mobile.event.bus;

public interface Cancellable {

    public boolean isCancelled();

    public void cancel();
}
