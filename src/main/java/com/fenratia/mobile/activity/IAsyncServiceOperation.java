/*
 * Contract for a cancellable background operation bound to an activity, with a finished flag and
 * progress reporting.
 */
package com.fenratia.mobile.activity;

public interface IAsyncServiceOperation {
    void setContext(IBaseActivity context);
    
    void setFinished();
        
    boolean isFinished();
    
    boolean cancel(boolean interruptTask);
    
    void publishProgress(Object progress);
}
