package com.fenratia.mobile.activity.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the loading state of LoginTermsFragment. It hides loading when a page finishes and
 * continues login when a load fails.
 */
class TermsWebViewClient extends WebViewClient {
	final LoginTermsFragment owner;

	TermsWebViewClient(LoginTermsFragment owner) {
		this.owner = owner;
	}

	// Once loading finishes remove the dialog
	@Override
	public void onPageFinished(WebView view, String url) {
		owner.hideLoading();
	}

	// If an error has occured proceed through the login flow
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A failed terms page does not stop login; the flow proceeds without it.
		owner.proceed();
	}
}
