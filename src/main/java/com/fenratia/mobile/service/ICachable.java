package com.fenratia.mobile.service;

/**
 * A specification for a class that can have some cached data with
 * a capability to clear it from itself on demand.
 *
 */
public interface ICachable 
{
	/**
	 * The implementation is expected to clear any previously cached
	 * data that was held by previous implementation.
	 */
	void clearCache();
}
