package com.fenratia.mobile.activity;

import com.fenratia.mobile.common.async.IAsyncProgressUpdate;

import java.util.concurrent.Callable;

import schwab.mobile.common.Reply;

// BASE CLASS FOR AN ASYNCHRONOUS SERVICE CALL WITH FUTURETASK/AsyncServiceOperation
public abstract class AsyncServiceOperationCall<R extends Reply> implements Callable<R>, IAsyncProgressUpdate {
    /** The task executed on the UI thread that will receive progress messages from this task. */
	private IAsyncServiceOperation task;
	
	/**
     * Instantiates a AsyncServiceOperationCall without a task for progress reporting.
     */
	public AsyncServiceOperationCall() {
		// Without a task, publishProgress does nothing. doInBackground always sets the task before
		// the call runs.
		this(null);
	}
	
	/**
	 * Instantiates a AsyncServiceOperationCall to use the progress method of the AsyncTask when supplied. 
	 * 
	 * @param task The AsyncOperationClass to use for reporting the result of this service call.
	 */
	public AsyncServiceOperationCall(IAsyncServiceOperation task) {
		this.task = task;
	}
	
	/**
	 * Sets the AsyncTask for this Operation to use for progress reporting 
	 * 
	 * @param task  The AsyncTask that will receive progress updates from this task.
	 */
	void setAsyncServiceOperation(IAsyncServiceOperation task) {
		// Package-private; AsyncServiceOperation sets it before submitting the call to the pool.
		this.task = task;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.common.async.IAsyncProgressUpdate#publishProgress(java.lang.Object)
	 */
	@Override
	public void publishProgress(Object result) {
		if (task != null) {
			this.task.publishProgress(result);
		}
	}
	
	/**
	 * Does nothing here. It is called after every run, whether the run succeeded or failed, so
	 * subclasses can release what the call holds.
	 */
	public synchronized void cancel() {
		
	}
	
	/**
	 * Should return the expected reply class type that this call will return.
	 * @return The reply class of this call.
	 */
	abstract public Class<? extends R> getResultClass();
}
