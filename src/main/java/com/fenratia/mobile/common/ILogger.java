package com.fenratia.mobile.common;

/**
 * Define an interface for an event logger.
 */
public interface ILogger
{

	/**
	 * Log a message at the informational level.
	 * 
	 * @param category    The category
	 * @param message    The message to log.
	 */
	public void logInfo(final String category, final String message);    
	
	/**
	 * Log a message at the informational level.
	 * 
	 * @param category The category
	 * @param message the message text
	 * @param thr The error/exception that occurred.
	 */
	public void logInfo(final String category, final String message, Throwable thr);  
	

	/**
	 * Log a message at the verbose (low) level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 */
	public void logVerbose(final String category, final String message);
	
	/**
	 * Log a message at the verbose level, with an optional exception.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 * @param thr    The error/exception that occurred.
	 */
	public void logVerbose(final String category, final String message, Throwable thr);
	
	
	/**
	 * Log a message at the warning level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 */
	public void logWarning(final String category, final String message);
	
	
	/**
	 * Log a message at the warning level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 * @param thr The error/exception that occurred.
	 */
	public void logWarning(final String category, final String message, final Throwable thr);
	
	
	/**
	 * Log a message at the debug level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 */
	public void logDebug(final String category, final String message);
	
	
	/**
	 * Log a message at the debug level, with an optional exception.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 * @param thr The error/exception that occurred.
	 */
	public void logDebug(final String category, final String message, final Throwable thr);
	
	
	/**
	 * Log a message at the error level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 */
	void logError(final String category, final String message);        
	
	
	/**
	 * Log a message at the error level.
	 * 
	 * @param category The category
	 * @param message The message to log.
	 * @param thr The error/exception that occurred.
	 */
	void logError(final String category, final String message, Throwable thr);
	


}
