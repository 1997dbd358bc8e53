/*
 * Handles cancel and confirm choices and requests to open a described URL.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

public interface EacLinkListener
{
	void onCancel();

	void onConfirm();

	void openUrl(String url, String description);
}
