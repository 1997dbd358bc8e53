/*
 * Callback pair that tells a listener when a view state is attached or detached.
 */
package com.fenratia.mobile.state;

public interface ViewStateListener {

    public void onStateAttached(ViewState state);

    public void onStateDetached(ViewState state);
}
