package com.fenratia.mobile.common;

/**
 * Defines an interface for keeping track of the progress of a time-consuming activity and for detecting when the activity has exceeded
 * the allotted amount of time. The usage model for an instance of this interface will be similar to that shown below:
 * <pre>
 *  // iterate through a list of objects. For each iteration, send a checkin() notification to the detector indicating "I'm alive".
 *  for (Object item : list)
 *  {
 *  	timeoutDetector.checkin(item); // starts or restarts the timer.
 *  }
 *  
 *  // on completion of the iteration, notify the timeout detector that the operation has finished.
 *  timeoutDetector.checkout(item);
 * </pre>
 * On the UI thread, the implementation might look like:
 * <pre>
 *  public void onTick()
 *  {
 *  	if ((null != timeoutDetector) &amp;&amp; timeoutDetector.hasTimedout())
 *  	{
 *  		// display the completion status to the user.
 *  	}
 *  }	  
 * </pre>
 * 
 * <p>A call to {@link #checkout(Object)} should always be made before discarding or resetting the detector instance.
 */
public interface ITimeoutDetector
{
	/**
	 * Constant value that specifies that a timeout detector has no timeout currently set.
	 */
	public static final long TIMEOUT_VALUE_INFINITE = -1;
	/**
	 * Check in to the timeout detector to reset the internal timer. If the timeout detector is not in an enabled state, or the timeout value has not
	 * been set this method will do nothing.
	 * 
	 * @param opaqueObject Optional opaque object to be associated with the check-in.
	 * @return True if the timer was successfully reset, false otherwise.
	 */
	public boolean checkin(final Object opaqueObject);
	
	/**
	 * Check out of the timeout detector. This will clear any object that is associated with the detector and will reset the timer.
	 * The timeout value set by {@link #setTimeoutValue(long)} is unaffected. This method may be safely called even if the timeout value is
	 * not currently set.
	 * 
	 * @param opaqueObject Optional opaque object associated with the check-out.
	 */
	public void checkout(final Object opaqueObject);
	
	/**
	 * Enable or disable this timeout detector. When the timeout detector is not enabled, no timeout detections are performed and none of the checkin/checkout methods
	 * have any effect.
	 * 
	 * @param enableFlag True if the timeout detector should be in an enabled state, false otherwise.
	 */
	public void setEnabled(final boolean enableFlag);
	
	/**
	 * Check to see if the timeout detector is in an enabled state.
	 * 
	 * @return True iff the timeout detector is enabled, false otherwise.
	 */
	public boolean isEnabled();
	
	/**
	 * Get the currently set timeout value.
	 * 
	 * @return The current timeout value or {@code TIMEOUT_VALUE_INFINITE} if no value is set.
	 */
	public long getTimeoutValue();
	
	/**
	 * Set the current timeout value in milliseconds. If the timeout value is set to {@code TIMEOUT_VALUE_INFINITE} then the timeout detector will never detect a timeout.
	 * 
	 * @param valueInMilliseconds The timeout value in milliseconds.
	 */
	public void setTimeoutValue(final long valueInMilliseconds);
	
	/**
	 * Reset the timeout value to {@code TIMEOUT_VALUE_INFINITE} and reset the timer.
	 */
	public void resetTimeoutValue();
	
	/**
	 * Return true if the last timeout detector transaction has timed out.
	 * 
	 * @return True if the time since the last timeout detector check-in has exceeded the current timeout value, false otherwise.
	 */
	public boolean hasTimedout();
}
