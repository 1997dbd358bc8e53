package com.fenratia.mobile.common;

/**
 * Simple interface for keeping track of whether a crash has occurred at least once during the execution of
 * a given subroutine or section of code.
 */
public interface ICrashDetector 
{	
	/**
	 * Initiate the start point of a block of code for detecting the presence of a crash.
	 */
	public void setInitiated();
	
	/**
	 * Indicate whether an actual crash event has occurred at any point during the block specified by the 'setInitiated' method.
	 * 
	 * @return True iff an actual crash event has occurred. 
	 */
	public boolean hasCrashed();	
	
}
