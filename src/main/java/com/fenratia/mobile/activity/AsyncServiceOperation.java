package com.fenratia.mobile.activity;

import android.os.AsyncTask;

import com.fenratia.mobile.common.ILogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.exception.ExceptionUtils;

import schwab.mobile.common.Reply;

/**
 * Executes a service call in the background and delivers its reply to the current context.
 * <p>
 * The call itself runs on a shared thread pool with a timeout; timeouts and failures are
 * reported back as an instance of the call's reply class carrying an error.
 *
 *
 * @param <C>	Async service operation call type.
 * @param <R>	Reply type.
 */
public abstract class AsyncServiceOperation<C extends AsyncServiceOperationCall<R>, R extends Reply> extends AsyncTask<C, Object, R>
		implements IAsyncServiceOperation {
    /** The name of this class used for logging purposes. */
	private static final String LOG_TAG = AsyncServiceOperation.class.getName();
	/** Shared pool that runs the service calls. */
	private static ExecutorService executor = Executors.newCachedThreadPool();
	
	/**
	 * Set after onPostExecute or by setFinished. Once it is set, progress is dropped and the reply
	 * handlers receive a null reply with false.
	 */
	protected boolean finished;
	/**
	 * 1000 * 120 = 120000 ms. A value of zero or less waits for the result with no limit.
	 */
	protected long timeoutMs = 1000 * 120;		// default 2 minute timeout
	
	/**
	 * Null after the activity is destroyed. Each callback branches on this to pick the context or
	 * non-context variant.
	 */
	private IBaseActivity context;
	/** The abstracted logging interface. */
	protected ILogger logger;
	
	/**
	 * Instantiates a AsyncServiceOperation with the specified context.
	 * 
	 * @param context	Context for this AsyncTask
	 * @param logger	ILogger implementation to use for debug logging
	 */
	public AsyncServiceOperation(IBaseActivity context, ILogger logger) {
		this.context = context;
		this.logger = logger;
	}
	
	/**
	 * Reassign the context used in <code>onPreExecute()</code>, <code>onProgressUpdate()</code> and
	 * <code>onPostExecute()</code>.
	 * <p>
	 * Various configuration scenarios, such as turning the phone while a background service call is waiting, causes Android to create a 
	 * new activity and destroy the former. This results in the old activity not having any context where the new one does. The activity
	 * passes itself (the newly created and valid activity) to this method, allowing the background thread to become aware of the new activity.
	 * 
	 * @param context	The new context to use in any onPostExecute completion calls.
	 */
	@Override  
    public void setContext(IBaseActivity context) {
    	this.context = context;
    }

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params...)
	 */
	@Override
	protected final R doInBackground(C... calls) {
		R result = null;
		// Only the first call runs; any further calls are ignored.
		C call = calls[0];
		schwab.mobile.common.Error error = null;
		try {
			// Links the call to this task so that its publishProgress reaches onProgressUpdate.
			call.setAsyncServiceOperation(this);

			// The call runs on the shared pool so that this AsyncTask thread can wait on it with a
			// timeout.
			FutureTask<R> futureTask = new FutureTask<R>(call);
			executor.execute(futureTask);

			// The finally block cancels both the future and the call on every path, success
			// included, so a timed-out call does not keep its request running.
			try {
				if (timeoutMs > 0) {
					result = futureTask.get(timeoutMs, TimeUnit.MILLISECONDS);
				} else {
					result = futureTask.get();
				}
			} finally {
				// 'true' indicates that the task may be interrupted at any stage
				futureTask.cancel(true);
				// cancel the call, which may (or may not) abort a pending HTTP connection
				call.cancel();
			}
		} catch (TimeoutException e) {
			// A timeout becomes error code -5 in the reply, carrying the exception's message.
			error = new schwab.mobile.common.Error(-5, e.getMessage());
		} catch (InterruptedException e) {
			/* The AsyncServiceOperation thread (this thread) was interrupted while waiting for a result. */
		} catch (Exception e) {
			if(logger != null) {
				logger.logError(LOG_TAG, ExceptionUtils.getFullStackTrace(e));
			}
			// Any other failure becomes error code -1. This includes an ExecutionException
			// wrapping an exception thrown by the call itself.
			error = new schwab.mobile.common.Error(-1, e.getMessage());
		}
		// An interrupt leaves error null and result unset, so a null reply is delivered.
		if (error != null) {
			try {
				// the error is fed back as an instance of the call's reply class, created by reflection
				result = call.getResultClass().newInstance();
				result.setError(error);
			} catch (Exception e) {
				// If the reply class cannot be instantiated, the error is dropped and a null reply
				// is delivered instead.
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * Calls <code>publishProgress()</code> on the AsyncTask with the given progressUnits.
	 * 
	 * @param progressUnits The progress value to publish.
	 */
	@Override
    public void publishProgress(Object progressUnits) {
    	// Exposes AsyncTask's protected publishProgress so the call can forward progress from the
    	// pool thread.
    	super.publishProgress(progressUnits);
    }
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected final void onPreExecute() {
		if (context == null) {
			onNonContextPreExecute();
		} else {
			onContextPreExecute(context);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress...)
	 */
    @Override
    protected void onProgressUpdate(Object... progressUnits) {
		// Progress is ignored once the task is finished or cancelled.
		if (!finished && !isCancelled()) {
        	if (context == null) {
        		onNonContextProgressUpdate(progressUnits);
        	} else {
        		onContextProgressUpdate(context, progressUnits);
        	}
        }
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected final void onPostExecute(R reply) {
    	// The error handler runs first and decides continueProcessing. A null reply skips it and
    	// reaches the reply handler with continueProcessing true.
    	if (!finished && !isCancelled()) {
    		boolean continueProcessing = true;
	    	if (reply != null && reply.getError() != null) {
	    		continueProcessing = handleReplyError(context, reply);
	    	}
	    	
	    	if (context != null) {
		    	handleContextServiceReply(context, reply, continueProcessing);
			} else {
				handleNonContextServiceReply(reply, continueProcessing);
			}
		} else {
			// allow the service reply handler to know that the request was aborted
			if (context != null) {
				handleContextServiceReply(context, null, false);
			} else {
				handleNonContextServiceReply(null, false);
			}
		}
    	
    	// Set last, so any later progress is dropped and setFinished reads as already done.
    	finished = true;
    }
    
    /**
     * The base behavior for onPreExecution for no context implementers.
     * 
     * Convenience method for implementers when the context has not been specified.
     */
    protected void onNonContextPreExecute() {
    	
    }

    /**
     * The base behavior for onPreExecution when a context has been specified.
     * 
     * Convenience method for implementers when the context has been specified.
     */
    protected void onContextPreExecute(IBaseActivity context) {
    	
    }
    
    /**
     * The base behavior for updating progress for no context implementers.
     * 
     * @param progressUnits The number of progress units that have been completed.
     */
    protected void onNonContextProgressUpdate(Object... progressUnits) {
    	
    }
    
    /**
     * The base behavior for updating progress for context implementers.
     * 
     * @param progressUnits The number of progress units that have been completed.
     * @param context The current context for this activity.
     */
    protected void onContextProgressUpdate(IBaseActivity context, Object... progressUnits) {
    	
    }
    
    /**
     * Provides the ability to perform final operations with the supplied reply
     * where the context has been specified.
     * 
     * Convenience method for implementation using context activity
     * 
     * @param context		The context activity used during construction
     * @param reply			The result of the service call
     * @param succeeded		Whether processing of the reply should continue.
     */
	protected void handleContextServiceReply(IBaseActivity context, R reply, boolean succeeded) {
		
	}

    /**
     * Provides the ability to perform final operations with the supplied reply
     * where the context has not been specified.
     * 
     * Convenience method for implementation not using context
     * 
     * @param reply		The result of the service call
     * @param succeeded		Whether processing of the reply should continue.
     */
	protected void handleNonContextServiceReply(R reply, boolean succeeded) {
		
	}
	
	/**
     * Provides the ability to perform error handling for errors coming back
     * from this service call. Override to handle a specific error type or
     * a general error.
     * 
     * Note that returning <code>true</code> from this method will call the
     * service reply handler with <code>continueProcessing=true</code>.
     * 
     * Returning <code>false</code> from this method will call the service
     * reply handler with <code>continueProcessing=false</code>.
     * 
     * @param context The current context used during construction.
     * @param reply The result of the service call.
     * 
     * @return Whether to continue processing of the reply handler as if there was no error in the reply.
     */
	protected boolean handleReplyError(IBaseActivity context, R reply) {
		// With no context, the error counts as unhandled and processing of the reply stops.
		return context != null ? this.context.handleReplyError(reply) : false;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.IAsyncServiceOperation#setFinished()
	 */
	@Override
	public void setFinished() {
		this.finished = true;
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.IAsyncServiceOperation#isFinished()
	 */
	@Override
	public boolean isFinished() {
		return this.finished;
	}
	
}
