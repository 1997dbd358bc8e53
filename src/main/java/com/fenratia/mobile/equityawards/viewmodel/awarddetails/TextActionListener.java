/*
 * Receives a text action string, optionally paired with a value.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

public interface TextActionListener
{
	void onTextAction(String action);

	void onTextAction(String action, String value);
}
