package com.fenratia.mobile.activity;

/**
 * Callback that receives an integer action code when an error must be handled.
 */
public interface ErrorHandler {
	
	void handleError(int action);

}
