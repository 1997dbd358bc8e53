/*
 * Contract for showing or clearing an error state with free-form detail arguments.
 */
package com.fenratia.mobile.widget;

public interface ErrorStateHandler 
{
	void clearError();
	void setError(boolean isError, Object ... errorParams);
}
